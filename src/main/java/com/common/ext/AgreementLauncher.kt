/*
 * Opens WebActivity on an agreement page, building the page URL from the requested type and a
 * company name that is put into the query.
 */
package com.common.ext

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.common.web.WebActivity

object AgreementLauncher {

    /**
     * 打开协议页面
     */
    fun openAgreement(context: Context, type: Int) {
        val intent = Intent(context, WebActivity::class.java)
        var mCompanyName: String = "Example Media Co."
        if (TextUtils.isEmpty(mCompanyName)) {
            //公司名称为空时使用备用名称
            mCompanyName = "Example Studio Co."
        }
        // Types 2 and 3 differ only in the type query value (1 and 2); any other type still starts
        // WebActivity, but with no url extra.
        if (type == 2) {
            intent.putExtra(
                "url",
                "https://agreement.example/?type=1&hideBar=false&appName=萤火虫&companyName=" + mCompanyName + "&email=联系我们：contact@agreement.example"
            )
        } else if (type == 3) {
            intent.putExtra(
                "url",
                "https://agreement.example/?type=2&hideBar=false&appName=萤火虫&companyName=" + mCompanyName + "&email=联系我们：contact@agreement.example"
            )
        }
        context.startActivity(intent)
    }
}
