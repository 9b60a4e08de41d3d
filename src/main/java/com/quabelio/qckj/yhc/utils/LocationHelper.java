package com.quabelio.qckj.yhc.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.HashMap;

import app.support.LogUtil;
import app.support.PrefsUtil;

public final class LocationHelper {
    public static volatile LocationHelper instance;
    public final Context context;
    public final Handler handler;
    public final LocationManager locationManager;

    public LocationHelper(@NonNull Context context) {
        this.context = context.getApplicationContext();
        this.handler = new Handler(Looper.getMainLooper());
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    @NonNull
    public HashMap<String, String> getLocationParams() {
        HashMap<String, String> m = new HashMap<>();
        try {
            String geo = PrefsUtil.getString(context, "geo");
            if (TextUtils.isEmpty(geo)) {
                requestLocation();
            } else {
                String[] splits = geo.split(",");
                if ((System.currentTimeMillis() - Long.parseLong(splits[0])) > (3 * 60 * 1000)) {
                    requestLocation();
                }
                m.put("llt", splits[0]);
                m.put("lat", splits[1]);
                m.put("lon", splits[2]);
                m.put("lalo_type", "1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    public void requestLocation() {
        boolean hasFine;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            hasFine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        } else {
            int fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
            int coarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
            hasFine = (fine == PackageManager.PERMISSION_GRANTED) || (coarse == PackageManager.PERMISSION_GRANTED);
        }
        if (!hasFine) {
            LogUtil.logError("LocationUtils == Location permissions not granted");
            return;
        }

        boolean gpsEnabled = locationManager != null
                && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        if (!gpsEnabled) {
            LogUtil.logError("LocationUtils == Location services disabled");
            return;
        }

        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setPowerRequirement(Criteria.POWER_HIGH);
        final String bestProvider = locationManager.getBestProvider(criteria, true);
        if (bestProvider == null) {
            LogUtil.logError("LocationUtils == No available location provider");
            return;
        }

        final LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                handler.removeCallbacksAndMessages(null);
                String latLng = location.getTime() + "," + location.getLatitude() + "," + location.getLongitude();
                PrefsUtil.putString(context, "geo", latLng);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
                handler.removeCallbacksAndMessages(null);
                LogUtil.logError("LocationUtils == Location provider disabled: " + provider);
            }
        };

        handler.postDelayed(() -> {
            locationManager.removeUpdates(listener);
            onLocationTimeout();
        }, 15000L);

        try {
            locationManager.requestSingleUpdate(bestProvider, listener, Looper.getMainLooper());
        } catch (SecurityException e) {
            handler.removeCallbacksAndMessages(null);
            LogUtil.logError("LocationUtils == SecurityException: " + e.getMessage());
        }
    }

    public void onLocationTimeout() {
        handler.removeCallbacksAndMessages(null);
        LogUtil.logError("LocationUtils == Location request timeout");
    }

}
