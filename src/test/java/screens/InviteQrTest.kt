package screens

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import cn.pelvano.clsz.R
import com.common.App
import com.common.bean.InviteBean
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.quabelio.qckj.pop.InviteDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The invite dialog draws a QR code of the invite URL. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class InviteQrTest {
    @Test
    fun inviteDialogShowsQrOfInviteUrl() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = InviteDialog(activity, InviteBean("萤火虫用户", "T1", null, "http://127.0.0.1/invite?code=T1"))
        dialog.show()
        val code = dialog.findViewById<ImageView>(R.id.ivCode)
        SignedIn.runUntil { code.drawable is BitmapDrawable }

        val bitmap = (code.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        assertEquals("http://127.0.0.1/invite?code=T1", QRCodeReader().decode(image).text)
    }
}
