package action

import android.content.Context
import com.therouter.router.Navigator
import com.therouter.router.action.interceptor.ActionInterceptor

/**
 * Handles the "action_demo" router action: it only notes that the action ran and lets later handlers run too.
 */
class ActionDemoHandler : ActionInterceptor() {
    override fun handle(context: Context, navigator: Navigator): Boolean {
        android.util.Log.i("ActionDemoHandler", "action_demo " + navigator.url)
        return false
    }
}
