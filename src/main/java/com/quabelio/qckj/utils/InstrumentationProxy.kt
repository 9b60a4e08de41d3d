/*
 * Subclasses Instrumentation and keeps the instance it was built with in a private field.
 */
package com.quabelio.qckj.utils

import android.app.Instrumentation

/**
 * 持有原始 Instrumentation 的代理
 */
class InstrumentationProxy(private val mInstrumentation: Instrumentation) : Instrumentation() {
    private val proxyName = "InstrumentationProxy"
}
