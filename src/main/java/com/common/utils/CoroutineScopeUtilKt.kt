@file:JvmName("CoroutineScopeUtilKt")

package com.common.utils

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

fun CoroutineScope.tryLaunch(
    context: CoroutineContext = Dispatchers.IO,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // Later elements in plus replace earlier ones with the same key. The caller's context
    // therefore overrides exceptionHandler and SupervisorJob().
    val supervisor = SupervisorJob(this.coroutineContext[Job])
    return this.launch(
        CoroutineScopeUtil.exceptionHandler
            .plus(supervisor)
            .plus(context),
        start,
        {
            block()
        }).also { supervisor.complete() }
}
