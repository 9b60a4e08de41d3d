package backend

import adconfig.AdPlatformConfig
import android.app.Activity
import android.app.Application
import com.zaldadex.service.ServiceGenerator
import network.RequestInterceptor

/**
 * One backend stand-in per test class loader: ServiceGenerator builds its Retrofit once, so every
 * test in the JVM talks to the same server, whose address the app reads from its setting.
 */
object TestBackend {
    val server: BackendServer by lazy { BackendServer.start().useAsAppBackend() }

    /** Starts the server and sets up the network layer as MyApplication does, with the setting. */
    fun network(app: Application): BackendServer {
        val s = server
        ServiceGenerator.init(app, object : AdPlatformConfig {
            override fun handle(activity: Activity) {}
            override fun getBaseUrl(): String = System.getProperty(BackendServer.BASE_URL_PROPERTY)!!
            override fun onEcpmTooLow() {}
            override fun isEnabled(): Boolean = false
        }).addInterceptor(RequestInterceptor())
        return s
    }
}
