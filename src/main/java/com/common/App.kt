package com.common

import android.app.Application
import android.content.Context

/**
 * The application base. onCreate makes the instance reachable through the companion, then runs
 * the hook [onAppCreate], where subclasses start what the app uses.
 */
open class App : Application() {

    /**
     * This application as a Context, for `App.instance.context`.
     */
    val context: Context
        @JvmName("appContext") get() = this

    override fun onCreate() {
        super.onCreate()
        instance = this
        onAppCreate()
    }

    /**
     * Start-up hook, run once from onCreate after [instance] is set.
     */
    open fun onAppCreate() {
    }

    companion object {
        /**
         * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var instance: App

        val context: Context
            @JvmName("context") get() = instance

        @JvmStatic
        fun getContext(): Context = instance
    }
}
