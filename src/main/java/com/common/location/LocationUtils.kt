/*
 * Keeps the app's stored location fresh through the AMap location client. firstRun gets location
 * permission, plus an enabled GPS when permission had to be requested, then posts message 1 to the
 * main-thread handler. Each handled message starts one one-shot location request and schedules the
 * next in five minutes. Results are stored in AppConfig, and a failed fix schedules a retry after
 * 30 seconds.
 */
package com.common.location

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.common.App
import com.common.ext.runTask
import com.common.ext.showToast
import com.common.utils.AppConfig
import com.common.utils.LogUtils
import com.common.utils.MainThreadUtils
import com.common.utils.PermissionUtils

object LocationUtils {

    /**
     * Created on first access, which happens inside startLocation, so the result listener is
     * attached before the first request starts.
     */
    val mLocationClient: AMapLocationClient by lazy { createLocationClient() }

    fun startLocation() {
        runTask {
            val option = AMapLocationClientOption()
            // One-shot mode gives a single result per startLocation; repeated fetches come from
            // the handler, not from the client.
            option.setOnceLocation(true)
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving)
            option.setNeedAddress(true)
            mLocationClient.setLocationOption(option)
            mLocationClient.startLocation()
        }
    }

    fun handleLocationResult(it: AMapLocation) {
        if (it.errorCode == AMapLocation.LOCATION_SUCCESS) {
            LogUtils.info("获取地址--->" + it.address)
            AppConfig.latitude = it.latitude.toString()
            AppConfig.longitude = it.longitude.toString()
            AppConfig.address = it.address
        } else {
            // When this retry fires, handleMessage clears the pending five-minute message, so a
            // failure at t=0 gives a retry at 30 s and the next regular fetch at 5 min 30 s.
            handler.sendEmptyMessageDelayed(1, 30 * 1000L)
        }
    }

    val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Clearing every pending message keeps at most one run scheduled, whether this message
            // came from the periodic timer, a failure retry or firstRun.
            removeCallbacksAndMessages(null)
            MainThreadUtils.runWhenIdle { startLocation() }
            sendEmptyMessageDelayed(1, 5 * 60 * 1000L)
        }
    }

    fun checkLocationPermission(activity: Activity, callback: () -> Unit) {
        if (PermissionUtils.isGranted(activity, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)) {
            callback.invoke()
        } else {
            PermissionUtils.requestLocation(activity, {
                // GPS is checked only after a fresh grant; an already granted permission calls
                // back even with the location switch off.
                if (PermissionUtils.isGpsEnabled()) {
                    callback()
                } else {
                    // Here the callback is never called and the user is sent to the system
                    // location settings instead.
                    showToast("请打开定位开关")
                    PermissionUtils.openLocationSettings(activity)
                }
            })
        }
    }

    fun firstRun(activity: Activity) {
        requestLocation(activity) {
            handler.sendEmptyMessage(1)
        }
    }

    fun createLocationClient(): AMapLocationClient {
        val ma = AMapLocationClient(App.context)
        ma.setLocationListener { handleLocationResult(it) }
        return ma
    }

    fun requestLocation(activity: Activity, callback: ((Boolean) -> Unit)?) {
        checkLocationPermission(activity) {
            // The callback only ever receives true, and only once permission is granted.
            callback?.invoke(true)
        }
    }

}
