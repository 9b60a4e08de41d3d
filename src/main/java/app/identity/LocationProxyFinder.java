/*
 * Checks the location manager for whether its inner service object is a dynamic proxy. It finds
 * the system service, scans the fields declared on its runtime class for the first value whose
 * class's first interface has the given name, and reports the field name, class name and a proxy
 * flag, or a negative code at the step that failed.
 */
package app.identity;

import android.content.Context;
import android.location.LocationManager;

import com.volcengine.mobsecBiz.matrix.Bridge;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

public final class LocationProxyFinder {
    public static ErrorReport findProxy(final Context context, String supName) {
        final LocationManager locationManager;
        try {
            // The service name comes from the native bridge; a failed lookup or cast gives -11, a
            // null service -10.
            Object service = context.getSystemService((String) Bridge.call(16777217, 0, 0L, "", new byte[0]));
            if (service == null) {
                return ErrorReport.ofCode(-10);
            }
            locationManager = (LocationManager) service;
        } catch (Throwable e) {
            return ErrorReport.ofCode(-11);
        }
        Class<?> cls = locationManager.getClass();
        // Only fields of the runtime class itself are scanned, not those inherited from
        // superclasses.
        Field[] fields = cls.getDeclaredFields();
        if (fields == null) {
            return ErrorReport.ofCode(-20);
        }
        Object managerService = null;
        Field managerServiceField = null;
        for (Field field : fields) {
            field.setAccessible(true);
            Object value;
            try {
                value = field.get(locationManager);
            } catch (IllegalAccessException e) {
                return ErrorReport.ofCode(-21);
            }
            // Null and String values are skipped; only the first interface of each value's class
            // is compared.
            if (value != null && !(value instanceof String)) {
                Class<?>[] interfaces = value.getClass().getInterfaces();
                if (interfaces != null && interfaces.length != 0 && supName.equals(interfaces[0].getName())) {
                    managerService = value;
                    managerServiceField = field;
                    break;
                }
            }
        }
        if (managerService == null) {
            return ErrorReport.ofCode(-22);
        }
        Class<?> klass = managerService.getClass();
        boolean isProxy = managerService instanceof Proxy;
        // Message is the field name, data the implementation class name, and the code 1 for a
        // java.lang.reflect.Proxy instance or 0 otherwise.
        return new ErrorReport(managerServiceField.getName(), klass.getName(), isProxy ? 1 : 0);
    }

    /**
     * Turns anything thrown by findProxy, such as a SecurityException from setAccessible, into a
     * report with code -100.
     */
    public static ErrorReport findProxySafe(final Context context, String supName) {
        try {
            return findProxy(context, supName);
        } catch (Throwable e) {
            return ErrorReport.ofError(e);
        }
    }
}
