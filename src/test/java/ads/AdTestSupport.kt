package ads

import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.Utils
import com.quabelio.qckj.ad.AdManager
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the ad SDK as SplashActivity does and gives an on-screen activity with an empty ad container. */
internal object AdTestSupport {
    fun startAds() {
        Utils.init(RuntimeEnvironment.getApplication())
        var ready = false
        AdManager.init(RuntimeEnvironment.getApplication(), "test-app-id") { ready = it }
        idle(Duration.ofMillis(10))
        assertTrue("ad SDK started", ready)
    }

    fun activityWithContainer(): Pair<AppCompatActivity, FrameLayout> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        idle(Duration.ofMillis(10))
        return activity to container
    }

    fun idle(time: Duration) {
        shadowOf(Looper.getMainLooper()).idleFor(time)
    }
}
