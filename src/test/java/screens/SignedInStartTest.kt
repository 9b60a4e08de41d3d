package screens

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.common.utils.AppConfig
import com.quabelio.qckj.MainActivity
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Duration

/** A signed-in user who agreed before starts the app: the splash opens one main screen, its countdown no other. */
@RunWith(RobolectricTestRunner::class)
class SignedInStartTest {
    @Test
    fun splashOpensOneMainScreen() {
        SignedIn.user()
        AppConfig.isAgreement = true
        var mains = 0
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) {
                if (activity is MainActivity) mains++
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        val host = AppHost(false)
        host.start()
        // the splash's countdown reads the wall clock: run past its 15 s
        val end = System.currentTimeMillis() + 16_000
        while (System.currentTimeMillis() < end) {
            host.run(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        assertEquals(1, mains)
    }
}
