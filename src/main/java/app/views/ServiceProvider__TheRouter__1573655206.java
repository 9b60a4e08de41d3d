/*
 * Hooks into TheRouter as an Interceptor: during flow-task setup it registers an ActionDemoHandler
 * for the action_demo action, and it handles no interception requests.
 */
package app.views;

import android.content.Context;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.inject.Interceptor;

import action.ActionDemoHandler;
import com.therouter.flow.Digraph;

@Keep
public class ServiceProvider__TheRouter__1573655206 implements Interceptor {

    public static final String TAG = "Created by jdoe, and APT Version is 1.3.0-rc4.";
    public static final String THEROUTER_APT_VERSION = "1.3.0-rc4";

    /**
     * An empty JSON object, so no flow tasks are described here.
     */
    public static final String FLOW_TASK_JSON = "{}";

    @Override
    public void initFlowTask(Context ctx, Digraph taskGraph) {
        addFlowTask(ctx, taskGraph);
    }

    @Override
    public <T> T interception(Class<T> cla, Object... any) {
        // Always null, whatever class or arguments are passed.
        return null;
    }

    public static void addFlowTask(Context ctx, Digraph taskGraph){
        TheRouter.addActionInterceptor("action_demo", new ActionDemoHandler());
    }
}
