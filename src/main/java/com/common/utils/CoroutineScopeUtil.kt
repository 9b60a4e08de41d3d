/*
 * Provides an app-wide coroutine scope whose failures are only logged, not rethrown. launch
 * defaults to Dispatchers.IO and hands off to tryLaunch, which builds a child context from this
 * handler, a new supervisor and the caller's context.
 */
package com.common.utils

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers

object CoroutineScopeUtil {

    /**
     * Only logs the exception with context[CoroutineName]; nothing is rethrown.
     */
    private class LogExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, e: Throwable) {
            // If the context has no CoroutineName, the name is logged as null.
            Log.d("exceptionHandler", "${context[CoroutineName]}" + " ：$e")
        }
    }

    val exceptionHandler: CoroutineExceptionHandler = LogExceptionHandler()

    /**
     * SupervisorJob keeps one failed child from cancelling the scope or its other coroutines.
     */
    val scope = CoroutineScope(SupervisorJob().plus(exceptionHandler))


    fun launch(
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> Unit
    ) {
        // Any element in the given context replaces the logging handler or supervisor that
        // tryLaunch would otherwise use.
        scope.tryLaunch(context,block = block)
    }
}
