package com.common.utils

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.g0_2
import kotlinx.coroutines.k2_2
import kotlinx.coroutines.u0_2

object CoroutineScopeUtil {

    /**
     * Only logs the exception with context[g0_2.b]; nothing is rethrown.
     */
    private class LogExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, e: Throwable) {
            Log.d("exceptionHandler", "${context[g0_2.b]}" + " ：$e")
        }
    }

    val exceptionHandler: CoroutineExceptionHandler = LogExceptionHandler()

    /**
     * The scope carries exceptionHandler, so uncaught failures in its root coroutines are logged.
     */
    val scope = CoroutineScope(k2_2.b().plus(exceptionHandler))


    fun launch(
        context: CoroutineContext = u0_2.b(),
        block: suspend CoroutineScope.() -> Unit
    ) {
        scope.tryLaunch(context,block = block)
    }
}
