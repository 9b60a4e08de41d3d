/*
 * Reads two system settings and reports them as booleans. The accessibility check is true only
 * when the stored value is exactly 1, and it turns a missing setting into a RuntimeException. The
 * developer-options check treats any nonzero value as on and any failure as off.
 */
package com.quabelio.qckj.utils

import android.content.Context
import android.provider.Settings
import android.view.accessibility.AccessibilityManager
import com.common.App

object AccessibilityUtils {

    /**
     * 检查无障碍服务是否开启（核心工具方法）
     */
    @JvmStatic
    fun isAccessibilityEnabled(): Boolean {
        val accessibilityManager =
            App.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

        return try {
            // 读取系统设置中的无障碍开启状态
            Settings.Secure.getInt(
                dev.utils.app.ResourceUtils.getContentResolver(),
                Settings.Secure.ACCESSIBILITY_ENABLED
            ) == 1
        } catch (e: Settings.SettingNotFoundException) {
            // 读取设置失败时抛出运行时异常
            throw RuntimeException(e)
        }
    }

    /** 是否开启了开发者模式 */
    @JvmStatic
    fun isDevelopmentSettingsEnabled(): Boolean {
        try {
            // The overload with a default value returns 0 for a missing setting instead of
            // throwing, so a missing setting reads as false.
            return Settings.Secure.getInt(App.context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0
        } catch (e: Exception) {
            // 读取失败时默认返回false
            return false
        }

    }
}
