package support

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * App facts the YHC ad requests carry.
 */
object AppUtils {
    private var application: Application? = null

    @JvmStatic
    fun init(app: Application) {
        application = app
    }

    /**
     * The package names of the user-installed apps, comma separated.
     */
    @JvmStatic
    fun getInstalledApps(context: Context): String = runCatching {
        context.packageManager.getInstalledPackages(0)
            .filter { (it.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_SYSTEM == 0 }
            .joinToString(",") { it.packageName }
    }.getOrDefault("")
}
