/*
 * Downloads a merchant's reference tables from the server page by page and writes them into the
 * local database, so the app can work from local data. `localizationDataFetch` first sets every
 * table's flag in `fetchResultMap` to false. Each group then seeds page 1 in
 * `localizeRequestPageNoMap` and starts one query per table. Each query posts its page number,
 * stores the returned rows, works out the page count and calls itself for the next page; after the
 * last page it marks its table done. The fetch polls until all 23 tables are done or a failed
 * request sets `dataUpdateErrorFlag`, and on success it records the update time and starts
 * `refreshLocalization`. Separate public methods load the stall print configuration, offline
 * orders and payments, and the cashier base settings.
 */
package com.talvilia.localservice

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.talvilia.business.base.BaseViewModel
import com.talvilia.business.base.LeposBaseRsp
import com.talvilia.business.base.UserManager
import com.talvilia.business.base.data.model.bean.localOrderMeal.LocalData
import com.talvilia.business.base.db.entity.CateringOrderEntity
import com.talvilia.business.base.db.entity.CateringPaymentEntity
import com.talvilia.business.base.launchIOSync
import com.talvilia.business.base.net.RequestBodyBuilder
import com.talvilia.business.base.repository.Repository
import com.talvilia.logging.fsLogger
import com.talvilia.views.toast.ToastManager
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moe.tlaster.precompose.viewmodel.viewModelScope

/**
 * 离线数据拉取 VM
 */
class OfflineDatabaseDataFetcherViewModel :
    BaseViewModel<OfflineDatabaseDataFetcherState, OfflineDatabaseDataFetcherIntent, OfflineDatabaseDataFetcherEvent>() {

    /**
     * Starts from a default state; the fields read and written below (`dataUpdateErrorFlag`,
     * `isShowLocalizationLoading`, `currentLocalDataSyncProgress`, `lastDataUpdateTime`) are
     * changed in place on `viewUiState` rather than through intents.
     */
    override fun initialState() = OfflineDatabaseDataFetcherState()

    /**
     * No intent triggers any work here; every fetch is started by calling the public methods of
     * this view model directly.
     */
    override suspend fun handleIntent(
        intent: OfflineDatabaseDataFetcherIntent,
        state: OfflineDatabaseDataFetcherState
    ) {
    }

    private val LOCAL_DATA_TAG = "LOCAL_DATA_TAG"

    /**
     * 每页获取条数
     */
    private val LOCAL_DATA_PAGE_SIZE = 100

    /**
     * Next page to request, keyed by table number. The `getAll*` methods set each key to 1 before
     * starting a table's query, and a query writes the incremented page back here before calling
     * itself, because the recursive call reads its page only from this map. A query started for a
     * table whose key was never set fails at the `!!` lookup.
     */
    private var localizeRequestPageNoMap = HashMap<Int, Int>()

    /**
     * 所有接口数据拉取结果
     * true 获取成功
     * false 获取失败
     */
    internal var fetchResultMap: ConcurrentHashMap<Int, Boolean> by mutableStateOf(ConcurrentHashMap())

    /**
     * 验证表数据是否有效
     * @param index Int
     */
    private fun isTableIndexValid(index: Int) =
        (index == 101 ||
                (501 <= index && index < 503) ||
                (401 <= index && index < 403) ||
                (301 <= index && index < 303) ||
                (201 <= index && index < 218))

    /**
     * 执行数据库插入
     * @param index Int
     * @param currentPage Int
     */
    private inline fun executeDbInsert(
        index: Int,
        currentPage: Int
    ) {
        // Runs on the IO dispatcher within `viewModelScope`, so the insert is cancelled if the
        // view model's scope is cleared; the caller gets no result back.
        viewModelScope.launch(Dispatchers.IO) {
            // The arguments are passed with the page first and the table index second, the reverse
            // of this method's own parameter order.
            persistDbInsert(currentPage,index)
        }
    }

    /**
     * 泛型解析
     * @param da LocalData<T>
     * @return KClass<T>
     */
    private inline fun <reified T:Any> getGenericType(da: LocalData<T>): KClass<T> = T::class

    /**
     * 查询菜品列表缓存
     */
    private fun queryDishListCache(pageSize: Int){
        // Table 201 is the key used in both `localizeRequestPageNoMap` and `fetchResultMap` and is
        // also sent to the server as `tableNum`, so all three must stay the same number.
        val tableNo = 201
        // The page is read from the shared map rather than a parameter; the value here is 1 on the
        // first call and the incremented page on each recursive call.
        var currentPage = localizeRequestPageNoMap[tableNo]!!
        // The request body carries the page, the page size (100 from `LOCAL_DATA_PAGE_SIZE`) and
        // the table number; only these three fields select which rows come back.
        val body = RequestBodyBuilder()
            .put("pageNo", currentPage)
            .put("pageSize", pageSize)
            .put("tableNum", tableNo)
            .build()
        // `request` is called with separate success and failure blocks and a final `false`; the
        // failure block sets `dataUpdateErrorFlag`, which is what lets the waiting loop in
        // `localizationDataFetch` stop early.
        request(
            { fetchDishListCache(body) },
            {
                // In the shown usage, the first block runs the database work and returns the page
                // count, the second receives that count as `it`, and the third receives the error
                // thrown by the first block.
                launchIOSync({
                    // `it` here is the server page; its `list` may be null, in which case nothing
                    // is stored for this page.
                    val list = it.list
                    if (list != null) {
                        // Logs only the size of the rows returned for this page, before they are
                        // written.
                        fsLogger.debug("当前获取的数据长度${list.size}")
                        // The page is stored before the page count is returned, so the next page
                        // is requested only once this one is written.
                        // The page number is passed along with the rows so the persist call
                        // knows which page it is storing.
                        persistDishListCache(currentPage,list)
                    }
                    // True when the first page already holds fewer rows than a full page, meaning
                    // the table fits in one page whatever `total` says. Example: page 1 returns 37
                    // rows with pageSize 100, so the count is 1. The `!!` means a null list at
                    // this point throws into the error block.
                    val devValue =
                        (it.list?.size!! < pageSize) && currentPage == 1
                    // Otherwise the count is `total` divided by the page size, rounded up.
                    // Example: total 250 gives 250 % 100 = 50, so 2 + 1 = 3 pages; total 200 gives
                    // exactly 2; total 0 on a full first page gives 0, so the check below ends at
                    // once.
                    return@launchIOSync if (devValue) 1
                    else if (it.total % pageSize == 0) it.total / pageSize else it.total / pageSize + 1
                }, {
                    // Logged once the page is stored and the page count is known.
                    fsLogger.debug("数据库插入成功${tableNo} 页码 = $currentPage, it = $it")
                    // Continues while the current page is below the page count. Example with 3
                    // pages: page 1 and 2 each request the next page, and page 3 falls through to
                    // the else branch.
                    if ((currentPage!!) < it) {
                        // The local page is advanced and then written to the map, because the call
                        // below reads the page from the map, not from this variable.
                        currentPage++
                        localizeRequestPageNoMap[tableNo] = currentPage
                        // Each next page is requested only after the previous page has been
                        // written and counted, so pages of one table are fetched strictly one
                        // after another.
                        queryDishListCache(pageSize)
                    } else {
                        // Marking the table true is the only way it counts as finished for the
                        // wait loop; a table whose persist step throws never reaches this line.
                        fetchResultMap[tableNo] = true
                        // Called once per finished table; it changes the loading state only when
                        // the loading indicator is not already shown.
                        resetLoadingProgressUiState()
                    }
                }, {
                    // The error from the store or page-count step is printed, shown as a toast
                    // when it has a message, and logged with the table number; it does not set
                    // `dataUpdateErrorFlag` or mark the table.
                    it.printStackTrace()
                    it.message?.let { it1 -> ToastManager.showToast(it1) }
                    fsLogger.debug("数据库插入失败${tableNo} \n " + it.message)
                })
            },
            {
                (viewUiState).dataUpdateErrorFlag = true
                // Shows the server's error message; the flag set just before ends the wait in
                // `localizationDataFetch`, which then reports failure.
                ToastManager.showToast(it.errorMsg)
            },
            false
        )
    }

    /**
     * 查询菜品
     */
    private fun queryDish(pageSize: Int){
        // Table 202 follows the same paged loop as table 201: request page, store with
        // `persistDish`, compute page count, then recurse or mark done.
        val tableNo = 202
        // Requires the key 202 to be seeded to 1 by `getAllDishData` before the first call.
        var currentPage = localizeRequestPageNoMap[tableNo]!!
        val body = RequestBodyBuilder()
            .put("pageNo", currentPage)
            .put("pageSize", pageSize)
            .put("tableNum", tableNo)
            .build()
        request(
            { fetchDish(body) },
            {
                // The store and the page-count calculation run together in the first block, so the
                // count is known only after this page's rows are stored.
                launchIOSync({
                    val list = it.list
                    if (list != null) {
                        persistDish(currentPage,list)
                    }
                    // Example: a first page of 100 rows with total 100 is not a short page, so the
                    // count comes from total: 100 % 100 == 0 gives 1 page.
                    val devValue =
                        (it.list?.size!! < pageSize) && currentPage == 1
                    return@launchIOSync if (devValue) 1
                    else if (it.total % pageSize == 0) it.total / pageSize else it.total / pageSize + 1
                }, {
                    fsLogger.debug("数据库插入成功${tableNo} 页码 = $currentPage")
                    // With a page count of 1 the first call already fails this check and goes
                    // straight to marking the table done.
                    if ((currentPage!!) < it) {
                        currentPage++
                        localizeRequestPageNoMap[tableNo] = currentPage
                        // The recursive call starts a fresh request with the incremented page
                        // taken from the map.
                        queryDish(pageSize)
                    } else {
                        // Sets table 202 as finished; the other tables keep their own flags
                        // independently.
                        fetchResultMap[tableNo] = true
                        resetLoadingProgressUiState()
                    }
                }, {
                    it.printStackTrace()
                    it.message?.let { it1 -> ToastManager.showToast(it1) }
                    fsLogger.debug("数据库插入失败${tableNo} \n " + it.message)
                })
            },
            {
                (viewUiState).dataUpdateErrorFlag = true
                // Failure of any page request for this table ends the wait in
                // `localizationDataFetch` through the flag set above.
                ToastManager.showToast(it.errorMsg)
            },
            false
        )
    }

    /**
     * 查询菜品规格
     */
    private fun queryDishUnit(pageSize: Int){
        // Table 203 rows are stored through `persistDishUnit`; the loop is otherwise the same as
        // for table 201.
        val tableNo = 203
        var currentPage = localizeRequestPageNoMap[tableNo]!!
        val body = RequestBodyBuilder()
            .put("pageNo", currentPage)
            .put("pageSize", pageSize)
            .put("tableNum", tableNo)
            .build()
        request(
            { fetchDishUnit(body) },
            {
                launchIOSync({
                    val list = it.list
                    if (list != null) {
                        // Rows are stored page by page, each call handing over only the rows of
                        // the current page.
                        persistDishUnit(currentPage,list)
                    }
                    val devValue =
                        (it.list?.size!! < pageSize) && currentPage == 1
                    // Example: total 101 with page size 100 gives 101 / 100 = 1 and a remainder,
                    // so 2 pages are requested.
                    return@launchIOSync if (devValue) 1
                    else if (it.total % pageSize == 0) it.total / pageSize else it.total / pageSize + 1
                }, {
                    fsLogger.debug("数据库插入成功${tableNo} 页码 = $currentPage")
                    if ((currentPage!!) < it) {
                        currentPage++
                        localizeRequestPageNoMap[tableNo] = currentPage
                        // The next page is requested only when the page count says more rows
                        // remain.
                        queryDishUnit(pageSize)
                    } else {
                        // Table 203 counts as finished only after its last page has been stored.
                        fetchResultMap[tableNo] = true
                        resetLoadingProgressUiState()
                    }
                }, {
                    it.printStackTrace()
                    it.message?.let { it1 -> ToastManager.showToast(it1) }
                    fsLogger.debug("数据库插入失败${tableNo} \n " + it.message)
                })
            },
            {
                (viewUiState).dataUpdateErrorFlag = true
                (viewUiState).dataUpdateErrorFlag = true
                // The toast shows the request's own error message; the flag set just before is
                // what the wait loop checks.
                ToastManager.showToast(it.errorMsg)
            },
            false
        )
    }

    /**
     * 查询菜品尺寸
     */
    private fun queryDishSize(pageSize: Int){
        // Table 204 rows are stored through `persistDishSize`; the page number comes from the
        // shared map seeded by `getAllDishData`.
        val tableNo = 204
        var currentPage = localizeRequestPageNoMap[tableNo]!!
        val body = RequestBodyBuilder()
            .put("pageNo", currentPage)
            .put("pageSize", pageSize)
            .put("tableNum", tableNo)
            .build()
        request(
            { fetchDishSize(body) },
            {
                launchIOSync({
                    val list = it.list
                    if (list != null) {
                        // A null row list skips the store, but the page-count step below still
                        // reads the list size.
                        persistDishSize(currentPage,list)
                    }
                    val devValue =
                        (it.list?.size!! < pageSize) && currentPage == 1
                    // The single-page shortcut applies only on page 1; on later pages the count is
                    // always taken from `total`.
                    return@launchIOSync if (devValue) 1
                    else if (it.total % pageSize == 0) it.total / pageSize else it.total / pageSize + 1
                }, {
                    fsLogger.debug("数据库插入成功${tableNo} 页码 = $currentPage")
                    if ((currentPage!!) < it) {
                        currentPage++
                        localizeRequestPageNoMap[tableNo] = currentPage
                        // Each recursion builds a new body with the updated page; the page size
                        // stays the value passed in.
                        queryDishSize(pageSize)
                    } else {
                        // After the last page the table's flag becomes true and the loading state
                        // is updated.
                        fetchResultMap[tableNo] = true
                        resetLoadingProgressUiState()
                    }
                }, {
                    it.printStackTrace()
                    it.message?.let { it1 -> ToastManager.showToast(it1) }
                    fsLogger.debug("数据库插入失败${tableNo} \n " + it.message)
                }
                )
            },
            {
                (viewUiState).dataUpdateErrorFlag = true
                // Any failed page request for table 204 stops the whole fetch through the shared
                // error flag.
                ToastManager.showToast(it.errorMsg)
            },
            false
        )
    }

    /**
     * 查询建议菜品尺寸
     */
    private fun queryAdviceDishSize(pageSize: Int){
        // Table 205 rows are stored through `persistAdviceDishSize`; the request and recursion
        // follow the table-201 pattern.
        val tableNo = 205
        var currentPage = localizeRequestPageNoMap[tableNo]!!
        val body = RequestBodyBuilder()
            .put("pageNo", currentPage)
            .put("pageSize", pageSize)
            .put("tableNum", tableNo)
            .build()
        request(
            { fetchAdviceDishSize(body) },
            {
                launchIOSync({
                    val list = it.list
                    if (list != null) {
                        // The rows of this page are handed over together with the page number they
                        // came from.
                        persistAdviceDishSize(currentPage,list)
                    }
                    val devValue =
                        (it.list?.size!! < pageSize) && currentPage == 1
                    // Example: total 1 on a first page of 1 row gives a short first page, so the
                    // count is 1 without dividing.
                    return@launchIOSync if (devValue) 1
                    else if (it.total % pageSize == 0) it.total / pageSize else it.total / pageSize + 1
                }, {
                    fsLogger.debug("数据库插入成功${tableNo} 页码 = $currentPage")
                    if ((currentPage!!) < it) {
                        currentPage++
                        localizeRequestPageNoMap[tableNo] = currentPage
                        // Requests the next page of table 205 with the same page size.
                        queryAdviceDishSize(pageSize)
                    } else {
                        // Table 205 is marked as finished only on the branch where no further page
                        // is due.
                        fetchResultMap[tableNo] = true
                        resetLoadingProgressUiState()
                    }
                }, {
                    it.printStackTrace()
                    it.message?.let { it1 -> ToastManager.showToast(it1) }
                    fsLogger.debug("数据库插入失败${tableNo} \n " + it.message)
                })
            },
            {
                (viewUiState).dataUpdateErrorFlag = true
                // The error message shown comes from the failed request of table 205.
                ToastManager.showToast(it.errorMsg)
            },
            false
        )
    }

    /**
     * 查询菜品风味关联
     */
    private fun queryDishRelFlavor(pageSize: Int){
        // Table 206 rows are stored through `persistDishRelFlavor`; the same request, store, count
        // and recurse loop applies.
        val tableNo = 206
        var currentPage = localizeRequestPageNoMap[tableNo]!!
        val body = RequestBodyBuilder()
            .put("pageNo", currentPage)
            .put("pageSize", pageSize)
            .put("tableNum", tableNo)
            .build()
        request(
            { fetchDishRelFlavor(body) },
            {
                launchIOSync({
                    val list = it.list
                    if (list != null) {
                        // Stores the current page's rows before the count is worked out.
                        persistDishRelFlavor(currentPage,list)
                    }
                    val devValue =
                        (it.list?.size!! < pageSize) && currentPage == 1
                    // Example: total 300 gives 300 % 100 == 0, so exactly 3 pages.
                    return@launchIOSync if (devValue) 1
                    else if (it.total % pageSize == 0) it.total / pageSize else it.total / pageSize + 1
                }, {
                    fsLogger.debug("数据库插入成功${tableNo} 页码 = $currentPage")
                    if ((currentPage!!) < it) {
                        currentPage++
                        localizeRequestPageNoMap[tableNo] = currentPage
                        // Continues with the next page of table 206 after the current one is
                        // stored.
                        queryDishRelFlavor(pageSize)
                    } else {
                        // Sets table 206's done flag, which the wait loop reads with all the
                        // others.
                        fetchResultMap[tableNo] = true
                        resetLoadingProgressUiState()
                    }
                }, {
                    it.printStackTrace()
                    it.message?.let { it1 -> ToastManager.showToast(it1) }
                    fsLogger.debug("数据库插入失败${tableNo} \n " + it.message)
                })
            },
            {
                (viewUiState).dataUpdateErrorFlag = true
                // Shows the server message for the failed table-206 request.
                ToastManager.showToast(it.errorMsg)
            },
            false
        )
    }

    /**
     * 菜品风味详情
     */
    private fun queryDishFlavorDetail(pageSize: Int){
        // Table 207 rows are stored through `persistDishFlavorDetail`; the page number is kept in
        // the shared map between calls.
        val tableNo = 207
        var currentPage = localizeRequestPageNoMap[tableNo]!!
        val body = RequestBodyBuilder()
            .put("pageNo", currentPage)
            .put("pageSize", pageSize)
            .put("tableNum", tableNo)
            .build()
        request(
            { fetchDishFlavorDetail(body) },
            {
                launchIOSync({
                    val list = it.list
                    if (list != null) {
                        // The page's rows are written before the page count is returned.
                        persistDishFlavorDetail(currentPage,list)
                    }
                    val devValue =
                        (it.list?.size!! < pageSize) && currentPage == 1
                    // The page count is rounded up, so a last partial page is still requested.
                    return@launchIOSync if (devValue) 1
                    else if (it.total % pageSize == 0) it.total / pageSize else it.total / pageSize + 1
                }, {
                    fsLogger.debug("数据库插入成功${tableNo} 页码 = $currentPage")
                    if ((currentPage!!) < it) {
                        currentPage++
                        localizeRequestPageNoMap[tableNo] = currentPage
                        // The recursion stops once the page reaches the computed page count.
                        queryDishFlavorDetail(pageSize)
                    } else {
                        // Marks table 207 done after its final page.
                        fetchResultMap[tableNo] = true
                        resetLoadingProgressUiState()
                    }
                }, {
                    it.printStackTrace()
                    it.message?.let { it1 -> ToastManager.showToast(it1) }
                    fsLogger.debug("数据库插入失败${tableNo} \n " + it.message)
                })
            },
            {
                (viewUiState).dataUpdateErrorFlag = true
                // Request failure for table 207 is reported by toast and through the shared error
                // flag.
                ToastManager.showToast(it.errorMsg)
            },
            false
        )
    }

    /**
     * 查询菜品配菜关联
     */
    private fun queryDishRelSide(pageSize: Int){
        // Table 208 rows are stored through `persistDishRelSide`; the request body uses the page
        // from the shared map.
        val tableNo = 208
        var currentPage = localizeRequestPageNoMap[tableNo]!!
        val body = RequestBodyBuilder()
            .put("pageNo", currentPage)
            .put("pageSize", pageSize)
            .put("tableNum", tableNo)
            .build()
        request(
            { fetchDishRelSide(body) },
            {
                launchIOSync({
                    val list = it.list
                    if (list != null) {
                        // Stores this page's rows for table 208.
                        persistDishRelSide(currentPage,list)
                    }
                    val devValue =
                        (it.list?.size!! < pageSize) && currentPage == 1
                    // Example: total 199 gives 1 with a remainder, so 2 pages.
                    return@launchIOSync if (devValue) 1
                    else if (it.total % pageSize == 0) it.total / pageSize else it.total / pageSize + 1
                }, {
                    fsLogger.debug("数据库插入成功${tableNo} 页码 = $currentPage")
                    if ((currentPage!!) < it) {
                        currentPage++
                        localizeRequestPageNoMap[tableNo] = currentPage
                        // Requests table 208's next page only after this page is stored.
                        queryDishRelSide(pageSize)
                    } else {
                        // Table 208 is marked done after its last page.
                        fetchResultMap[tableNo] = true
                        resetLoadingProgressUiState()
                    }
                }, {
                    it.printStackTrace()
                    it.message?.let { it1 -> ToastManager.showToast(it1) }
                    fsLogger.debug("数据库插入失败${tableNo} \n " + it.message)
                }
                )
            },
            {
                (viewUiState).dataUpdateErrorFlag = true
                // Failure of a table-208 request sets the error flag that stops the waiting fetch.
                ToastManager.showToast(it.errorMsg)
            },
            false
        )
    }

    /**
     * 查询套餐分组
     */
    private fun queryDishMealSet(pageSize: Int){
        // Table 209 rows are stored through `persistDishMealSet`; paging works the same way as
        // table 201.
        val tableNo = 209
        var currentPage = localizeRequestPageNoMap[tableNo]!!
        val body = RequestBodyBuilder()
            .put("pageNo", currentPage)
            .put("pageSize", pageSize)
            .put("tableNum", tableNo)
            .build()
        request(
            { fetchDishMealSet(body) },
            {
                launchIOSync({
                    val list = it.list
                    if (list != null) {
                        // Rows of the current page are written with their page number.
                        persistDishMealSet(currentPage,list)
                    }
                    val devValue =
                        (it.list?.size!! < pageSize) && currentPage == 1
                    // A short first page means one page; otherwise the count is `total` rounded up
                    // to full pages.
                    return@launchIOSync if (devValue) 1
                    else if (it.total % pageSize == 0) it.total / pageSize else it.total / pageSize + 1
                }, {
                    fsLogger.debug("数据库插入成功${tableNo} 页码 = $currentPage")
                    if ((currentPage!!) < it) {
                        currentPage++
                        localizeRequestPageNoMap[tableNo] = currentPage
                        // Fetches table 209's next page with the same page size.
                        queryDishMealSet(pageSize)
                    } else {
                        // Marks table 209 as finished.
                        fetchResultMap[tableNo] = true
                        resetLoadingProgressUiState()
                    }
                }, {
                    it.printStackTrace()
                    it.message?.let { it1 -> ToastManager.showToast(it1) }
                    fsLogger.debug("数据库插入失败${tableNo} \n " + it.message)
                })
            },
            {
                (viewUiState).dataUpdateErrorFlag = true
                // The toast shows why table 209 could not be fetched.
                ToastManager.showToast(it.errorMsg)
            },
            false
        )
    }

    /**
     * 查询菜品分类
     */
    private fun queryDishCategory(pageSize: Int){
        // Table 210 rows are stored through `persistDishCategory`; the page comes from the shared
        // map seeded to 1.
        val tableNo = 210
        var currentPage = localizeRequestPageNoMap[tableNo]!!
        val body = RequestBodyBuilder()
            .put("pageNo", currentPage)
            .put("pageSize", pageSize)
            .put("tableNum", tableNo)
            .build()
        request(
            { fetchDishCategory(body) },
            {
                launchIOSync({
                    val list = it.list
                    if (list != null) {
                        // The rows are stored before the page count is computed.
                        persistDishCategory(currentPage,list)
                    }
                    val devValue =
                        (it.list?.size!! < pageSize) && currentPage == 1
                    // Example: total 50 on a first page of 50 rows is a short page, so 1 page is
                    // used.
                    return@launchIOSync if (devValue) 1
                    else if (it.total % pageSize == 0) it.total / pageSize else it.total / pageSize + 1
                }, {
                    fsLogger.debug("数据库插入成功${tableNo} 页码 = $currentPage")
                    if ((currentPage!!) < it) {
                        currentPage++
                        localizeRequestPageNoMap[tableNo] = currentPage
                        // The next page of table 210 is requested only after the current one is
                        // written.
                        queryDishCategory(pageSize)
                    } else {
                        // Sets table 210's done flag.
                        fetchResultMap[tableNo] = true
                        resetLoadingProgressUiState()
                    }
                }, {
                    it.printStackTrace()
                    it.message?.let { it1 -> ToastManager.showToast(it1) }
                    fsLogger.debug("数据库插入失败${tableNo} \n " + it.message)
                }
                )
            },
            {
                (viewUiState).dataUpdateErrorFlag = true
                // Failure of a table-210 request is reported by toast and sets the shared error
                // flag.
                ToastManager.showToast(it.errorMsg)
            },
            false
        )
    }

    /**
     * 查询风味
     */
    private fun queryDishFlavor(pageSize: Int){
        // Table 211 rows are stored through `persistDishFlavor`; otherwise the loop matches table
        // 201.
        val tableNo = 211
        var currentPage = localizeRequestPageNoMap[tableNo]!!
        val body = RequestBodyBuilder()
            .put("pageNo", currentPage)
            .put("pageSize", pageSize)
            .put("tableNum", tableNo)
            .build()
        request(
            { fetchDishFlavor(body) },
            {
                launchIOSync({
                    val list = it.list
                    if (list != null) {
                        // Stores the current page of table 211.
                        persistDishFlavor(currentPage,list)
                    }
                    val devValue =
                        (it.list?.size!! < pageSize) && currentPage == 1
                    // The count is rounded up from `total`; an exact multiple gives no extra page.
                    return@launchIOSync if (devValue) 1
                    else if (it.total % pageSize == 0) it.total / pageSize else it.total / pageSize + 1
                }, {
                    fsLogger.debug("数据库插入成功${tableNo} 页码 = $currentPage")
                    if ((currentPage!!) < it) {
                        currentPage++
                        localizeRequestPageNoMap[tableNo] = currentPage
                        // Continues with table 211's next page.
                        queryDishFlavor(pageSize)
                    } else {
                        // Marks table 211 finished after its last page.
                        fetchResultMap[tableNo] = true
                        resetLoadingProgressUiState()
                    }
                }, {
                    it.printStackTrace()
                    it.message?.let { it1 -> ToastManager.showToast(it1) }
                    fsLogger.debug("数据库插入失败${tableNo} \n " + it.message)
                }
                )
            },
            {
                (viewUiState).dataUpdateErrorFlag = true
                // The request failure for table 211 ends the wait through the error flag.
                ToastManager.showToast(it.errorMsg)
            },
            false
        )
    }

    /**
     * 查询配菜
     */
    private fun queryDishSide(pageSize: Int){
        // Table 212 rows are stored through `persistDishSide`; paging matches the other dish
        // tables.
        val tableNo = 212
        var currentPage = localizeRequestPageNoMap[tableNo]!!
        val body = RequestBodyBuilder()
            .put("pageNo", currentPage)
            .put("pageSize", pageSize)
            .put("tableNum", tableNo)
            .build()
        request(
            { fetchDishSide(body) },
            {
                launchIOSync({
                    val list = it.list
                    if (list != null) {
                        // Writes the rows of this page for table 212.
                        persistDishSide(currentPage,list)
                    }
                    val devValue =
                        (it.list?.size!! < pageSize) && currentPage == 1
                    // Example: total 450 gives 4 with a remainder, so 5 pages.
                    return@launchIOSync if (devValue) 1
                    else if (it.total % pageSize == 0) it.total / pageSize else it.total / pageSize + 1
                }, {
                    fsLogger.debug("数据库插入成功${tableNo} 页码 = $currentPage")
                    if ((currentPage!!) < it) {
                        currentPage++
                        localizeRequestPageNoMap[tableNo] = currentPage
                        // Requests the next page of table 212.
                        queryDishSide(pageSize)
                    } else {
                        // Table 212 is done after its last page.
                        fetchResultMap[tableNo] = true
                        resetLoadingProgressUiState()
                    }
                }, {
                    it.printStackTrace()
                    it.message?.let { it1 -> ToastManager.showToast(it1) }
                    fsLogger.debug("数据库插入失败${tableNo} \n " + it.message)
                }
                )
            },
            {
                (viewUiState).dataUpdateErrorFlag = true
                // Failure of a table-212 request sets the error flag and shows its message.
                ToastManager.showToast(it.errorMsg)
            },
            false
        )
    }

    /**
     * 查询时点性菜品设置
     */
    private fun queryPeriodDishSetting(pageSize: Int){
        // Table 213 rows are stored through `persistPeriodDishSetting`; paging follows the
        // table-201 pattern.
        val tableNo = 213
        var currentPage = localizeRequestPageNoMap[tableNo]!!
        val body = RequestBodyBuilder()
            .put("pageNo", currentPage)
            .put("pageSize", pageSize)
            .put("tableNum", tableNo)
            .build()
        request(
            { fetchPeriodDishSetting(body) },
            {
                launchIOSync({
                    val list = it.list
                    if (list != null) {
                        // Stores this page for table 213.
                        persistPeriodDishSetting(currentPage,list)
                    }
                    val devValue =
                        (it.list?.size!! < pageSize) && currentPage == 1
                    // The page count decides whether another request follows.
                    return@launchIOSync if (devValue) 1
                    else if (it.total % pageSize == 0) it.total / pageSize else it.total / pageSize + 1
                }, {
                    fsLogger.debug("数据库插入成功${tableNo} 页码 = $currentPage")
                    if ((currentPage!!) < it) {
                        currentPage++
                        localizeRequestPageNoMap[tableNo] = currentPage
                        // Fetches the next page of table 213.
                        queryPeriodDishSetting(pageSize)
                    } else {
                        // Marks table 213 as finished.
                        fetchResultMap[tableNo] = true
                        resetLoadingProgressUiState()
                    }
                }, {
                    it.printStackTrace()
                    it.message?.let { it1 -> ToastManager.showToast(it1) }
                    fsLogger.debug("数据库插入失败${tableNo} \n " + it.message)
                }
                )
            },
            {
                (viewUiState).dataUpdateErrorFlag = true
                // The toast shows the failed request's message for table 213.
                ToastManager.showToast(it.errorMsg)
            },
            false
        )
    }

    /**
     * 查询时点性关联菜品
     */
    private fun queryPeriodRelDish(pageSize: Int){
        // Table 214 rows are stored through `persistPeriodRelDish`; the same paged loop applies.
        val tableNo = 214
        var currentPage = localizeRequestPageNoMap[tableNo]!!
        val body = RequestBodyBuilder()
            .put("pageNo", currentPage)
            .put("pageSize", pageSize)
            .put("tableNum", tableNo)
            .build()
        request(
            { fetchPeriodRelDish(body) },
            {
                launchIOSync({
                    val list = it.list
                    if (list != null) {
                        // Writes the current page's rows for table 214.
                        persistPeriodRelDish(currentPage,list)
                    }
                    val devValue =
                        (it.list?.size!! < pageSize) && currentPage == 1
                    // A short first page is treated as the only page.
                    return@launchIOSync if (devValue) 1
                    else if (it.total % pageSize == 0) it.total / pageSize else it.total / pageSize + 1
                }, {
                    fsLogger.debug("数据库插入成功${tableNo} 页码 = $currentPage")
                    if ((currentPage!!) < it) {
                        currentPage++
                        localizeRequestPageNoMap[tableNo] = currentPage
                        // Requests the next page of table 214.
                        queryPeriodRelDish(pageSize)
                    } else {
                        // Table 214 is done after its last page.
                        fetchResultMap[tableNo] = true
                        resetLoadingProgressUiState()
                    }
                }, {
                    it.printStackTrace()
                    it.message?.let { it1 -> ToastManager.showToast(it1) }
                    fsLogger.debug("数据库插入失败${tableNo} \n " + it.message)
                }
                )
            },
            {
                (viewUiState).dataUpdateErrorFlag = true
                // Failure of a table-214 request sets the shared error flag.
                ToastManager.showToast(it.errorMsg)
            },
            false
        )
    }

    /**
     * 查询菜品备注
     */
    private fun queryDishRemark(pageSize: Int){
        // Table 215 rows are stored through `persistDishRemark`; paging matches the other dish
        // tables.
        val tableNo = 215
        var currentPage = localizeRequestPageNoMap[tableNo]!!
        val body = RequestBodyBuilder()
            .put("pageNo", currentPage)
            .put("pageSize", pageSize)
            .put("tableNum", tableNo)
            .build()
        request(
            { fetchDishRemark(body) },
            {
                launchIOSync({
                    val list = it.list
                    if (list != null) {
                        // Stores the current page for table 215.
                        persistDishRemark(currentPage,list)
                    }
                    val devValue =
                        (it.list?.size!! < pageSize) && currentPage == 1
                    // The count is `total` rounded up to full pages of 100.
                    return@launchIOSync if (devValue) 1
                    else if (it.total % pageSize == 0) it.total / pageSize else it.total / pageSize + 1
                }, {
                    fsLogger.debug("数据库插入成功${tableNo} 页码 = $currentPage")
                    if ((currentPage!!) < it) {
                        currentPage++
                        localizeRequestPageNoMap[tableNo] = currentPage
                        // Continues with table 215's next page.
                        queryDishRemark(pageSize)
                    } else {
                        // Marks table 215 as finished.
                        fetchResultMap[tableNo] = true
                        resetLoadingProgressUiState()
                    }
                }, {
                    it.printStackTrace()
                    it.message?.let { it1 -> ToastManager.showToast(it1) }
                    fsLogger.debug("数据库插入失败${tableNo} \n " + it.message)
                }
                )
            },
            {
                (viewUiState).dataUpdateErrorFlag = true
                // The failure of a table-215 request is shown and flagged.
                ToastManager.showToast(it.errorMsg)
            },
            false
        )
    }

    /**
     * 查询区域关联分类
     */
    private fun queryRegionalRelCategory(pageSize: Int){
        // Table 216 is the last dish table; its rows are stored through
        // `persistRegionalRelCategory`.
        val tableNo = 216
        var currentPage = localizeRequestPageNoMap[tableNo]!!
        val body = RequestBodyBuilder()
            .put("pageNo", currentPage)
            .put("pageSize", pageSize)
            .put("tableNum", tableNo)
            .build()
        request(
            { fetchRegionalRelCategory(body) },
            {
                launchIOSync({
                    val list = it.list
                    if (list != null) {
                        // Stores the current page for table 216.
                        persistRegionalRelCategory(currentPage,list)
                    }
                    val devValue =
                        (it.list?.size!! < pageSize) && currentPage == 1
                    // Example: total 100 with a first page of 99 rows is a short page, so 1 page
                    // is used even though total is 100.
                    return@launchIOSync if (devValue) 1
                    else if (it.total % pageSize == 0) it.total / pageSize else it.total / pageSize + 1
                }, {
                    fsLogger.debug("数据库插入成功${tableNo} 页码 = $currentPage")
                    if ((currentPage!!) < it) {
                        currentPage++
                        localizeRequestPageNoMap[tableNo] = currentPage
                        // Requests the next page of table 216.
                        queryRegionalRelCategory(pageSize)
                    } else {
                        // Marks table 216 finished, completing the dish group once 201 to 215 are
                        // done too.
                        fetchResultMap[tableNo] = true
                        resetLoadingProgressUiState()
                    }
                }, {
                    it.printStackTrace()
                    it.message?.let { it1 -> ToastManager.showToast(it1) }
                    fsLogger.debug("数据库插入失败${tableNo} \n " + it.message)
                }
                )
            },
            {
                (viewUiState).dataUpdateErrorFlag = true
                // Failure of a table-216 request is shown and flagged.
                ToastManager.showToast(it.errorMsg)
            },
            false
        )
    }

    /**
     * 查询服务费设置
     */
    private fun queryServiceFeeConfig(pageSize: Int){
        // Table 501 rows are stored through `persistServiceFeeConfig`; its page is seeded to 1 by
        // `getAllServiceFeeData`.
        val tableNo = 501
        var currentPage = localizeRequestPageNoMap[tableNo]!!
        val body = RequestBodyBuilder()
            .put("pageNo", currentPage)
            .put("pageSize", pageSize)
            .put("tableNum", tableNo)
            .build()
        request(
            { fetchServiceFeeConfig(body) },
            {
                launchIOSync({
                    val list = it.list
                    if (list != null) {
                        // Stores the current page of service fee configuration.
                        persistServiceFeeConfig(currentPage,list)
                    }
                    val devValue =
                        (it.list?.size!! < pageSize) && currentPage == 1
                    // The page count is worked out as for every other paged table.
                    return@launchIOSync if (devValue) 1
                    else if (it.total % pageSize == 0) it.total / pageSize else it.total / pageSize + 1
                }, {
                    fsLogger.debug("数据库插入成功${tableNo} 页码 = $currentPage")
                    if ((currentPage!!) < it) {
                        currentPage++
                        localizeRequestPageNoMap[tableNo] = currentPage
                        // Requests the next page of table 501.
                        queryServiceFeeConfig(pageSize)
                    } else {
                        // Marks table 501 as finished.
                        fetchResultMap[tableNo] = true
                        resetLoadingProgressUiState()
                    }
                }, {
                    it.printStackTrace()
                    it.message?.let { it1 -> ToastManager.showToast(it1) }
                    fsLogger.debug("数据库插入失败${tableNo} \n " + it.message)
                }
                )
            },
            {
                (viewUiState).dataUpdateErrorFlag = true
                // Failure of a table-501 request is shown and flagged.
                ToastManager.showToast(it.errorMsg)
            },
            false
        )
    }

    /**
     * 查询服务费忽略的菜品
     */
    private fun queryServiceFeeIgnoreDish(pageSize: Int){
        // Table 502 rows are stored through `persistServiceFeeIgnoreDish`; this copy also logs the
        // page before the request and after each page is stored.
        val tableNo = 502
        var currentPage = localizeRequestPageNoMap[tableNo]!!
        // Logs the page read from the shared map at the start of each call.
        fsLogger.debug("currentPage HEAD = $currentPage")
        val body = RequestBodyBuilder()
            .put("pageNo", currentPage)
            .put("pageSize", pageSize)
            .put("tableNum", tableNo)
            .build()
        request(
            { fetchServiceFeeIgnoreDish(body) },
            {
                launchIOSync({
                    val list = it.list
                    if (list != null) {
                        // Stores the current page for table 502.
                        persistServiceFeeIgnoreDish(currentPage,list)
                    }
                    val devValue =
                        (it.list?.size!! < pageSize) && currentPage == 1
                    // The count decides whether another page follows.
                    return@launchIOSync if (devValue) 1
                    else if (it.total % pageSize == 0) it.total / pageSize else it.total / pageSize + 1
                }, {
                    fsLogger.debug("数据库插入成功${tableNo} 页码 = $currentPage")
                    // Logs the page again after storing, next to the success message.
                    fsLogger.debug("currentPage = $currentPage")
                    if ((currentPage!!) < it) {
                        currentPage++
                        localizeRequestPageNoMap[tableNo] = currentPage
                        // Requests the next page of table 502.
                        queryServiceFeeIgnoreDish(pageSize)
                    } else {
                        // Marks table 502 as finished.
                        fetchResultMap[tableNo] = true
                        resetLoadingProgressUiState()
                    }
                }, {
                    it.printStackTrace()
                    it.message?.let { it1 -> ToastManager.showToast(it1) }
                    fsLogger.debug("数据库插入失败${tableNo} \n " + it.message)
                }
                )
            },
            {
                (viewUiState).dataUpdateErrorFlag = true
                // Failure of a table-502 request is shown and flagged.
                ToastManager.showToast(it.errorMsg)
            },
            false
        )
    }

    /**
     * 查询业务开关
     */
    private fun queryNecessityConfig(pageSize: Int){
        // Table 401 rows are stored through `persistNecessityConfig`; its page is seeded to 1 by
        // `getAllNecessityConfigData`.
        val tableNo = 401
        var currentPage = localizeRequestPageNoMap[tableNo]!!
        val body = RequestBodyBuilder()
            .put("pageNo", currentPage)
            .put("pageSize", pageSize)
            .put("tableNum", tableNo)
            .build()
        request(
            { fetchNecessityConfig(body) },
            {
                launchIOSync({
                    val list = it.list
                    if (list != null) {
                        // Stores the current page for table 401.
                        persistNecessityConfig(currentPage,list)
                    }
                    val devValue =
                        (it.list?.size!! < pageSize) && currentPage == 1
                    // The page count is worked out from the page size and `total`.
                    return@launchIOSync if (devValue) 1
                    else if (it.total % pageSize == 0) it.total / pageSize else it.total / pageSize + 1
                }, {
                    fsLogger.debug("数据库插入成功${tableNo} 页码 = $currentPage")
                    if ((currentPage!!) < it) {
                        currentPage++
                        localizeRequestPageNoMap[tableNo] = currentPage
                        // Requests the next page of table 401.
                        queryNecessityConfig(pageSize)
                    } else {
                        // Marks table 401 as finished.
                        fetchResultMap[tableNo] = true
                        resetLoadingProgressUiState()
                    }
                }, {
                    it.printStackTrace()
                    it.message?.let { it1 -> ToastManager.showToast(it1) }
                    fsLogger.debug("数据库插入失败${tableNo} \n " + it.message)
                }
                )
            },
            {
                (viewUiState).dataUpdateErrorFlag = true
                // Failure of a table-401 request is shown and flagged.
                ToastManager.showToast(it.errorMsg)
            },
            false
        )
    }

    /**
     * 查询业务开关设置关联
     */
    private fun queryNecessityConfigDish(pageSize: Int){
        // Table 402 rows are stored through `persistNecessityConfigDish`; paging follows the same
        // loop.
        val tableNo = 402
        var currentPage = localizeRequestPageNoMap[tableNo]!!
        val body = RequestBodyBuilder()
            .put("pageNo", currentPage)
            .put("pageSize", pageSize)
            .put("tableNum", tableNo)
            .build()
        request(
            { fetchNecessityConfigDish(body) },
            {
                launchIOSync({
                    val list = it.list
                    if (list != null) {
                        // Stores the current page for table 402.
                        persistNecessityConfigDish(currentPage,list)
                    }
                    val devValue =
                        (it.list?.size!! < pageSize) && currentPage == 1
                    // A short first page gives a count of 1.
                    return@launchIOSync if (devValue) 1
                    else if (it.total % pageSize == 0) it.total / pageSize else it.total / pageSize + 1
                }, {
                    fsLogger.debug("数据库插入成功${tableNo} 页码 = $currentPage")
                    if ((currentPage!!) < it) {
                        currentPage++
                        localizeRequestPageNoMap[tableNo] = currentPage
                        // Requests the next page of table 402.
                        queryNecessityConfigDish(pageSize)
                    } else {
                        // Marks table 402 as finished.
                        fetchResultMap[tableNo] = true
                        resetLoadingProgressUiState()
                    }
                }, {
                    it.printStackTrace()
                    it.message?.let { it1 -> ToastManager.showToast(it1) }
                    fsLogger.debug("数据库插入失败${tableNo} \n " + it.message)
                }
                )
            },
            {
                (viewUiState).dataUpdateErrorFlag = true
                // Failure of a table-402 request is shown and flagged.
                ToastManager.showToast(it.errorMsg)
            },
            false
        )
    }

    /**
     * 查询营销活动与商品的关联
     */
    private fun querySaleActivityDishRelation(pageSize: Int){
        // Table 301 rows are stored through `persistSaleActivityDishRelation`; its page is seeded
        // to 1 by `getAllCashierSaleData`.
        val tableNo = 301
        var currentPage = localizeRequestPageNoMap[tableNo]!!
        val body = RequestBodyBuilder()
            .put("pageNo", currentPage)
            .put("pageSize", pageSize)
            .put("tableNum", tableNo)
            .build()
        request(
            { fetchSaleActivityDishRelation(body) },
            {
                launchIOSync({
                    val list = it.list
                    if (list != null) {
                        // Stores the current page for table 301.
                        persistSaleActivityDishRelation(currentPage,list)
                    }
                    val devValue =
                        (it.list?.size!! < pageSize) && currentPage == 1
                    // The page count is `total` rounded up to full pages.
                    return@launchIOSync if (devValue) 1
                    else if (it.total % pageSize == 0) it.total / pageSize else it.total / pageSize + 1
                }, {
                    fsLogger.debug("数据库插入成功${tableNo} 页码 = $currentPage")
                    if ((currentPage!!) < it) {
                        currentPage++
                        localizeRequestPageNoMap[tableNo] = currentPage
                        // Requests the next page of table 301.
                        querySaleActivityDishRelation(pageSize)
                    } else {
                        // Marks table 301 as finished.
                        fetchResultMap[tableNo] = true
                        resetLoadingProgressUiState()
                    }
                }, {
                    it.printStackTrace()
                    it.message?.let { it1 -> ToastManager.showToast(it1) }
                    fsLogger.debug("数据库插入失败${tableNo} \n " + it.message)
                }
                )
            },
            {
                (viewUiState).dataUpdateErrorFlag = true
                // Failure of a table-301 request is shown and flagged.
                ToastManager.showToast(it.errorMsg)
            },
            false
        )
    }

    /**
     * 营销活动列表
     */
    private fun querySaleActivity(pageSize: Int){
        // Table 302 rows are stored through `persistSaleActivity`; paging follows the same loop.
        val tableNo = 302
        var currentPage = localizeRequestPageNoMap[tableNo]!!
        val body = RequestBodyBuilder()
            .put("pageNo", currentPage)
            .put("pageSize", pageSize)
            .put("tableNum", tableNo)
            .build()
        request(
            { fetchSaleActivity(body) },
            {
                launchIOSync({
                    val list = it.list
                    if (list != null) {
                        // Stores the current page for table 302.
                        persistSaleActivity(currentPage,list)
                    }
                    val devValue =
                        (it.list?.size!! < pageSize) && currentPage == 1
                    // The count decides whether table 302 needs more pages.
                    return@launchIOSync if (devValue) 1
                    else if (it.total % pageSize == 0) it.total / pageSize else it.total / pageSize + 1
                }, {
                    fsLogger.debug("数据库插入成功${tableNo} 页码 = $currentPage")
                    if ((currentPage!!) < it) {
                        currentPage++
                        localizeRequestPageNoMap[tableNo] = currentPage
                        // Requests the next page of table 302.
                        querySaleActivity(pageSize)
                    } else {
                        // Marks table 302 as finished.
                        fetchResultMap[tableNo] = true
                        resetLoadingProgressUiState()
                    }
                }, {
                    it.printStackTrace()
                    it.message?.let { it1 -> ToastManager.showToast(it1) }
                    fsLogger.debug("数据库插入失败${tableNo} \n " + it.message)
                }
                )
            },
            {
                (viewUiState).dataUpdateErrorFlag = true
                // Failure of a table-302 request is shown and flagged.
                ToastManager.showToast(it.errorMsg)
            },
            false
        )
    }


    /**
     * 查询商户设置
     * @param pageSize Int
     */
    private fun queryMerchantSetting(pageSize: Int) {
        // Table 101 is fetched as a single page, so the page is a fixed 1 and the shared page map
        // is not read.
        val tableNo = 101
        val currentPage = 1
        val body = RequestBodyBuilder()
            .put("pageNo", currentPage)
            .put("pageSize", pageSize)
            .put("tableNum", tableNo)
            .build()

        request(
            {
                // Requests page 1 of the merchant setting with the given page size.
                fetchMerchantSettingPage(body)
            },
            {
                // Only the first row is kept, and it is passed to `Repository.setMerchantSetting`;
                // an empty or null list stores nothing.
                it.list?.takeIf { it.isNotEmpty() }?.let { Repository.setMerchantSetting(it[0]) }
                // The table is marked done even when the list was empty, so an empty merchant
                // setting does not hold up the wait loop.
                fetchResultMap[tableNo] = true
                // Updates the loading state after the merchant setting is finished.
                resetLoadingProgressUiState()
            },
            {
                (viewUiState).dataUpdateErrorFlag = true
                // Failure of the merchant setting request is shown and flagged.
                ToastManager.showToast(it.errorMsg)
            },
            false
        )
    }

    /**
     * 重置本地数据拉取进度条状态
     */
    private fun resetLoadingProgressUiState() {
        // Acts only while the indicator is hidden: it then shows it and sets progress to 0. When
        // it is already showing, the call changes nothing, so repeated calls from each finished
        // table do not reset the progress.
        if (!viewUiState.isShowLocalizationLoading) {
            viewUiState.isShowLocalizationLoading = true
            viewUiState.currentLocalDataSyncProgress = 0f
        }
    }

    /**
     * 重置
     */
    private fun resetFetchResult() {
        // Every key the wait loop checks must be put here as false; a table that is queried but
        // missing from this list is never awaited, and a listed key that no query sets would hold
        // the loop until the error flag is set.
        fetchResultMap[201] = false
        fetchResultMap[202] = false
        fetchResultMap[203] = false
        fetchResultMap[204] = false
        fetchResultMap[205] = false
        fetchResultMap[206] = false
        fetchResultMap[207] = false
        fetchResultMap[208] = false
        fetchResultMap[209] = false
        fetchResultMap[210] = false
        fetchResultMap[211] = false
        fetchResultMap[212] = false
        fetchResultMap[213] = false
        fetchResultMap[214] = false
        fetchResultMap[215] = false
        fetchResultMap[216] = false
        fetchResultMap[302] = false
        fetchResultMap[301] = false
        // Table 101 is reset along with the paged tables even though it is fetched as a single
        // page.
        fetchResultMap[101] = false
        fetchResultMap[401] = false
        fetchResultMap[402] = false
        fetchResultMap[501] = false
        fetchResultMap[502] = false
    }

    /**
     * 同步本地数据流程
     * @param tableNum Int
     * tableNum 301~302  营销活动接口
     * tableNum 401~402  业务开关接口
     * tableNum 501~502  服务费接口
     */
    private fun getLocalMerchantConfig(tableNum: Int) {
        // Always starts the merchant-setting query with the standard page size; `tableNum` does
        // not select anything here.
        queryMerchantSetting(LOCAL_DATA_PAGE_SIZE)
    }

    /**
     * 本地业务流程
     * @param tableNum Int
     */
    private fun getLocalDishInfo(tableNum: Int) {
        // Maps each table number from 201 to 216 to its query; any other number starts nothing.
        when(tableNum){
            201 -> queryDishListCache(LOCAL_DATA_PAGE_SIZE)
            202 -> queryDish(LOCAL_DATA_PAGE_SIZE)
            203 -> queryDishUnit(LOCAL_DATA_PAGE_SIZE)
            204 ->queryDishSize(LOCAL_DATA_PAGE_SIZE)
            205 -> queryAdviceDishSize(LOCAL_DATA_PAGE_SIZE)
            206 -> queryDishRelFlavor(LOCAL_DATA_PAGE_SIZE)
            207 -> queryDishFlavorDetail(LOCAL_DATA_PAGE_SIZE)
            208 -> queryDishRelSide(LOCAL_DATA_PAGE_SIZE)
            209 ->queryDishMealSet(LOCAL_DATA_PAGE_SIZE)
            210 -> queryDishCategory(LOCAL_DATA_PAGE_SIZE)
            211 ->queryDishFlavor(LOCAL_DATA_PAGE_SIZE)
            212 ->queryDishSide(LOCAL_DATA_PAGE_SIZE)
            213 ->queryPeriodDishSetting(LOCAL_DATA_PAGE_SIZE)
            214 -> queryPeriodRelDish(LOCAL_DATA_PAGE_SIZE)
            215 -> queryDishRemark(LOCAL_DATA_PAGE_SIZE)
            216 -> queryRegionalRelCategory(LOCAL_DATA_PAGE_SIZE)
        }
    }

    /**
     * 收银业务相关流程
     */
    private fun getLocalCashierSaleActivityConfig(tableNum: Int){
        // Only 301 and 302 start a query; other numbers are ignored.
        when(tableNum){
            301 -> querySaleActivityDishRelation(LOCAL_DATA_PAGE_SIZE)
            302 -> querySaleActivity(LOCAL_DATA_PAGE_SIZE)
        }
    }

    /**
     * 服务费相关流程
     */
    private fun getLocalServiceFee(tableNum: Int){
        // Only 501 and 502 start a query; other numbers are ignored.
        when(tableNum){
            501 -> queryServiceFeeConfig(LOCAL_DATA_PAGE_SIZE)
            502 -> queryServiceFeeIgnoreDish(LOCAL_DATA_PAGE_SIZE)
        }
    }

    /**
     * 业务开关相关流程
     * @param tableNum Int
     */
    private fun getLocalNecessityConfig(tableNum: Int){
        // Only 401 and 402 start a query; other numbers are ignored.
        when(tableNum){
            401 -> queryNecessityConfig(LOCAL_DATA_PAGE_SIZE)
            402 -> queryNecessityConfigDish(LOCAL_DATA_PAGE_SIZE)
        }
    }

    /**
     * 拉取所有菜品信息
     */
    private fun getAllDishData() {
        // Pages must be seeded before the loop below, because each query looks up its page with
        // `!!` as soon as it runs.
        localizeRequestPageNoMap[201] = 1
        localizeRequestPageNoMap[202] = 1
        localizeRequestPageNoMap[203] = 1
        localizeRequestPageNoMap[204] = 1
        localizeRequestPageNoMap[205] = 1
        localizeRequestPageNoMap[206] = 1
        localizeRequestPageNoMap[207] = 1
        localizeRequestPageNoMap[208] = 1
        localizeRequestPageNoMap[209] = 1
        localizeRequestPageNoMap[210] = 1
        localizeRequestPageNoMap[211] = 1
        localizeRequestPageNoMap[212] = 1
        localizeRequestPageNoMap[213] = 1
        localizeRequestPageNoMap[214] = 1
        localizeRequestPageNoMap[215] = 1
        localizeRequestPageNoMap[216] = 1
        // Starts all 16 dish queries without waiting for any of them; each runs its own request
        // and pagination.
        for (tableNum in 201..216) {
            getLocalDishInfo(tableNum)
        }
    }

    /**
     * 拉取所有收银机相关信息
     */
    private fun getAllCashierSaleData(){
        // Seeds both sale-activity tables to page 1 before their queries look them up.
        localizeRequestPageNoMap[302] = 1
        localizeRequestPageNoMap[301] = 1
        // Starts both sale-activity queries one after the other without waiting for either to
        // finish.
        for (tableNum in 301..302) {
            getLocalCashierSaleActivityConfig(tableNum)
        }
    }

    /**
     * 获取全量商户信息
     */
    private fun getAllMerchantConfigData() {
        // Seeded for consistency with the other groups; the merchant-setting query itself always
        // uses page 1.
        localizeRequestPageNoMap[101] = 1
        // The argument 101 is passed but not used by `getLocalMerchantConfig`.
        getLocalMerchantConfig(101)
    }

    /**
     * 获取全量业务开关
     */
    private fun getAllNecessityConfigData(){
        // Both business-switch tables are seeded to page 1 before their queries start.
        localizeRequestPageNoMap[401] = 1
        localizeRequestPageNoMap[402] = 1
        // Starts queries for 401 and 402 without waiting for either.
        for (tableNum in 401..402) {
            getLocalNecessityConfig(tableNum)
        }
    }

    /**
     * 获取全部服务费数据
     */
    private fun getAllServiceFeeData(){
        // Both service-fee tables are seeded to page 1 before their queries start.
        localizeRequestPageNoMap[501] = 1
        localizeRequestPageNoMap[502] = 1
        // Starts queries for 501 and 502 without waiting for either.
        for (tableNum in 501..502) {
            getLocalServiceFee(tableNum)
        }
    }

    /**
     * 本地数据拉取
     */
    fun localizationDataFetch(onSuccess: () -> Unit = {}, onFailure: () -> Unit = {}) {
        // The flag must be cleared before the tables start, since any earlier failure would
        // otherwise end the new wait loop at once.
        viewUiState.dataUpdateErrorFlag = false
        // Clearing the done flags before any query starts keeps a finished earlier run from
        // satisfying the new wait loop.
        resetFetchResult()
        // Groups start in this order: switches, dishes, merchant setting, service fees, sale
        // activities. Each table loads in its own request, so the response waits until every table
        // is done or one has failed. Its data is then the error flag.
        request(
            block = {
                getAllNecessityConfigData()
                getAllDishData()
                getAllMerchantConfigData()
                getAllServiceFeeData()
                getAllCashierSaleData()
                while (!fetchResultMap.values.all { it } && !viewUiState.dataUpdateErrorFlag) delay(100)
                LeposBaseRsp(
                    errorCode = 0,
                    errorMsg = "",
                    data = viewUiState.dataUpdateErrorFlag
                )
            },
            success = {
                // A failed table has already set the error flag and shown its message.
                if (it) {
                    // The error flag was true, so the fetch reports failure; the per-table failure
                    // already set the flag and showed its message.
                    onFailure()
                    // Leaves the success block without recording a time or refreshing.
                    return@request
                }
                fsLogger.debug("全部数据拉取成功")
                val sd = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
                val str = sd.format(System.currentTimeMillis())
                viewUiState.lastDataUpdateTime = "最近更新：$str"
                viewModelScope.launch(Dispatchers.IO) {
                    // The refresh runs on the IO dispatcher and is not awaited; `onSuccess` below
                    // is called without waiting for it.
                    refreshLocalization()
                }
                onSuccess()
            },
            failure = {
                viewUiState.dataUpdateErrorFlag = true
                onFailure()
                ToastManager.showToast(it.errorMsg)
            },
            isShowDialog = false
        )
    }

    /**
     * 获取档口打印配置
     */
    fun getStallPrintConfig() {
        // Loads the stall print configuration and saves it as a JSON string through
        // `UserManager.saveStallInfo`; a failure is ignored and leaves any saved value unchanged.
        request(
            block = { loadStallPrintConfig() },
            success = {
                UserManager.saveStallInfo(Gson().toJson(it))
            },
            failure = {},
            isShowDialog = false
        )
    }

    /**
     * 拉取离线订单并写入本地数据库
     */
    fun fetchAndUpdateOrderList() {
        // Loads offline orders and payments together; each list is written to the database only
        // when it is non-empty, and a failure is only logged.
        request(
            block = { loadBatchOrderList() },
            success = {
                if (it.orderList.isNotEmpty()) {
                    // Orders and payments are written in separate coroutines, so neither write
                    // waits for the other.
                    updateOrderDb(it.orderList)
                }
                if (it.paymentList.isNotEmpty()) {
                    // Payments are written only when the response holds at least one.
                    updatePaymentDb(it.paymentList)
                }
            },
            failure = {
                fsLogger.debug("拉取离线订单失败")
            },
            isShowDialog = false
        )
    }

    /**
     * 拉取收银机基础设置
     */
    fun fetchSyjSetting() {
        // Loads the cashier base settings and writes them to the database on the IO dispatcher; a
        // failure is only logged.
        request(
            block = { loadSyjSetting() },
            success = {
                viewModelScope.launch(Dispatchers.IO) {
                    // The write runs in `viewModelScope` and is not awaited by the success block.
                    persistSyjSettings(it)
                }
            },
            failure = {
                fsLogger.debug("更新收银机基础设置失败")
            },
            isShowDialog = false
        )
    }

    /**
     * Writes the order list in `localDateBaseScope` rather than `viewModelScope`, so the write is
     * tied to that scope's lifetime.
     */
    private fun updateOrderDb(orderList:List<CateringOrderEntity>){
        // The launch returns at once; the caller does not learn when or whether the write
        // finished.
        localDateBaseScope.launch {
            persistOrderList(orderList)
        }
    }

    /**
     * Writes the payment list in `localDateBaseScope`, separately from the order write.
     */
    private fun updatePaymentDb(paymentList:List<CateringPaymentEntity>){
        // The launch returns at once; the caller does not learn when or whether the write
        // finished.
        localDateBaseScope.launch {
            persistPaymentList(paymentList)
        }
    }
}
