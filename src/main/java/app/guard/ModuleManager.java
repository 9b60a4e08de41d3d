/*
 * Class-synchronized entry points to n0_2. init passes Options' base on, getLogger wraps the named
 * m0_2 in a LogWrapper or returns null, and release frees the name.
 */
package app.guard;

import android.content.Context;

import app.identity.Pgl.m0_2;
import app.identity.Pgl.n0_2;

public final class ModuleManager {

	public static synchronized LogWrapper getLogger(String name) {
		m0_2 manager = n0_2.d(name);
		return manager != null ? new LogWrapper(manager) : null;
	}

	public static synchronized boolean init(Context context, Options options) {
		return n0_2.c(context, options.getBase());
	}

	public static synchronized void release(String name) {
		n0_2.b(name);
	}
}
