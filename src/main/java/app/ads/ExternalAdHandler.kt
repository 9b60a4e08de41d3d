package app.ads

import adconfig.AdPlatformConfig
import android.app.Activity
import com.common.utils.AgreementRouter
import org.greenrobot.eventbus.EventBus

class ExternalAdHandler : AdPlatformConfig {
    override fun handle(activity: Activity) {
        AgreementRouter.routeLogin()
    }
    override fun getBaseUrl(): String {
        // A setting (system property) points the app at another backend, e.g. the local stand-in.
        return System.getProperty("clsz.base_url", "https://ads.example/")
    }
    override fun onEcpmTooLow() {
        // Subscribers must match this exact string.
        EventBus.getDefault().post("ECPM_TOO_LOW")
    }
    /**
     * Always reports disabled, whatever the other overrides do.
     */
    override fun isEnabled(): Boolean {
        return false
    }
}
