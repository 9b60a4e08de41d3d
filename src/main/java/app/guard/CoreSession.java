/*
 * Adapts a q0_2 returned by Controller.getSession to the w0_2.a_2 interface, forwarding each of
 * its four calls unchanged to the wrapped object.
 */
package app.guard;

import com.volcengine.mobsecBiz.metasec.core.q0_2;
import com.volcengine.mobsecBiz.metasec.core.w0_2;

public final class CoreSession implements w0_2.a_2 {
    /**
     * This field holds the session passed in, and this wrapper keeps no state of its own.
     */
    public final w0_2.a_2 delegate;
    public CoreSession(q0_2 session) {
        delegate = session;
    }

    @Override
    public void a(String action) {
        delegate.a(action);
    }

    @Override
    public String b() {
        return delegate.b();
    }

    @Override
    public void c(String key) {
        delegate.c(key);
    }

    @Override
    public void d(String value) {
        delegate.d(value);
    }
}
