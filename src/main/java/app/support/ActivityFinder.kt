package app.support

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils

object ActivityFinder {
    @JvmStatic
    fun findCurrentActivity(): Activity? = ActivityUtils.getTopActivity()
}
