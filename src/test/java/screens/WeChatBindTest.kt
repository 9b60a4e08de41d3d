package screens

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import backend.TestBackend
import cn.pelvano.clsz.wxapi.WXEntryActivity
import com.common.utils.user.UserControl
import com.quabelio.qckj.MainActivity
import com.quabelio.qckj.activity.MyWithdrawActivity
import com.quabelio.qckj.login.LoginActivity
import com.quabelio.qckj.login.LoginPhoneActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelmsg.SendAuth
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** After a phone sign-in, WeChat's answer to the withdraw screen's binding binds the signed-in user. */
@RunWith(RobolectricTestRunner::class)
class WeChatBindTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun weChatAnswerBindsThePhoneUser() {
        val server = TestBackend.server
        UserControl.saveToken("")
        val host = AppHost(false)
        val login = host.launch(Intent(app, LoginActivity::class.java)) as LoginActivity
        login.binding.e.performLongClick()
        SignedIn.runUntil(host) { host.front() is LoginPhoneActivity }
        val phone = host.front() as LoginPhoneActivity
        phone.binding.phoneEt.setText("13800000002")
        phone.binding.codeEt.setText("654321")
        phone.binding.btnLogin.performClick()
        SignedIn.runUntil(host) { host.front() is MainActivity }
        val session = UserControl.getCachedToken()
        val withdraw = host.launch(Intent(app, MyWithdrawActivity::class.java).putExtra("withdraw_type", "1")) as MyWithdrawActivity
        SignedIn.settle()

        // WeChat answers the binding's auth request by starting WXEntryActivity with a SendAuth response
        val bundle = Bundle()
        SendAuth.Resp().apply { code = "b7"; state = app.packageName }.toBundle(bundle)
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXEntryActivity::class.java.name
            token = ConstantsAPI.Token.WX_TOKEN_VALUE_MSG
            content = "weixin://sendresp?appid=YOUR_WX_APP_ID"
            this.bundle = bundle
        })
        SignedIn.runUntil(host) { server.userByMobile("13800000002").openid != null }
        // a sign-in answering the same reply would have switched the session by now
        SignedIn.settle()

        assertEquals("wx_b7", server.userByMobile("13800000002").openid)
        assertEquals(session, UserControl.getCachedToken())
        // the withdraw screen now shows the bound account instead of the bind button
        assertTrue(withdraw.binding.I.isVisible)
        assertFalse(withdraw.binding.d.isVisible)
    }
}
