/*
 * Sets up the ad SDK through one shared instance. init stores the application context, the given
 * ids and the installed-app list in preferences, and makes sure a LocationHelper exists. It then
 * saves the WebView user agent on the main thread and requests the OAID. The InitCallback hears
 * the outcome through OaidListener, which reports success whether or not an OAID was obtained and
 * saves it when one arrives. An exception thrown during the synchronous steps goes to onInitError
 * instead.
 */
package tallavex

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import callback.InitCallback
import com.quabelio.qckj.yhc.base.YhcAdBaseLoader
import com.quabelio.qckj.yhc.utils.LocationHelper
import oaid.OaidCallback
import oaid.OaidHelper
import app.support.AppContext
import support.AppUtils
import app.support.LogUtil
import app.support.PrefsUtil

public class YhcInitLoader : YhcAdBaseLoader() {

    public companion object Factory {
        /**
         * instance and getInstance both return the single object created when SingletonHolder is
         * first loaded.
         */
        public val instance: YhcInitLoader
            get() = SingletonHolder.get()

        /**
         * The instance property's getter already takes the JVM name getInstance, so this function
         * is exposed to Java as obtainInstance.
         */
        @JvmName("obtainInstance")
        public fun getInstance(): YhcInitLoader = instance

        /**
         * A WebView is created only to read its default user-agent string, destroyed right away,
         * and the string is stored under "ua".
         */
        private fun saveUserAgent(context: Context) {
            val webView = WebView(context)
            val ua = webView.settings.userAgentString
            webView.destroy()
            PrefsUtil.putString(context, "ua", ua)
        }
    }

    object SingletonHolder {
        private var instance: YhcInitLoader = YhcInitLoader()
        public fun get(): YhcInitLoader {
            return instance
        }
    }

    public fun init(
            context: Context, appId: String, userId: String = "userId",
            pubid: String = "pubid", gid: String = "gid",
            apptype: String = "apptype", listener: InitCallback
    ) {
        try {
            val contexts = context.applicationContext
            AppContext.appContext = contexts

            AppUtils.init(context.applicationContext as Application)
            PrefsUtil.putString(context, "yhcAppId", appId)
            PrefsUtil.putString(context, "userId", userId)
            PrefsUtil.putString(context, "pubid", pubid)
            PrefsUtil.putString(context, "gid", gid)
            PrefsUtil.putString(context, "apptype", apptype)
            PrefsUtil.putString(context, "installedApps", AppUtils.getInstalledApps(context))
            // Double-checked locking on the LocationHelper class, so concurrent init calls build
            // only one helper.
            if (LocationHelper.instance == null) {
                synchronized(LocationHelper::class.java) {
                    if (LocationHelper.instance == null) {
                        LocationHelper.instance = LocationHelper(context)
                    }
                }
            }
            // The result of this read is discarded.
            LocationHelper.instance!!.locationParams
            //必须放在主线程调用
            Handler(Looper.getMainLooper()).post { saveUserAgent(context) }
            val oaidListener = OaidListener(context, listener)
            OaidHelper.requestOaid(context, oaidListener)
        } catch (e: Exception) {
            e.printStackTrace()
            listener.onInitError(e.message)
        }
    }

    private class OaidListener(private val context: Context, private val listener: InitCallback) : OaidCallback {

        override fun onOAIDGetComplete(oaid: String) {
            LogUtil.logError("onOAIDGetComplete>>$oaid")
            PrefsUtil.putString(context, "oaid", oaid)
            listener.onInitSuccess()
        }

        /**
         * A failed OAID lookup still counts as a successful init, and no "oaid" value is saved.
         */
        override fun onOAIDGetError(e: Exception) {
            listener.onInitSuccess()
        }
    }
}
