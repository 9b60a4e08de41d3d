package com.common.utils

import android.app.Activity
import com.blankj.utilcode.util.a_2
import com.therouter.router.Navigator

class LoginNavCallback : xa.b_2() {
    /**
     * super.a runs before a_2.d(), so the base handling always comes first.
     */
    override fun a(navigator: Navigator, activity: Activity) {
        super.a(navigator, activity)
        a_2.d()
    }
}
