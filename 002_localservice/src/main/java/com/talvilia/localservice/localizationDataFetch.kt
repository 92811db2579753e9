package com.talvilia.localservice

import com.talvilia.datastore.DataStoreUtils
import kotlinx.coroutines.delay

suspend fun localizationDataFetch(viewModel: OfflineDatabaseDataFetcherViewModel) {
    delay(2000)
    // The cast throws ClassCastException unless the state is OfflineDatabaseDataFetcherState.
    DataStoreUtils.putData(
        "KEY_DATA_SYNC_LAST_TIME",
        (viewModel.viewUiState as OfflineDatabaseDataFetcherState).lastDataUpdateTime
    )
}
