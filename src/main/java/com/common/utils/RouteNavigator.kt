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
        .withString("win_type", winType)
        .withInt("tab_pos", tabPos)
        .navigation(this)
}

fun Activity.openCustomerService() {
    navigateWithCallback("/my/kefu")
}

fun Activity.navigateWithdraw(withdrawType: String = "1") {
    TheRouter.build("/withdraw/my")
        .withString("withdraw_type", withdrawType)
        .navigation(this)
}

/**
 * callback runs inside onArrival after super.onArrival; with a null callback this only navigates.
 */
fun Activity.navigateWithCallback(path: String, callback: (() -> Unit)? = null) {
    TheRouter.build(path)
        .navigation(this, object : com.therouter.router.interceptor.NavigationCallback() {
            override fun onArrival(navigator: Navigator) {
                super.onArrival(navigator)
                callback?.invoke()
            }
        })
}

/**
 * Passes the fragment itself rather than its activity.
 */
fun Fragment.navigateFragment(path: String) {
    TheRouter.build(path).navigation(this)
}
