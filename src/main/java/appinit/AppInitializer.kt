package appinit

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.therouter.TheRouter
import com.therouter.inject.SUFFIX_AUTOWIRED
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem
import java.lang.reflect.Method

/**
 * Starts the libraries the app uses, once, from the Application's hook.
 */
object AppInitializer {

    /** Route path -> activity. No route annotations exist, so the table is registered here. */
    private val routes = mapOf(
        "/app/login" to "com.quabelio.qckj.login.LoginActivity",
        "/app/login/phone" to "com.quabelio.qckj.login.LoginPhoneActivity",
        "/app/main" to "com.quabelio.qckj.MainActivity",
        "/my/download_app" to "com.quabelio.qckj.activity.DownloadAppActivity",
        "/my/exchange_bag" to "com.quabelio.qckj.activity.ExchangeBagActivity",
        "/my/exchange_bag/details" to "com.quabelio.qckj.activity.ExchangeBagDetailActivity",
        "/my/income_details" to "com.quabelio.qckj.activity.IncomeDetailActivity",
        "/my/kefu" to "com.quabelio.qckj.activity.KeFuActivity",
        "/my/apprentice" to "com.quabelio.qckj.activity.MyApprenticeActivity",
        "/my/profit" to "com.quabelio.qckj.activity.MyProfitActivity",
        "/my/promotion" to "com.quabelio.qckj.activity.MyPromotionActivity",
        "/my/rights" to "com.quabelio.qckj.activity.MyRightsActivity",
        "/my/setting" to "com.quabelio.qckj.activity.SettingActivity",
        "/my/short_video" to "com.quabelio.qckj.activity.ShortVideoActivity",
        "/my/Wallet" to "com.quabelio.qckj.activity.MyWalletActivity",
        "/withdraw/my" to "com.quabelio.qckj.activity.MyWithdrawActivity",
        "/withdraw/record" to "com.quabelio.qckj.activity.WithDrawRecordActivity",
        "/invite/st_withdraw" to "com.quabelio.qckj.activity.StWithdrawActivity",
    )

    /** Screens with a generated `*__TheRouter__Autowired` injector, which TheRouter.inject runs for them. */
    private val autowired = listOf("DownloadAppActivity", "IncomeDetailActivity", "MyWithdrawActivity")
        .map { Class.forName("com.quabelio.qckj.activity.$it") }

    /** TheRouter's injector table (internal to the library; its build plugin or its dex scan fills it). */
    @Suppress("UNCHECKED_CAST")
    private val autowiredIndex = Class.forName("com.therouter.inject.DebugOnlyKt").getMethod("getAutowiredIndex")
        .invoke(null) as HashMap<Class<*>, Method>

    fun init(app: Application) {
        Utils.init(app)
        TheRouter.init(app)
        routes.forEach { (path, className) -> addRouteItem(RouteItem(path, className, "", "")) }
        autowired.forEach {
            autowiredIndex[it] = Class.forName(it.name + SUFFIX_AUTOWIRED).getMethod("autowiredInject", Any::class.java)
        }
    }
}
