/*
 * Adapts an m0_2 returned by ModuleManager.getLogger to the n0_2.pgla interface. Each of its three
 * methods forwards its arguments to the wrapped object and returns that object's result unchanged.
 */
package app.guard;

import java.util.Map;

import app.identity.Pgl.m0_2;
import app.identity.Pgl.n0_2;

public final class LogWrapper implements n0_2.pgla {
    public final n0_2.pgla delegate;
    public LogWrapper(m0_2 manager) {
        delegate = manager;
    }

    @Override
    public void a(String str) {
        delegate.a(str);
    }

    @Override
    public Map<String, String> b(String key, byte[] bytes) {
        return delegate.b(key, bytes);
    }

    @Override
    public void c(String message) {
        delegate.c(message);
    }
}
