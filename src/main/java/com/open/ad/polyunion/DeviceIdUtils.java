/*
 * Collects device, app, network and location values for ad requests and caches them in static
 * fields, backed by the preferences file "com.adx.sdk.device". init must run first: it stores the
 * SdkOptions that several getters read without a null check, and it restores saved values. Getters
 * gated by a disabled option return the option's custom value or an empty or zero result instead
 * of reading the device. Identifier getters fill their field on first success and persist it
 * through saveToPrefs or the save methods, so later calls and later process starts reuse it.
 */
package com.open.ad.polyunion;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import ad.core.AdLogger;
import ad.core.AdThreadPool;
import ad.core.IAdService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class DeviceIdUtils {
    /**
     * Set only by init; read by the getters gated on location, phone state, Android ID and
     * app-list options.
     */
    public static options.SdkOptions config;
    /**
     * Last day, as yyyyMMdd, on which canGetImeiToday returned true; loaded lazily from
     * "c_poly_config".
     */
    public static String imeiDate = "";
    /**
     * Holds whatever getImei last produced, the id it read or the custom IMEI, stored under
     * "c_sdk_imei_md5"; empty means not yet read.
     */
    public static String imeiMd5 = "";
    public static String oaidMd5 = "";
    public static String serialNumber = null;
    public static String androidIdMd5 = "";
    public static String appVersionName = "";
    public static int appVersionCode = -1;
    public static com.open.ad.cloooud.api.listener.COaidProvider oaidProvider = null;
    /**
     * null means not yet looked up; getMacAddress stores "" after a failed lookup, which then also
     * counts as cached.
     */
    public static String macAddress = null;
    public static DisplayMetrics displayMetrics = null;
    public static DisplayMetrics realDisplayMetrics = null;
    /**
     * Only init sets these, from saved preferences, and only when width, height and density are
     * all positive.
     */
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    public static float screenDensity = 0.0f;
    /**
     * Index 0 is longitude and 1 is latitude; created once by fetchLocation and then updated in
     * place by its listeners.
     */
    public static double[] location = null;
    public static Address address = null;
    public static android.content.SharedPreferences prefs = null;
    public static String userAgent = "";
    public static String channel = "";

    public static boolean isXiaomi() {
        return android.os.Build.MANUFACTURER.toLowerCase().contains("xiaomi");
    }

    /**
     * Returns the shared array at once without waiting for a fix: {0, 0} until a listener writes
     * its first update, after which holders of the array see new values because it is mutated in
     * place. The array is assigned before the permission check, so a call without permission
     * caches {0, 0} and later calls return it without registering listeners, even once permission
     * is granted.
     */
    @SuppressLint({"MissingPermission"})
    public static double[] fetchLocation(final Context context) {
        if (!config.isLocationEnabled()) {
            if (location == null) {
                location = new double[]{0.0d, 0.0d};
            }
            return location;
        }
        if (location != null) {
            return location;
        }
        location = new double[]{0.0d, 0.0d};
        if (!AdUtil.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION") && !AdUtil.hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION")) {
            return location;
        }
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService("location");
            // Updates are requested at most every 60000 ms and 100 m of movement, delivered on the
            // main looper; each one also starts an address lookup on the thread pool.
            locationManager.requestLocationUpdates("gps", 60000L, 100.0f, new support.LocationListenerAdapter() {
                @Override
                public void onLocationChanged(@NonNull Location newLocation) {
                    DeviceIdUtils.getCachedLocation()[0] = newLocation.getLongitude();
                    DeviceIdUtils.getCachedLocation()[1] = newLocation.getLatitude();
                    DeviceIdUtils.refreshAddress(context);
                    AdLogger.error("cloooud_GPS, longitude=" + DeviceIdUtils.getCachedLocation()[0] + ",Latitude=" + DeviceIdUtils.getCachedLocation()[1]);
                }
            }, Looper.getMainLooper());
            locationManager.requestLocationUpdates("network", 60000L, 100.0f, new support.LocationListenerAdapter() {
                @Override
                public void onLocationChanged(@NonNull Location newLocation) {
                    DeviceIdUtils.getCachedLocation()[0] = newLocation.getLongitude();
                    DeviceIdUtils.getCachedLocation()[1] = newLocation.getLatitude();
                    DeviceIdUtils.refreshAddress(context);
                    AdLogger.error("cloooud_NET, longitude=" + DeviceIdUtils.getCachedLocation()[0] + ",Latitude=" + DeviceIdUtils.getCachedLocation()[1]);
                }
            }, Looper.getMainLooper());
        } catch (Exception ignored) {
        }
        return location;
    }

    /**
     * Checks run in order: a disabled option returns the custom IMEI, a cached non-empty value is
     * returned, a missing READ_PHONE_STATE returns the empty cache, and otherwise the device is
     * read at most once per day. Every device read caches its result, even "", and since the day's
     * allowance is already spent, an empty result stays empty until the next day.
     */
    @SuppressLint({"MissingPermission"})
    public static String getImei(Context context) {
        String deviceId;
        if (!config.isPhoneStateEnabled()) {
            return config.getCustomImei();
        }
        if (AdUtil.isNotEmpty(imeiMd5)) {
            return imeiMd5;
        }
        if (!AdUtil.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
            return imeiMd5;
        }
        // Placed after the cheaper checks so the daily allowance is not used up when no read would
        // happen.
        if (!canGetImeiToday(context)) {
            return "";
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService("phone");
        try {
            deviceId = context.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") != -1 ? telephonyManager.getDeviceId() : "";
        } catch (Exception e) {
            AdLogger.warn("getDeviceIdException: " + e.getMessage());
            deviceId = "";
        }
        // getDeviceId may return null; the fallback asks slot 1 through getSlotDeviceId, which
        // returns "" rather than null.
        if (deviceId == null) {
            deviceId = getSlotDeviceId(context, 1);
        }
        // A 14-digit id is replaced by a 15-digit one from any slot, if one is found.
        if (!TextUtils.isEmpty(deviceId) && deviceId.length() == 14) {
            // getImei(int) is tried per slot first; with two slots, a 15-character id in slot 0
            // ends the search before slot 1. Only if none qualifies does a second pass try
            // getDeviceId(int) per slot. If neither finds one, the 14-character id is kept.
            boolean found = false;
            try {
                // Reflection runs on the runtime TelephonyManager class; any failure, such as a
                // missing method, is logged and leaves deviceId unchanged.
                Class<?> managerClass = Class.forName(telephonyManager.getClass().getName());
                java.lang.reflect.Method phoneCountMethod = managerClass.getMethod("getPhoneCount", new Class[0]);
                phoneCountMethod.setAccessible(true);
                int phoneCount = ((Integer) phoneCountMethod.invoke(telephonyManager, new Object[0])).intValue();
                java.lang.reflect.Method getImeiMethod = managerClass.getMethod("getImei", Integer.TYPE);
                getImeiMethod.setAccessible(true);
                int slot = 0;
                while (true) {
                    if (slot < phoneCount) {
                        String imei = (String) getImeiMethod.invoke(telephonyManager, Integer.valueOf(slot));
                        if (imei != null && !imei.equals("") && imei.length() == 15) {
                            deviceId = imei;
                            found = true;
                            break;
                        }
                        slot++;
                    } else {
                        break;
                    }
                }
            } catch (Exception e) {
                AdLogger.warn("getDeviceIdException: " + e.getMessage());
            }
            if (!found) {
                try {
                    Class<?> managerClass = Class.forName(telephonyManager.getClass().getName());
                    java.lang.reflect.Method phoneCountMethod = managerClass.getMethod("getPhoneCount", new Class[0]);
                    phoneCountMethod.setAccessible(true);
                    int phoneCount = ((Integer) phoneCountMethod.invoke(telephonyManager, new Object[0])).intValue();
                    String slotDeviceId = "";
                    for (int slot = 0; slot < phoneCount; slot++) {
                        java.lang.reflect.Method getDeviceIdMethod = TelephonyManager.class.getMethod("getDeviceId", Integer.TYPE);
                        getDeviceIdMethod.setAccessible(true);
                        slotDeviceId = (String) getDeviceIdMethod.invoke(telephonyManager, Integer.valueOf(slot));
                        if (slotDeviceId != null && !slotDeviceId.equals("") && slotDeviceId.length() == 15) {
                            deviceId = slotDeviceId;
                            break;
                        }
                    }
                } catch (Exception e) {
                    AdLogger.warn("getDeviceIdException: " + e.getMessage());
                }
            }
        }
        String result = deviceId != null ? deviceId : "";
        imeiMd5 = result;
        return result;
    }

    /**
     * Returns the installed "com.huawei.hwid" package's versionName, or "" when the package is
     * absent or the lookup throws.
     */
    public static String getHmsVersion(Context context) {
        try {
            android.content.pm.PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.huawei.hwid", 0);
            AdLogger.info("Current HMS APK version: " + packageInfo.versionName);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same lookup as getHmsVersion but for "com.huawei.appmarket", with the same log text and ""
     * on failure.
     */
    public static String getHuaweiAppMarketVersion(Context context) {
        try {
            android.content.pm.PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.huawei.appmarket", 0);
            AdLogger.info("Current HMS APK version: " + packageInfo.versionName);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * getImei already caches its result; saveImeiMd5 then persists it when prefs exists. Returns
     * "" rather than null.
     */
    public static String getImeiMd5(Context context) {
        if (!config.isPhoneStateEnabled()) {
            return config.getCustomImei();
        }
        if (!AdUtil.isNotEmpty(imeiMd5)) {
            String imei = getImei(context);
            if (AdUtil.isNotEmpty(imei)) {
                saveImeiMd5(imei);
            }
        }
        String result = imeiMd5;
        return result == null ? "" : result;
    }

    /**
     * Returns the subscriber id, or "" when the option is off, the permission is missing, the call
     * throws or it returns null.
     */
    public static String getImsi(Context context) {
        if (!config.isPhoneStateEnabled()) {
            return "";
        }
        String subscriberId = null;
        android.telephony.TelephonyManager telephonyManager = (android.telephony.TelephonyManager) context.getSystemService("phone");
        if (AdUtil.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
            try {
                subscriberId = telephonyManager.getSubscriberId();
            } catch (Throwable ignored) {
            }
        }
        return subscriberId != null ? subscriberId : "";
    }

    /**
     * Looks only at the interface named wlan0 and joins each byte as two lowercase hex digits with
     * colons, so bytes 0x0A and 0xFF give "0a:ff". The result is cached even when empty, so a
     * failed lookup is not retried in this process, but saveToPrefs skips an empty value and init
     * then leaves the field null, so the next start tries again.
     */
    public static String getMacAddress(Context context) {
        String mac = "";
        if (!config.isPhoneStateEnabled()) {
            return config.getCustomMac();
        }
        String cached = macAddress;
        if (cached != null) {
            return cached;
        }
        try {
            if (AdUtil.hasPermission(context, "android.permission.ACCESS_WIFI_STATE")) {
                Iterator<NetworkInterface> it = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
                while (it.hasNext()) {
                    NetworkInterface networkInterface = it.next();
                    if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
                        byte[] hardwareAddress = networkInterface.getHardwareAddress();
                        if (hardwareAddress != null) {
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < hardwareAddress.length; i++) {
                                // %02x on a Byte prints its unsigned value, so -1 becomes "ff".
                                sb.append(String.format("%02x", Byte.valueOf(hardwareAddress[i])));
                                if (i < hardwareAddress.length - 1) {
                                    sb.append(":");
                                }
                            }
                            mac = sb.toString();
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            AdLogger.error("DeviceUtil", "Error getting MAC address", e);
        }
        macAddress = mac;
        saveToPrefs("mac", mac != null ? mac : "");
        String result = macAddress;
        return result != null ? result : "";
    }

    /**
     * totalMem is in bytes, so dividing by 1024 gives KiB: 4294967296 becomes 4194304.
     */
    public static long getTotalMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem / 1024;
    }

    /**
     * Fills the cache on the first call with a non-null context; a null context before that
     * returns null, and afterwards the cached metrics are returned even if the display changed.
     */
    public static DisplayMetrics getCachedDisplayMetrics(Context context) {
        if (context != null && displayMetrics == null) {
            displayMetrics = new DisplayMetrics();
            ((WindowManager) context.getApplicationContext().getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
        }
        return displayMetrics;
    }

    /**
     * Uncached: returns fresh metrics on every call, or default zero-valued metrics for a null
     * context.
     */
    public static DisplayMetrics createDisplayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        if (context == null) {
            return metrics;
        }
        ((WindowManager) context.getApplicationContext().getSystemService("window")).getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * getRealMetrics reports the full display without subtracting system decorations; cached after
     * the first call, which needs a non-null context.
     */
    public static DisplayMetrics getRealDisplayMetrics(Context context) {
        if (realDisplayMetrics == null) {
            realDisplayMetrics = new DisplayMetrics();
            ((WindowManager) context.getApplicationContext().getSystemService("window")).getDefaultDisplay().getRealMetrics(realDisplayMetrics);
        }
        return realDisplayMetrics;
    }

    public static int getScreenHeightPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenHeightDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Pixels divided by density, truncated: 2400 px at density 3.0 gives 800, and 2340 px at
        // 2.75 gives 850.
        return (int) (metrics.heightPixels / metrics.density);
    }

    public static int getScreenWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (metrics.widthPixels / metrics.density);
    }

    // Type 1 marks an IMEI, 10 an OAID and 0 neither.
    public static android.util.Pair<Integer, String> getDeviceIdWithType(Context context) {
        // Order is cached IMEI, cached OAID, a fresh getImei read, then getOaid. A fresh IMEI is
        // saved here; a fresh OAID is only kept in memory because getOaid already persists it. Any
        // Throwable, including one from a null config, falls through to type 0.
        try {
            if (AdUtil.isNotEmpty(imeiMd5)) {
                return new android.util.Pair<>(1, imeiMd5);
            }
            if (AdUtil.isNotEmpty(oaidMd5)) {
                return new android.util.Pair<>(10, oaidMd5);
            }
            String imei = getImei(context);
            if (AdUtil.isNotEmpty(imei)) {
                saveImeiMd5(imei);
                return new android.util.Pair<>(1, imeiMd5);
            }
            String oaid = getOaid();
            if (AdUtil.isNotEmpty(oaid)) {
                oaidMd5 = oaid;
                return new android.util.Pair<>(10, oaidMd5);
            }
        } catch (Throwable ignored) {
        }
        return new android.util.Pair<>(0, "");
    }

    /**
     * Moves the Geocoder lookup off the caller's thread; the location listeners call this on the
     * main looper.
     */
    public static void refreshAddress(Context context) {
        AdThreadPool.execute(() -> resolveAddress(context));
    }

    /**
     * location[1] is latitude and location[0] is longitude, matching the write order in the
     * listeners. Geocoder may do a blocking network lookup, so the listeners run it on the pool
     * through refreshAddress.
     */
    public static void resolveAddress(Context context) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            // A null location or an empty result list throws and is caught, leaving the previous
            // address in place; only the first match is kept.
            List<Address> addresses = geocoder.getFromLocation(location[1], location[0], 1);
            address = addresses.get(0);
            AdLogger.error("cloooud_ADDRESS, address = " + address.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null only when both cls and target are null; with cls null and a target set,
     * getDeclaredMethod throws NullPointerException. Only methods declared on cls itself are
     * found, not inherited ones. With no target, cls is passed as receiver, which Method.invoke
     * ignores for static methods.
     */
    public static Object invokeMethod(String name, Class<?>[] parameterTypes, Object[] args, Class<?> cls, Object target) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (cls == null && target == null) {
            return null;
        }
        Method declaredMethod = cls.getDeclaredMethod(name, parameterTypes);
        declaredMethod.setAccessible(true);
        return target == null ? declaredMethod.invoke(cls, args) : declaredMethod.invoke(target, args);
    }

    /**
     * Slot 0 reads the default TelephonyManager when READ_PHONE_STATE is granted. Any other slot
     * tries four sources in turn, each only while deviceId is still null: a TelephonyManager built
     * for slot 1, that manager's getSubscriberInfo(1) token, a MediaTek TelephonyManagerEx (slot
     * 0's id before slot 1's), and MSimTelephonyManager with the requested slot. Failures are
     * swallowed, and null becomes "".
     */
    public static String getSlotDeviceId(Context context, int slot) {
        String deviceId = null;
        if (slot == 0) {
            try {
                android.telephony.TelephonyManager telephonyManager = (android.telephony.TelephonyManager) context.getSystemService("phone");
                deviceId = context.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") != -1 ? telephonyManager.getDeviceId() : null;
            } catch (Exception ignored) {
            }
        } else {
            try {
                // The slot argument is not used here; the constructor is always given 1, as is
                // getSubscriberInfo below.
                deviceId = ((android.telephony.TelephonyManager) TelephonyManager.class.getDeclaredConstructor(Context.class, Integer.TYPE).newInstance(context, 1)).getDeviceId();
            } catch (Exception ignored) {
                deviceId = null;
            }
            if (deviceId == null) {
                try {
                    android.telephony.TelephonyManager manager = (android.telephony.TelephonyManager) TelephonyManager.class.getDeclaredConstructor(Context.class).newInstance(context);
                    IAdService service = (IAdService) invokeMethod("getSubscriberInfo", new Class[]{Integer.TYPE}, new Object[]{1}, TelephonyManager.class, manager);
                    if (service != null) {
                        deviceId = service.getToken();
                    }
                } catch (Exception ignored) {
                }
            }
            if (deviceId == null) {
                try {
                    Class<?> mediatekClass = Class.forName("com.mediatek.telephony.TelephonyManagerEx");
                    Object mediatekManager = mediatekClass.getConstructor(Context.class).newInstance(context);
                    Method method = mediatekClass.getMethod("getDeviceId", Integer.TYPE);
                    String firstId = (String) method.invoke(mediatekManager, 0);
                    String secondId = (String) method.invoke(mediatekManager, 1);
                    if (firstId != null) {
                        deviceId = firstId;
                    } else if (secondId != null) {
                        deviceId = secondId;
                    }
                } catch (Exception ignored) {
                }
            }
            if (deviceId == null) {
                try {
                    Class<?> msimClass = Class.forName("android.telephony.MSimTelephonyManager");
                    Object msimManager = msimClass.getConstructor(new Class[0]).newInstance(new Object[0]);
                    deviceId = (String) invokeMethod("getDeviceId", new Class[]{Object.class, Integer.TYPE}, new Object[]{context.getSystemService("phone_msim"), Integer.valueOf(slot)}, msimClass, msimManager);
                } catch (Exception ignored) {
                }
            }
        }
        return deviceId == null ? "" : deviceId;
    }

    /**
     * Sets config and the OAID provider first, then restores saved values, each only if non-empty
     * or, for screen size, only if all three are positive. An IMEI is read at start-up only below
     * API 29, with READ_PHONE_STATE and no saved value, which also spends that day's
     * canGetImeiToday allowance. fetchLocation runs last so it sees the new config.
     */
    public static void init(Context context, options.SdkOptions sdkOptions, com.open.ad.cloooud.api.listener.COaidProvider provider) {
        config = sdkOptions;
        oaidProvider = provider;
        prefs = context.getSharedPreferences("com.adx.sdk.device", 0);
        String savedMac = prefs.getString("mac", null);
        if (AdUtil.isNotEmpty(savedMac)) {
            macAddress = savedMac;
        }
        int savedWidth = prefs.getInt("screen_width", -1);
        int savedHeight = prefs.getInt("screen_height", -1);
        float savedDensity = prefs.getFloat("screen_density", -1.0f);
        if (savedWidth > 0 && savedHeight > 0 && savedDensity > 0.0f) {
            screenWidth = savedWidth;
            screenHeight = savedHeight;
            screenDensity = savedDensity;
        }
        String savedSerial = prefs.getString("serialno", null);
        if (AdUtil.isNotEmpty(savedSerial)) {
            serialNumber = savedSerial;
        }
        String savedAndroidId = prefs.getString("androidid_md5", null);
        if (AdUtil.isNotEmpty(savedAndroidId)) {
            androidIdMd5 = savedAndroidId;
        }
        String savedImei = prefs.getString("c_sdk_imei_md5", null);
        String savedOaid = prefs.getString("c_sdk_oaid_md5", null);
        if (AdUtil.isNotEmpty(savedImei)) {
            imeiMd5 = savedImei;
        }
        if (AdUtil.isNotEmpty(savedOaid)) {
            oaidMd5 = savedOaid;
        }
        if (AdUtil.hasPermission(context, "android.permission.READ_PHONE_STATE") && Build.VERSION.SDK_INT < 29 && !AdUtil.isNotEmpty(imeiMd5)) {
            String imei = getImei(context);
            if (AdUtil.isNotEmpty(imei)) {
                imeiMd5 = imei;
                saveImeiMd5(imei);
            }
        }
        fetchLocation(context);
    }

    /**
     * Does nothing before init sets prefs or for an empty value; apply writes asynchronously.
     */
    public static void saveToPrefs(String key, String value) {
        if (prefs != null && AdUtil.isNotEmpty(value)) {
            android.content.SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    public static void setChannel(String value) {
        if (AdUtil.isNotEmpty(value)) {
            channel = value;
        }
    }

    // True at most once per calendar day; the last day is kept in preferences.
    public static boolean canGetImeiToday(Context context) {
        // Compares today's yyyyMMdd string with the stored one; imeiDate is reloaded only while
        // blank. The first call on a new day stores today and returns true, and later calls that
        // day return false. commit writes synchronously, so a restart later the same day still
        // sees the stored day.
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        android.content.SharedPreferences sharedPreferences = context.getSharedPreferences("c_poly_config", 0);
        if (!isNotBlank(imeiDate)) {
            imeiDate = sharedPreferences.getString("can_get_imei", "");
        }
        boolean canGet = !today.equals(imeiDate);
        if (canGet) {
            imeiDate = today;
            android.content.SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("can_get_imei", today);
            editor.commit();
        }
        return canGet;
    }

    /**
     * Whitespace-only strings count as blank.
     */
    public static boolean isNotBlank(String value) {
        return value != null && !"".equals(value.trim());
    }

    /**
     * Before init, prefs is null and "" is returned without reading Build.BRAND. Otherwise a saved
     * brand wins, and the first call saves Build.BRAND.
     */
    public static String getBrand() {
        String brand = "";
        try {
            if (!config.isPhoneStateEnabled()) {
                return "";
            }
            if (prefs != null) {
                brand = prefs.getString("brand", null);
                if (AdUtil.isNotEmpty(brand)) {
                    return brand;
                }
                brand = android.os.Build.BRAND;
                saveToPrefs("brand", brand);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return brand;
    }

    /**
     * Caches the Settings.Secure ANDROID_ID value itself and saves it under "androidid_md5". A
     * null value or a throw gives "", and an empty cache is read again on the next call.
     */
    public static String getAndroidId(Context context) {
        if (!config.isAndroidIdEnabled()) {
            return config.getCustomAndroidId();
        }
        if (AdUtil.isNotEmpty(androidIdMd5)) {
            return androidIdMd5;
        }
        try {
            androidIdMd5 = Settings.Secure.getString(context.getContentResolver(), "android_id");
            saveToPrefs("androidid_md5", androidIdMd5);
        } catch (Throwable ignored) {
        }
        String result = androidIdMd5;
        return result == null ? "" : result;
    }

    public static void setUserAgent(String value) {
        if (AdUtil.isNotEmpty(value)) {
            userAgent = value;
        }
    }

    /**
     * Reads the ro.miui.ui.version.name property through the hidden SystemProperties.get via
     * reflection; any reflection failure returns "".
     */
    public static String getMiuiVersion() {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            return (String) cls.getDeclaredMethod("get", String.class).invoke(cls, "ro.miui.ui.version.name");
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * Returns all installed package names joined by commas, such as "a.b,c.d", or "" when the
     * app-list option is off.
     */
    public static String getInstalledPackageNames(Context context) {
        if (!config.isAppListEnabled()) {
            return "";
        }
        ArrayList arrayList = new ArrayList();
        List<android.content.pm.PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(128);
        for (int i = 0; i < installedPackages.size(); i++) {
            arrayList.add(installedPackages.get(i).packageName);
        }
        return String.join(",", arrayList);
    }

    /**
     * Sets the in-memory value only when prefs exists, so before init the value is neither cached
     * nor saved.
     */
    public static void saveImeiMd5(String value) {
        if (prefs != null && AdUtil.isNotEmpty(value)) {
            imeiMd5 = value;
            android.content.SharedPreferences.Editor editor = prefs.edit();
            editor.putString("c_sdk_imei_md5", imeiMd5);
            editor.apply();
        }
    }

    public static String getAppName(Context context) {
        android.content.pm.PackageManager packageManager = context.getPackageManager();
        try {
            return (String) packageManager.getApplicationLabel(packageManager.getPackageInfo(context.getPackageName(), 0).applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Unlike saveImeiMd5, this does not set the field; callers assign oaidMd5 themselves.
     */
    public static void saveOaidMd5(String value) {
        if (prefs != null && AdUtil.isNotEmpty(value)) {
            android.content.SharedPreferences.Editor editor = prefs.edit();
            editor.putString("c_sdk_oaid_md5", value);
            editor.apply();
        }
    }

    /**
     * Sources in order: the custom value when disabled, the in-memory value, the saved preference,
     * then the provider. The provider's result is cached and saved even when empty, but an empty
     * value fails the isNotEmpty check, so the provider is asked again on the next call. With no
     * provider, the value read from prefs is written back, which saveOaidMd5 skips when empty.
     */
    public static String getOaid() {
        String oaid;
        if (!config.isPhoneStateEnabled()) {
            return config.getCustomOaid();
        }
        if (AdUtil.isNotEmpty(oaidMd5)) {
            return oaidMd5 != null ? oaidMd5 : "";
        }
        android.content.SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            oaidMd5 = sharedPreferences.getString("c_sdk_oaid_md5", null);
        }
        if (TextUtils.isEmpty(oaidMd5)) {
            com.open.ad.cloooud.api.listener.COaidProvider provider = oaidProvider;
            if (provider != null) {
                oaid = provider.getOaid();
                oaidMd5 = oaid;
                saveOaidMd5(oaid);
                oaid = oaidMd5;
                return oaid != null ? oaid : "";
            }
        }
        oaid = oaidMd5;
        saveOaidMd5(oaid);
        oaid = oaidMd5;
        return oaid != null ? oaid : "";
    }

    /**
     * Picks the store package by manufacturer, checking Huawei or Honor first, then Xiaomi, then
     * Oppo; any other maker, a missing package or a lookup error gives "1.0.0".
     */
    public static String getAppStoreVersion(Context context) {
        String packageName;
        if (isHuawei()) {
            packageName = "com.huawei.appmarket";
        } else if (isXiaomi()) {
            packageName = "com.xiaomi.appmarket";
        } else if (isOppo()) {
            packageName = "com.heytap.market";
        } else {
            return "1.0.0";
        }
        try {
            android.content.pm.PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            AdLogger.info("App Store APK version: " + packageInfo.versionName);
            return packageInfo.versionName;
        } catch (Exception e) {
            return "1.0.0";
        }
    }

    public static android.util.Pair<String, Integer> getAppVersion(Context context) {
        // Reloads while the name is empty or the code is still -1; on failure those values are
        // returned and the next call retries.
        if (!AdUtil.isNotEmpty(appVersionName) || appVersionCode < 0) {
            try {
                android.content.pm.PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384);
                appVersionName = packageInfo.versionName;
                appVersionCode = packageInfo.versionCode;
            } catch (Throwable ignored) {
            }
        }
        return new android.util.Pair<>(appVersionName, Integer.valueOf(appVersionCode));
    }

    public static String getSerialNumber() {
        // Build.SERIAL passes through AdFileNames.of before being cached and saved under
        // "serialno"; once a non-empty form is saved, init restores it and this branch is skipped
        // on later starts.
        if (android.text.TextUtils.isEmpty(serialNumber)) {
            serialNumber = android.os.Build.SERIAL;
            String encoded = ad.core.AdFileNames.of(serialNumber);
            serialNumber = encoded;
            saveToPrefs("serialno", encoded);
        }
        return serialNumber;
    }

    /**
     * Six random digits that end a bid request id, so two requests in the same millisecond differ.
     */
    public static String getRequestIdSuffix() {
        // nextInt(900000) yields 0 to 899999, so the sum runs from 100000 to 999999.
        return String.valueOf(100000 + new java.util.Random().nextInt(900000));
    }

    /**
     * getNetworkOperator gives the operator code as digits, so "12345" becomes 12345; an empty
     * string or other parse failure gives 0, as does a disabled option.
     */
    public static int getNetworkOperatorCode(Context context) {
        if (!config.isPhoneStateEnabled()) {
            return 0;
        }
        try {
            return Integer.parseInt(((android.telephony.TelephonyManager) context.getSystemService("phone")).getNetworkOperator());
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * Honor devices count as Huawei here.
     */
    public static boolean isHuawei() {
        String lowerCase = android.os.Build.MANUFACTURER.toLowerCase();
        return lowerCase.contains("huawei") || lowerCase.contains("honor");
    }

    /**
     * Returns 1 for a connected ConnectivityManager.TYPE_WIFI network and, for TYPE_MOBILE, maps
     * TelephonyManager.getNetworkType in groups: 13 (NETWORK_TYPE_LTE) gives 4, and any code not
     * listed, such as 20 (NETWORK_TYPE_NR), gives 0. No active or connected network, another
     * connection type, or any Throwable also gives 0.
     */
    @SuppressLint({"MissingPermission"})
    public static int getNetworkType(Context context) {
        android.telephony.TelephonyManager telephonyManager = (android.telephony.TelephonyManager) context.getSystemService("phone");
        try {
            android.net.NetworkInfo activeNetworkInfo = ((android.net.ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected()) {
                if (activeNetworkInfo.getType() == 1) {
                    return 1;
                }
                if (activeNetworkInfo.getType() == 0) {
                    switch (telephonyManager.getNetworkType()) {
                        case 1:
                        case 2:
                        case 4:
                        case 7:
                        case 11:
                            return 2;
                        case 3:
                        case 5:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                        case 12:
                        case 14:
                        case 15:
                            return 3;
                        case 13:
                            return 4;
                        default:
                            return 0;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return 0;
    }

    public static boolean isOppo() {
        return android.os.Build.MANUFACTURER.toLowerCase().contains("oppo");
    }

    /**
     * Returns the live array, or null before fetchLocation has run.
     */
    public static double[] getCachedLocation() {
        return location;
    }

    public static Address getAddress() {
        return address;
    }
}
