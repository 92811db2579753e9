/*
 * Shows blocking dialogs that drive the offline database sync and then report how it ended, all
 * through the shared OfflineDatabaseDataFetcher object. Each loading dialog starts the fetch once,
 * shows FakeProgressForLocalDataFetch, and when that finishes asks checkFetchResult for the real
 * outcome. That outcome goes to the caller's onSuccess or onFailure. Whenever showErrorTip is
 * true, the loading dialog drops out of composition and a DataSyncTipDialog takes its place, and
 * reset clears it. The login variant has no success tip, and its error tip also calls onFailure.
 */
package com.talvilia.localservice.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.talvilia.business.base.config.mainTextColor
import com.talvilia.localservice.OfflineDatabaseDataFetcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ConfirmButton

@Composable
fun DataSyncLoadingDialog(
    show: MutableState<Boolean>,
    onSuccess: () -> Unit,
    onFailure: () -> Unit
) {
    // While true, this hides the loading dialog and shows the completion tip. Because it is
    // remembered, it survives recompositions but starts false again if this composable leaves
    // composition.
    var showSuccessTip by remember { mutableStateOf(false) }
    // The loading dialog shows only while the caller wants it and neither tip is up, so at most
    // one of the three dialogs is composed at a time.
    if (show.value && !OfflineDatabaseDataFetcher.showErrorTip() && !showSuccessTip) {
        // The empty onDismissRequest and the false properties stop the user from closing the
        // dialog; it goes away only when the conditions above change.
        Dialog(onDismissRequest = {}, properties = DialogProperties(false, false, false)) {
            // This scope belongs to the dialog content, so a pending delayed recheck is cancelled
            // if the dialog leaves composition first, for example when an error tip appears.
            val scope = rememberCoroutineScope()
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Runs when the Column enters composition. The started check keeps a dialog that
                // is shown again from starting a second fetch while one is already running.
                LaunchedEffect(Unit) {
                    if (!OfflineDatabaseDataFetcher.started) {
                        OfflineDatabaseDataFetcher.startFetch()
                    }
                }
                Spacer(Modifier.height(20.dp))
                // Both callbacks of the progress bar settle the result through checkFetchResult,
                // so the bar's own success or failure only decides when to check.
                FakeProgressForLocalDataFetch(
                    Modifier.fillMaxWidth(0.7f),
                    onSuccess = {
                        if (OfflineDatabaseDataFetcher.checkFetchResult()) {
                            showSuccessTip = true
                            onSuccess()
                        } else {
                            onFailure()
                        }
                    },
                    onFailure = {
                        scope.launch {
                            // The fetch gets five more seconds before the final check. If the bar
                            // fails at 10 s, the result is read at 15 s.
                            delay(5000)
                            if (OfflineDatabaseDataFetcher.checkFetchResult()) {
                                showSuccessTip = true
                                onSuccess()
                            } else {
                                onFailure()
                            }
                        }
                    })
                Spacer(Modifier.height(20.dp))
                Text(text = "正在更新中", color = Color.White, fontSize = 20.sp)
            }
        }
    }
    if (showSuccessTip) {
        DataSyncTipDialog(title = "更新完成", confirmText = "我知道了", onConfirm = { showSuccessTip = false })
    }
    // Composed independently of show, so the failure tip appears even when the caller has hidden
    // the loading dialog; confirming calls reset, which is expected to turn showErrorTip off.
    if (OfflineDatabaseDataFetcher.showErrorTip()) {
        DataSyncTipDialog(title = "数据更新失败", confirmText = "我知道了", onConfirm = { OfflineDatabaseDataFetcher.reset() })
    }
}

@Composable
fun DataSyncLoadingDialogForLogin(
    show: MutableState<Boolean>,
    onSuccess: () -> Unit,
    onFailure: () -> Unit
) {
    // Without a success tip, this dialog stays up after a successful fetch until the caller sets
    // show to false.
    if (show.value && !OfflineDatabaseDataFetcher.showErrorTip()) {
        Dialog(onDismissRequest = {}, properties = DialogProperties(false, false, false)) {
            val scope = rememberCoroutineScope()
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                LaunchedEffect(Unit) {
                    if (!OfflineDatabaseDataFetcher.started) {
                        // An IgnoreClientStatus instance is passed to startFetch here, unlike the
                        // plain overload used by DataSyncLoadingDialog.
                        OfflineDatabaseDataFetcher.startFetch(IgnoreClientStatus())
                    }
                }
                Spacer(Modifier.height(20.dp))
                FakeProgressForLocalDataFetch(
                    Modifier.fillMaxWidth(0.7f),
                    onSuccess = {
                        if (OfflineDatabaseDataFetcher.checkFetchResult()) {
                            onSuccess()
                        } else {
                            onFailure()
                        }
                    },
                    onFailure = {
                        scope.launch {
                            delay(5000)
                            if (OfflineDatabaseDataFetcher.checkFetchResult()) {
                                onSuccess()
                            } else {
                                onFailure()
                            }
                        }
                    })
                Spacer(Modifier.height(20.dp))
                Text(text = "正在启动本地服务器", color = Color.White, fontSize = 20.sp)
            }
        }
    }
    if (OfflineDatabaseDataFetcher.showErrorTip()) {
        // The caller's onFailure runs before reset, while the fetcher still holds its failed
        // state.
        DataSyncTipDialog(title = "数据更新失败", confirmText = "我知道了", onConfirm = {
            onFailure()
            OfflineDatabaseDataFetcher.reset()
        })
    }
}

@Composable
fun DataSyncTipDialog(
    modifier: Modifier = Modifier,
    title: String,
    confirmText: String = "确定",
    onConfirm: () -> Unit = {},
) {
    // Back press and outside clicks reach only the empty onDismissRequest, so the dialog closes
    // only when onConfirm changes the caller's state and the caller stops composing it.
    Dialog(onDismissRequest = {}, properties = DialogProperties()) {
        Card(
            modifier = modifier
                .padding(10.dp)
                .width(360.dp),
            shape = RoundedCornerShape(10.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(Color.White),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                Spacer(Modifier.height(60.dp))
                Text(
                    text = title,
                    color = mainTextColor,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Medium,
                )
                Spacer(Modifier.height(50.dp))
                ConfirmButton(
                    confirmText,
                    fontSize = 20.sp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp),
                    cornerRadius = 5.dp,
                    onClick = onConfirm
                )
            }
        }
    }
}
