/*
 * Waits two seconds, then stores the view model's last data update time under the sync key.
 */
package com.talvilia.localservice

import com.talvilia.datastore.DataStoreUtils
import kotlinx.coroutines.delay

suspend fun OfflineDatabaseDataFetcherViewModel.refreshLocalization() {
    delay(2000)
    DataStoreUtils.putData(
        "KEY_DATA_SYNC_LAST_TIME",
        viewUiState.lastDataUpdateTime
    )
}
