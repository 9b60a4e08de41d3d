package screens

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import backend.TestBackend
import cn.pelvano.clsz.R
import com.quabelio.qckj.MainActivity
import com.quabelio.qckj.fragment.InviteFragment
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The invite tab's invite button opens the invite dialog with the user's link to the server's invite page and app. */
@RunWith(RobolectricTestRunner::class)
class InviteLinkTest {
    @Test
    fun inviteDialogCopiesTheUsersInviteLink() {
        val user = SignedIn.user()
        val app = RuntimeEnvironment.getApplication()
        val host = AppHost(false)
        val main = host.launch(Intent(app, MainActivity::class.java)) as MainActivity
        // the invite and download URLs come with the version config the main screen asks for
        val end = System.currentTimeMillis() + 10_000
        while (TestBackend.server.requests.none { it.path == "api/config/getversionConfig" } && System.currentTimeMillis() < end) {
            host.run(Duration.ofMillis(100))
        }
        host.run(Duration.ofSeconds(1))
        ((main.binding.mainTabLayout.getChildAt(0) as ViewGroup).getChildAt(2)).performClick()
        host.run(Duration.ofSeconds(1))
        (main.supportFragmentManager.fragments.first { it is InviteFragment } as InviteFragment).binding.tvInvite.performClick()
        host.run(Duration.ofSeconds(1))

        ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id.llCopyLink) != null }
            .findViewById<View>(R.id.llCopyLink).performClick()
        val base = TestBackend.server.baseUrl()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("${base}page/invite?type=team&invite_code=${user.userCode}&companycode=25&appid=2&apkurl=${base}apk/clsz.apk",
            clip.getItemAt(0).text.toString())
    }
}
