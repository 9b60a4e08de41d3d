/*
 * Sends the user to the login route and opens the user or privacy agreement page in WebActivity.
 * Login navigation uses LoginNavCallback, and the agreement page is chosen by a flag that sets a
 * query value in a fixed URL.
 */
package com.common.utils

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.common.web.WebActivity
import com.therouter.TheRouter

/**
 * @describe 用户协议统一管理
 */
object AgreementRouter {
    fun routeLogin(activity: AppCompatActivity? = null) {
        LogUtils.infoWithTag("=======", "routeLogin: =======" )
        // LoginNavCallback finishes every activity except the newest once the login screen is
        // created, so login is left as the only screen.
        TheRouter.build("/app/login").navigation(null as android.content.Context?, LoginNavCallback())
    }

    fun openAgreement(context: Context, isUserAgreement: Boolean = true) {
        val intent = Intent(context, WebActivity::class.java)
        var companyName = "示例集团"
        if (TextUtils.isEmpty(companyName)) {
            companyName = "样例集团"
        }
        // The two URLs differ only in the type parameter: true gives type=1, false gives type=2.
        val url = if (isUserAgreement) {
            "https://terms.example/?type=1&hideBar=false&appName=萤火虫&companyName=$companyName&email=联系我们：contact@mail.example"
        } else {
            "https://terms.example/?type=2&hideBar=false&appName=萤火虫&companyName=$companyName&email=联系我们：contact@mail.example"
        }
        // The page address is passed to WebActivity under the extra key "url".
        intent.putExtra("url", url)
        context.startActivity(intent)
    }
}
