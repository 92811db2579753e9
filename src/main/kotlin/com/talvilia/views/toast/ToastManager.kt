package com.talvilia.views.toast

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.talvilia.logging.fsLogger

/** Holds the last toast for the UI to show, and logs every message. */
object ToastManager {
    /** The message and the time (epoch ms) it stops showing. */
    var toast: Pair<String, Long>? by mutableStateOf(null)
        private set

    /** With replace false, a toast still showing is kept. */
    fun showToast(message: String?, duration: Long = 2000L, replace: Boolean = true) {
        fsLogger.info("toast:", message)
        if (message == null) return
        val now = System.currentTimeMillis()
        if (!replace && (toast?.second ?: 0L) > now) return
        toast = message to now + duration
    }
}
