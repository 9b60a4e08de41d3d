package app.ads

import adconfig.AdPlatformConfig
import android.app.Activity
import com.common.utils.AgreementRouter
import event.EventBus

class ExternalAdHandler : AdPlatformConfig {
    override fun handle(activity: Activity) {
        AgreementRouter.navigate()
    }
    override fun getBaseUrl(): String {
        return "https://ads.example/"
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
