/*
 * Checks and requests runtime permissions through XXPermissions, and also reports GPS status and
 * opens the location settings screen. The storage and location request helpers both go through
 * requestPermissions. That method turns the library's granted and denied callbacks into the
 * caller's optional lambdas and toasts. isGpsEnabled reads from the app-wide App.context, so it
 * needs no caller context.
 */
package com.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import com.common.App
import com.common.ext.ToastExt
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

object PermissionUtils {
    //APP相关权限
    private val storagePermissions = arrayOf(
        Permission.WRITE_EXTERNAL_STORAGE,
        Permission.READ_EXTERNAL_STORAGE
    )

    fun isStorageGranted(activity: Activity): Boolean {
        return XXPermissions.isGrantedPermissions(activity, storagePermissions)
    }

    fun isGranted(activity: Activity, vararg permissions: String): Boolean {
        return XXPermissions.isGrantedPermissions(activity, permissions)
    }

    fun isGpsEnabled(): Boolean {
        val locationManager =
            App.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun openLocationSettings(ctx: Context) {
        // Pass an Activity context: the intent carries no new-task flag.
        ctx.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    fun requestExternal(
        activity: Activity,
        success: () -> Unit = {},
        fail: (() -> Unit)? = null
    ) {
        requestPermissions(activity, storagePermissions, success, fail)
    }

    fun requestLocation(
        activity: Activity,
        success: () -> Unit,
        fail: (() -> Unit)? = null,
        callback: (() -> Unit)? = null
    ) {
        // Fine and coarse are requested together; success runs only if both are granted, while a
        // partial grant ends at the toast branch in onGranted.
        val locationPermissions =
            arrayOf(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
        // The positional nulls leave mulSuccessCallback and doNotAskAgainCallback unset.
        requestPermissions(
            activity,
            locationPermissions,
            success,
            fail,
            null,
            callback,
            null
        )
    }

    fun requestPermissions(
        activity: Activity,
        permissions: Array<String>,
        success: (() -> Unit)? = null,
        fail: (() -> Unit)? = null,
        mulSuccessCallback: ((List<String>) -> Unit)? = null,
        callback: (() -> Unit)? = null,//申请结束的回调，无论成功或失败
        doNotAskAgainCallback: (() -> Unit)? = null
    ) {
        // Guards callback so it fires at most once per request, even if both onGranted and
        // onDenied are called.
        var request: Boolean = false
        XXPermissions.with(activity)
            .permission(permissions)
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    if (!request) {
                        request = true
                        callback?.invoke()
                    }
                    // On a permanent denial a supplied doNotAskAgainCallback replaces the default
                    // toast and settings screen. The elvis branch runs only when that callback is
                    // null, because invoke() returns Unit, which is never null.
                    if (doNotAskAgain) {
                        doNotAskAgainCallback?.invoke() ?: run {
                            ToastExt.show("被永久拒绝授权，请手动授予权限")
                            XXPermissions.startPermissionActivity(activity, permissions)
                        }
                    } else {
                        // Supplying doNotAskAgainCallback also silences the generic failure toast,
                        // but fail still runs.
                        if (doNotAskAgainCallback == null) {
                            ToastExt.show("获取权限失败")
                        }
                        fail?.invoke()
                    }
                }

                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // mulSuccessCallback receives the granted list before the all-granted check,
                    // so it also sees partial grants.
                    mulSuccessCallback?.invoke(permissions)
                    if (!request) {
                        request = true
                        callback?.invoke()
                    }
                    // On a partial grant success is skipped; the denied part reaches the caller
                    // only through onDenied's fail or permanent-denial path.
                    if (!allGranted) {
                        ToastExt.show("获取部分权限成功，但部分权限未正常授予")
                        return
                    }
                    success?.invoke()
                }
            })
    }

}
