package com.talvilia.localservice

import com.talvilia.business.base.UserManager
import com.talvilia.localservice.view.IgnoreClientStatus

/**
 * Singleton for fetching offline database data.
 *
 */
object OfflineDatabaseDataFetcher {
    private val vm by lazy { OfflineDatabaseDataFetcherViewModel() }

    /**
     * Whether a fetch begun by startFetch() is still running: until every table is in, or until
     * reset() clears its failure.
     */
    var started = false
        get() = field && !checkFetchResult()
        private set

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

    /**
     * Starts fetchAll() and marks the fetch as started. The login dialog passes [IgnoreClientStatus].
     */
    fun startFetch(ignoreClientStatus: IgnoreClientStatus? = null) {
        started = true
        fetchAll()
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
        // Clears the error flag and ends the failed fetch, so a reopened dialog fetches again. The
        // fetch results stay unchanged.
        vm.viewUiState.dataUpdateErrorFlag = false
        started = false
    }
}
