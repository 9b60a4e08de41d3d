package host;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The README's start command: starts the app under Robolectric as Android would, prints each screen that comes to the
 * front and each dialog it shows, and answers the agreement dialog as a user would (agree), then lets the app run.
 * Run with: mvn -B -q test -Dtest=StartApp   (-Dseconds=N for a longer run)
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The backend stand-in (stubs/backend) on a loopback port; the app's URL settings point at it.
        backend.BackendServer server = backend.BackendServer.start().useAsAppBackend();
        System.out.println("backend: " + server.baseUrl());
        // The YHC ad server stand-in (stubs/yhcserver), when a setting points an ad type at YHC (README).
        yhcserver.YhcAdServer yhc = System.getProperty("csj.custom.init") == null ? null : yhcserver.YhcAdServer.start();
        AppHost host = new AppHost(true);
        host.start();
        host.run(Duration.ofSeconds(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            TextView content = dialog.findViewById(cn.pelvano.clsz.R.id.tv_content);
            System.out.println("dialog: " + (content != null ? content.getText() : dialog));
            View ok = dialog.findViewById(cn.pelvano.clsz.R.id.tv_ok);
            if (ok != null) {
                System.out.println("user: taps " + ((TextView) ok).getText());
                ok.performClick();
            }
        }
        host.run(Duration.ofSeconds(Long.getLong("seconds", 20)));
        Activity front = host.front();
        System.out.println("front: " + (front == null ? "none" : front.getClass().getName()));
        if (yhc != null) System.out.println("YHC ad server: bids asked " + yhc.requests() + ", tracked " + yhc.events());
    }
}
