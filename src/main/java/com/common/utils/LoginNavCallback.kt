package com.common.utils

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.therouter.router.Navigator
import com.therouter.router.interceptor.NavigationCallback

class LoginNavCallback : NavigationCallback() {
    /**
     * super.onActivityCreated runs before ActivityUtils.finishAllActivitiesExceptNewest(), so the
     * base handling always comes first.
     */
    override fun onActivityCreated(navigator: Navigator, activity: Activity) {
        super.onActivityCreated(navigator, activity)
        ActivityUtils.finishAllActivitiesExceptNewest()
    }
}
