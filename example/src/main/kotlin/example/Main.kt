/*
 * Opens a desktop Compose window for a fixed shop and shows the data sync dialog. When the dialog
 * reports success, the window hides it and prints every dish the local dish service returns. A
 * separate effect watches the fetcher's error flag, because a failed cloud answer raises that flag
 * rather than calling onFailure.
 */
package example

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import com.talvilia.business.base.UserManager
import com.talvilia.business.base.data.model.bean.LoginInfo
import com.talvilia.localservice.OfflineDatabaseDataFetcher
import com.talvilia.localservice.service.DishListService
import com.talvilia.localservice.view.DataSyncLoadingDialog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The host app's part: log in to the stand-in's sample shop, sync local.db through the dialog, print its dishes. */
fun main() {
    // Set before application starts, so the login is already in place when the dialog is first
    // composed.
    UserManager.loginInfo = LoginInfo(shopId = "1001")
    application {
        Window(onCloseRequest = ::exitApplication, title = "localservice example") {
            val show = remember { mutableStateOf(true) }
            val scope = rememberCoroutineScope()
            DataSyncLoadingDialog(show, onSuccess = {
                show.value = false
                scope.launch {
                    println("Sync done; dishes in local.db:")
                    // Prices print in hundredths, so a dish priced 1250 shows as 12.5.
                    DishListService.INSTANCE.getDishList(emptyList()).dishList.forEach { menu ->
                        menu.cateDishList.forEach { println("  ${menu.categoryName} / ${it.dishName}  ${it.price / 100.0}") }
                    }
                }
            }, onFailure = { println("Sync failed") })
            // a failed answer shows the dialog's error tip instead of calling onFailure
            LaunchedEffect(Unit) {
                // snapshotFlow re-reads the flag whenever snapshot state changes, and first { it }
                // suspends until it reads true, so the message prints at most once for this
                // effect.
                snapshotFlow { OfflineDatabaseDataFetcher.showErrorTip() }.first { it }
                println("Sync failed: the cloud answered with an error or can't be reached")
            }
        }
    }
}
