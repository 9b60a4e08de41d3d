/*
 * Process-wide holder for a device id that an IdFetcher delivers asynchronously through a
 * callback. The first getInstance call builds the holder and starts the fetch; later readers get
 * whatever value the callback has stored, or null until it arrives.
 */
package app.identity;

import android.content.Context;
import android.os.Build;

import com.volcengine.mobsecBiz.matrix.Bridge;

public final class DeviceIdHolder {

    /**
     * Read in the constructor, so it only affects the first instance created.
     */
    public static volatile boolean enabled = true;

    public static volatile DeviceIdHolder instance;
    public String v = null;
    public IdFetcher holder;

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads. The context of later calls is ignored.
     */
    public static DeviceIdHolder getInstance(final Context context) {
        if (instance == null) {
            synchronized (DeviceIdHolder.class) {
                if (instance == null) {
                    instance = new DeviceIdHolder(context);
                }
            }
        }
        return instance;
    }

    public DeviceIdHolder(final Context c) {
        try {
            // The callback may run on another thread, and v is not volatile, so readers might
            // briefly see a stale value.
            holder = new IdFetcher(new IdFetcher.Callback() {
                @Override
                public void onResult(String did) {
                    DeviceIdHolder.setCachedValue(DeviceIdHolder.this, did);
                }
            });
            // The id is only fetched on API level 32 and below
            if (enabled && Build.VERSION.SDK_INT <= 32) {
                holder.fetch(c);
            }
            String message = (String) Bridge.call(16777217, 0, 0L, "", new byte[0]);
        } catch (Throwable t) {
            String message = (String) Bridge.call(16777217, 0, 0L, "", new byte[0]);
        }
    }

    public static void setCachedValue(DeviceIdHolder target, String value) {
        target.v = value;
    }

    /**
     * Null until the fetch callback has run.
     */
    public String getCachedValue() {
        return v;
    }
}
