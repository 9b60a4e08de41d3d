package app.support

import android.app.Activity
import android.view.WindowManager

object ActivityHelper {
    /**
     * Full-screen ad page: no title, no status bar, the screen kept on.
     */
    @JvmStatic
    fun setup(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
