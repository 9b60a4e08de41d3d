/*
 * Looks up a platform ID provider class by name through reflection and creates an instance with
 * its no-argument constructor; on any exception it logs the error and leaves both fields null.
 */
package com.open.ad.polyunion;

import android.annotation.SuppressLint;
import android.content.Context;

import ad.core.AdErrorLogger;

public class DeviceIdProvider {
    public final Context context;
    public Class<?> providerClass;
    public Object providerInstance;

    @SuppressLint("PrivateApi")
    public DeviceIdProvider(Context context2) {
        this.context = context2;
        try {
            this.providerClass = Class.forName("com.android.id.impl.IdProviderImpl");
            this.providerInstance = this.providerClass.newInstance();
        } catch (Exception e) {
            AdErrorLogger.logException(e);
        }
    }
}
