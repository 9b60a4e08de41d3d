package com.quabelio.qckj.login

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import backend.TestBackend
import cn.pelvano.clsz.wxapi.WXEntryActivity
import com.common.utils.user.UserControl
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelmsg.SendAuth
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * WeChat sign-in: the WeChat app (a host program) answers the auth request by starting
 * WXEntryActivity with a SendAuth response, sent the way the WeChat SDK sends its messages; the
 * WeChat web API and the backend are the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class WeChatLoginTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Runs the main looper while the network threads answer, until an activity is started or 10 s. */
    private fun nextStarted(): Intent? {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun authResponseSignsInAndOpensMain() {
        TestBackend.server
        UserControl.saveToken("")
        val host = AppHost(false)
        host.launch(Intent(app, LoginActivity::class.java))

        val bundle = Bundle()
        SendAuth.Resp().apply { code = "c42"; state = app.packageName }.toBundle(bundle)
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXEntryActivity::class.java.name
            token = ConstantsAPI.Token.WX_TOKEN_VALUE_MSG
            content = "weixin://sendresp?appid=YOUR_WX_APP_ID"
            this.bundle = bundle
        })
        host.launch(nextStarted()!!)

        assertEquals("com.quabelio.qckj.MainActivity", nextStarted()?.component?.className)
        assertEquals("wx_c42", TestBackend.server.userByToken(UserControl.getCachedToken())?.openid)
    }
}
