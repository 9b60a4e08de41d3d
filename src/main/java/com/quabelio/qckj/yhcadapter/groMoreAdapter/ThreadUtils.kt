/*
 * Routes work onto either a shared pool of four background threads or the Android main thread, so
 * callers need not track which thread they are on. runOnMainThread first asks
 * isAndroidEnvironment, then isMainThread, and either runs the block inline or posts it through
 * the lazily built main-looper Handler. Background blocks are wrapped so that a thrown Exception
 * is printed instead of escaping the pool.
 */
package com.quabelio.qckj.yhcadapter.groMoreAdapter

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

object ThreadUtils {

    val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private val executor : Executor = Executors.newFixedThreadPool(4)


    // 捕获异常并打印
    private fun runBlockSafely(block: () -> Unit) {
        // Only Exception is caught here, so an Error still escapes the pooled task.
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    // 检查是否是 Android 环境
    fun isAndroidEnvironment(): Boolean {
        return try {
            Class.forName("android.os.Build")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    // 判断当前线程是否是主线程
    fun isMainThread(): Boolean {
        return if (isAndroidEnvironment()) {
            Looper.getMainLooper().thread == Thread.currentThread()
        } else {
            true // JVM 模式下，假定始终在主线程
        }
    }

    /**
     * 执行后台任务
     */
    fun runOnBackground(block: () -> Unit) {
        executor.execute {
            runBlockSafely(block)
        }
    }

    /**
     * 强制在主线程上执行操作。如果不在主线程，则将其调度到主线程执行。
     */
    fun runOnMainThread(block: () -> Unit) {
        if (isAndroidEnvironment()) {
            if (isMainThread()) {
                block() // 在主线程直接执行
            } else {
                mainHandler.post(block) // 调度到主线程执行
            }
        } else {
            // JVM 环境，视为主线程
            block()
        }
    }
}
