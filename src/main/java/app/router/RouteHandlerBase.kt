/*
 * Base for route handlers: overrides of onIntercept must call super, which returns false;
 * onNavigated does nothing, priority defaults to 5 and extras starts as an empty Bundle.
 */
package app.router

import android.content.Context
import android.os.Bundle
import androidx.annotation.CallSuper
import com.therouter.router.Navigator

// RouteHandler基类
abstract class RouteHandlerBase {

    var extras: Bundle = Bundle()

    /**
     * 处理导航，默认返回 false
     * @param context 上下文
     * @param navigator 导航器
     */
    @CallSuper
    open fun onIntercept( context: Context,navigator: Navigator): Boolean {
        return false;
    }

    open fun onNavigated(){}

    /**
     * Handler优先级，默认为 5
     */
    open val priority: Int get() = 5
}
