// Stand-in for the OAID (MSA device identifier) SDK's start call, oaid.AdReporter.init (only the members the app calls).
package oaid;

import android.content.Context;

public class AdReporter {
    private static boolean started;

    public static void init(Context context) {
        started = true;
    }
}
