package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import backend.BackendServer;
import cn.pelvano.clsz.R;
import com.common.utils.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The start: launcher -> agreement dialog -> countdown -> sign-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start().useAsAppBackend();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private Dialog agreement(AppHost host) {
        Activity splash = host.start();
        assertEquals("com.quabelio.qckj.SplashActivity", splash.getClass().getName());
        host.run(Duration.ofMillis(500));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void acceptingStoresTheChoiceAndTheCountdownOpensLogin() {
        AppHost host = new AppHost(false);
        agreement(host).findViewById(R.id.tv_ok).performClick();
        assertTrue(AppConfig.INSTANCE.isAgreement());
        // the two splash ads, or at the latest the 15 s countdown, move on
        host.run(Duration.ofSeconds(16));
        assertEquals("com.quabelio.qckj.login.LoginActivity", host.front().getClass().getName());
    }

    @Test
    public void decliningLeavesTheApp() {
        AppHost host = new AppHost(false);
        agreement(host).findViewById(R.id.tv_cancel).performClick();
        host.run(Duration.ofMillis(500));
        assertFalse(AppConfig.INSTANCE.isAgreement());
        assertTrue(host.front() == null || host.front().isFinishing());
    }
}
