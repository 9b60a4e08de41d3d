/*
 * Static entry points to the w0_2 runtime. init passes Config's base to w0_2.d. If that succeeds
 * and the "controllable" setting equals "ON", init registers an ActivityTracker on the
 * application, so every activity pause and resume calls reportPause or reportResume. getSession
 * wraps a named q0_2 in a CoreSession, and release frees that name. These methods are synchronized
 * on the class, so init, getSession and release never run at the same time.
 */
package app.guard;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import com.volcengine.mobsecBiz.matrix.a_2;
import com.volcengine.mobsecBiz.metasec.core.q0_2;
import com.volcengine.mobsecBiz.metasec.core.w0_2;

import app.identity.p2_2;

public final class Controller {

	public static void reportPause() {
		boolean flag = w0_2.a;
		SparseArray<p2_2.a_2> typesMapper = p2_2.a;
        a_2.a(67108868, 0, 0L, null, null);
        return;
	}

	public static void reportResume() {
		boolean flag = w0_2.a;
		SparseArray<p2_2.a_2> typesMapper = p2_2.a;
        a_2.a(67108869, 0, 0L, null, null);
        return;
	}

	public static synchronized CoreSession getSession(String name) {
		q0_2 session = w0_2.e(name);
		// Returns null when w0_2.e finds no session for the name, so callers must check the
		// result.
		return session != null ? new CoreSession(session) : null;
	}

	public static synchronized boolean init(Context context, Config metasecConfig) {
		boolean d = w0_2.d(context, metasecConfig.getBase());
		// On failure it returns false before reading any setting, so no tracker is registered.
		if (!d) {
            return d;
        }
		String b = metasecConfig.getValue("controllable");
		// The comparison is case-sensitive, so a missing value or any value other than "ON" leaves
		// lifecycle reporting off.
		if (b != null && b.equals("ON")) {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new ActivityTracker());
        }
		return d;
	}

	public static synchronized void release(String name) {
		w0_2.g(name);
	}

	public static final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

		public final void onActivityCreated(Activity activity, Bundle bundle) {
		}

		public final void onActivityDestroyed(Activity activity) {
		}

		public final void onActivityPaused(Activity activity) {
			reportPause();
		}

		public final void onActivityResumed(Activity activity) {
			reportResume();
		}

		public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
		}

		public final void onActivityStarted(Activity activity) {
		}

		public final void onActivityStopped(Activity activity) {
		}
	}
}
