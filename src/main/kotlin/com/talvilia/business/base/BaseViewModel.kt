package com.talvilia.business.base

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

interface UiState

interface UiIntent

interface UiEvent

/** A view-model holding one UI state object; runs cloud calls through request(). */
abstract class BaseViewModel<S : UiState, I : UiIntent, E : UiEvent> : ViewModel() {

    abstract fun initialState(): S

    abstract suspend fun handleIntent(intent: I, state: S)

    val viewUiState: S by lazy { initialState() }

    /**
     * Runs [block] in viewModelScope: a reply with errorCode 0 hands its data to [success], any other
     * reply, or a thrown error as errorCode -1 with its message, goes to [failure]. This layer has no
     * loading dialog, so [isShowDialog] changes nothing.
     */
    fun <T> request(
        block: suspend () -> BaseResponse<T>,
        success: (T) -> Unit,
        failure: (BaseResponse<*>) -> Unit,
        isShowDialog: Boolean
    ) {
        viewModelScope.launch {
            val rsp = try {
                block()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                return@launch failure(LeposBaseRsp(-1, e.message ?: e.toString(), null))
            }
            if (rsp.isSuccess) success(rsp.data) else failure(rsp)
        }
    }
}

/** Runs [block] on Dispatchers.IO, then hands its result to [success] or its error to [error] back in viewModelScope. */
fun <T> ViewModel.launchIOSync(block: suspend () -> T, success: (T) -> Unit, error: (Throwable) -> Unit) {
    viewModelScope.launch {
        val result = try {
            withContext(Dispatchers.IO) { block() }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            return@launch error(e)
        }
        success(result)
    }
}
