/*
 * Runs DataSyncLoadingDialog headless against a CloudServer that is started once per class.
 * cloud.baseUrl points at that server, and the login is shop 1001. Each test resets
 * OfflineDatabaseDataFetcher and stops the virtual clock from advancing on its own. It then waits
 * in real time for the fetch, and moves the clock by hand so the dialog shows the result.
 */
package com.talvilia.localservice.view

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import com.talvilia.business.base.UserManager
import com.talvilia.business.base.data.model.bean.LoginInfo
import com.talvilia.localservice.OfflineDatabaseDataFetcher
import com.talvilia.localservice.service.DishListService
import java.net.URI
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import stubs.cloud.CloudServer

/** DataSyncLoadingDialog against the cloud stand-in, headless; the test clock holds the ~5 s fake progress. */
@OptIn(ExperimentalTestApi::class)
class DataSyncDialogTest {
    companion object {
        private lateinit var server: CloudServer

        /** ApiManger reads cloud.baseUrl once per JVM: serve on the port SyncTest set, if it ran first. */
        @JvmStatic
        @BeforeAll
        fun start() {
            // A value read earlier in the JVM cannot change, so the port already in cloud.baseUrl
            // is reused; with no property set, port 0 lets the server pick a free port.
            server = CloudServer().start(System.getProperty("cloud.baseUrl")?.let { URI(it).port } ?: 0)
            // Set after start, so the URL carries the port that was actually bound.
            System.setProperty("cloud.baseUrl", "http://127.0.0.1:${server.port}/")
            UserManager.loginInfo = LoginInfo(shopId = "1001")
        }

        @JvmStatic
        @AfterAll
        fun stop() = server.stop()
    }

    /** Polls [cond] in real time for up to 30 s. */
    private fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        // Sleeps in 50 ms steps. The last check runs after the deadline as well, so a condition
        // met at the end still passes, and a timeout fails the test.
        while (!cond() && System.currentTimeMillis() < end) Thread.sleep(50)
        assertTrue(cond())
    }

    /** Waits for the fetch to end and its dishes to be readable from local.db. */
    private fun awaitSync() = waitFor {
        // Both must hold: the fetch reports success, and a dish from the server is found in the
        // local dish list.
        OfflineDatabaseDataFetcher.checkFetchResult() &&
            runBlocking { DishListService.INSTANCE.getDishList(emptyList()) }.dishList.any { m -> m.cateDishList.any { it.dishName == "宫保鸡丁" } }
    }

    @Test
    fun `the dialog syncs, shows the success tip and its confirm closes it`() = runComposeUiTest {
        OfflineDatabaseDataFetcher.reset()
        // The fetch runs on real threads and is awaited with waitFor, while the UI clock only
        // moves when the test advances it.
        mainClock.autoAdvance = false
        val show = mutableStateOf(true)
        // as the host does: success hides the loading dialog
        setContent { DataSyncLoadingDialog(show, onSuccess = { show.value = false }, onFailure = {}) }
        onNodeWithText("正在更新中").assertExists()
        awaitSync()
        // 6 s takes the clock past the roughly 5 s progress, so the success tip shows.
        mainClock.advanceTimeBy(6_000)
        onNodeWithText("更新完成").assertExists()
        assertFalse(show.value)
        onNodeWithText("我知道了").performClick()
        mainClock.advanceTimeByFrame()
        onNodeWithText("更新完成").assertDoesNotExist()
        onNodeWithText("正在更新中").assertDoesNotExist()
    }

    @Test
    fun `a failed sync shows the error tip and its confirm resets and fetches again`() = runComposeUiTest {
        // The server fails getLocalDish while that name is in failCalls.
        server.failCalls += "getLocalDish"
        OfflineDatabaseDataFetcher.reset()
        mainClock.autoAdvance = false
        setContent { DataSyncLoadingDialog(remember { mutableStateOf(true) }, onSuccess = {}, onFailure = {}) }
        waitFor { OfflineDatabaseDataFetcher.showErrorTip() }
        mainClock.advanceTimeByFrame()
        onNodeWithText("数据更新失败").assertExists()
        onNodeWithText("正在更新中").assertDoesNotExist()
        // Cleared before the confirm, so the fetch that the confirm starts can succeed.
        server.failCalls.clear()
        onNodeWithText("我知道了").performClick()
        mainClock.advanceTimeByFrame()
        assertFalse(OfflineDatabaseDataFetcher.showErrorTip())
        onNodeWithText("数据更新失败").assertDoesNotExist()
        onNodeWithText("正在更新中").assertExists()
        awaitSync()
    }
}
