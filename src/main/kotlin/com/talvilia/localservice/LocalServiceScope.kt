package com.talvilia.localservice

import com.talvilia.logging.fsLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking

/**
 * Only catches failures from coroutines that are launched in the scope; async failures are
 * rethrown by await instead.
 */
val localDatabaseExceptionHandler = CoroutineExceptionHandler { _, exception ->
    fsLogger.error("Caught exception in localServiceExceptionHandler: ${exception.message}")
}

/**
 * 全局的异步协程作用域,使用 SupervisorJob 使子协程的失败互不影响
 */
 val localDateBaseScope = CoroutineScope(SupervisorJob() + Dispatchers.IO + localDatabaseExceptionHandler)

/**
 * A function to perform a database operation within the local database scope.
 * @param operation The suspending function to execute.
 * @return The result of the operation.
 */
suspend fun <T> performDatabaseOperation(operation: suspend () -> T): T {
    // Runs on Dispatchers.IO; an exception from operation reaches the caller through await.
    // SupervisorJob keeps the scope usable for later calls.
    return localDateBaseScope.async { operation() }.await()
}
// 安全地取消所有正在运行的任务
suspend fun safeDispose() {
    // Cancellation is permanent: later async calls in this scope start already cancelled.
    localDateBaseScope.cancel()

    // 等待所有子协程取消完成
    localDateBaseScope.coroutineContext[Job]?.join()
}

fun databaseScopeCancel(){
    // Blocks the calling thread until all children finish cancelling.
    runBlocking {
        safeDispose()
    }
}
