package com.common.utils

import android.app.Activity
import androidx.fragment.app.Fragment
import com.therouter.TheRouter
import com.therouter.router.Navigator

/**
 * @describe TheRouter 
 */
fun Activity.navigateIncomeDetails(winType: String = "1", tabPos: Int = 0) {
    // With the defaults, win_type is "1" and the first tab, index 0, opens.
    TheRouter.build("/my/income_details")
        .z("win_type", winType)
        .w("tab_pos", tabPos)
        .u(this)
}

fun Activity.openCustomerService() {
    navigateWithCallback("/my/kefu")
}

fun Activity.navigateWithdraw(withdrawType: String = "1") {
    TheRouter.build("/withdraw/my")
        .z("withdraw_type", withdrawType)
        .u(this)
}

/**
 * callback runs inside b after super.b; with a null callback this only navigates.
 */
fun Activity.navigateWithCallback(path: String, callback: (() -> Unit)? = null) {
    TheRouter.build(path)
        .r(this, object : xa.b_2() {
            override fun b(navigator: Navigator) {
                super.b(navigator)
                callback?.invoke()
            }
        })
}

/**
 * Passes the fragment itself rather than its activity.
 */
fun Fragment.navigateFragment(path: String) {
    TheRouter.build(path).v(this)
}
