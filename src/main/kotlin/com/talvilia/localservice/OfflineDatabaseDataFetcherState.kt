package com.talvilia.localservice

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.talvilia.business.base.UiState
import com.talvilia.business.base.data.model.bean.localize.DishImage

/**
 * UI state of the offline database data fetcher.
 */
class OfflineDatabaseDataFetcherState : UiState {
    /**
     * The time of the last data update.
     */
    var lastDataUpdateTime by mutableStateOf("")

    /**
     * Whether to show the localization loading progress.
     */
    var isShowLocalizationLoading by mutableStateOf(false)

    /**
     * Whether there is an error in the data update process.
     */
    var dataUpdateErrorFlag by mutableStateOf(false)

    /**
     * The current progress of the local data synchronization.
     */
    var currentLocalDataSyncProgress by mutableStateOf(0F)

    /**
     * The state reference never changes. Adding to or removing from the list in place does not
     * notify Compose observers.
     */
    val cacheDishImage by mutableStateOf(arrayListOf<DishImage>())

}
