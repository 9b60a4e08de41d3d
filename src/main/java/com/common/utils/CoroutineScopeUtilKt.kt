@file:JvmName("CoroutineScopeUtilKt")

package com.common.utils

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.k2_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.u0_2

fun CoroutineScope.tryLaunch(
    context: CoroutineContext = u0_2.b(),
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // Later elements in plus replace earlier ones with the same key. The caller's context
    // therefore overrides exceptionHandler and k2_2.b().
    return this.launch(
        CoroutineScopeUtil.exceptionHandler
            .plus(k2_2.b())
            .plus(context),
        start,
        {
            block()
        })
}
