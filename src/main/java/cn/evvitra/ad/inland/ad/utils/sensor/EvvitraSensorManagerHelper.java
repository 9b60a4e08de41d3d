package cn.evvitra.ad.inland.ad.utils.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registers shake listeners on the accelerometer and removes them again.
 */
public class EvvitraSensorManagerHelper {
    /** Acceleration beyond gravity (m/s^2) that counts as a shake. */
    public static final float SHAKE_THRESHOLD = 12f;

    private static final EvvitraSensorManagerHelper INSTANCE = new EvvitraSensorManagerHelper();

    private final Map<SensorManagerManager.OnShakeListener, SensorManagerManager> detectors = new ConcurrentHashMap<>();
    private SensorManager sensorManager;

    public static EvvitraSensorManagerHelper getInstance() {
        return INSTANCE;
    }

    public void registerShakeListener(Context context, SensorManagerManager.OnShakeListener listener) {
        if (context == null || listener == null || detectors.containsKey(listener)) return;
        sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) return;
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor == null) return;
        SensorManagerManager detector = new SensorManagerManager(listener, SHAKE_THRESHOLD);
        detectors.put(listener, detector);
        sensorManager.registerListener(detector, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    public void unregisterShakeListener(SensorManagerManager.OnShakeListener listener) {
        if (listener == null) return;
        SensorManagerManager detector = detectors.remove(listener);
        if (detector != null && sensorManager != null) {
            sensorManager.unregisterListener(detector);
        }
    }
}
