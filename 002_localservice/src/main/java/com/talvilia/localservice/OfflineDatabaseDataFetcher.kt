package com.talvilia.localservice

import com.talvilia.business.base.UserManager

/**
 * Singleton for fetching offline database data.
 *
 */
object OfflineDatabaseDataFetcher {
    private val vm by lazy { OfflineDatabaseDataFetcherViewModel() }

    /**
     * Fetches and updates the offline database data by performing the following steps:
     * 1. Syncs the offline orders of the current shop.
     * 2. Fetches localization data.
     * 3. Fetches the stall print config.
     * 4. Fetches and updates the order list.
     * 5. Fetches SYJ settings.
     */
    fun fetchAll() {
        // The shop order sync is skipped when there is no login info or no shopId. The other
        // fetches still run.
        val shopId = UserManager.getLoginInfo()?.shopId?.toInt()
        shopId?.let {
            OfflineOrderSynchronizer.get().sync(it)
        }
        vm.localizationDataFetch()
        vm.getStallPrintConfig()
        vm.fetchAndUpdateOrderList()
        vm.fetchSyjSetting()
    }

    fun checkFetchResult(): Boolean {
        // With an empty map, all() returns true, so this reports success before any result is
        // recorded.
        return vm.fetchResultMap.values.all { it }
    }

    fun showErrorTip(): Boolean {
        return vm.viewUiState.dataUpdateErrorFlag
    }

    fun reset() {
        // Clears only the error flag. The fetch results stay unchanged.
        vm.viewUiState.dataUpdateErrorFlag = false
    }
}
