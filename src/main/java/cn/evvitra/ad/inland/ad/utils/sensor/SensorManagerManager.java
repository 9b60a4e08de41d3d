package cn.evvitra.ad.inland.ad.utils.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Shake detector on the accelerometer: keeps the peak of each axis and reports a shake once the
 * acceleration beyond gravity passes the threshold.
 */
public class SensorManagerManager implements SensorEventListener {

    public interface OnShakeListener {
        void onShake(boolean bySensor, EvvitraSensorPara evvitraSensorPara);
    }

    private final OnShakeListener listener;
    private final float threshold;
    private float xMax;
    private float yMax;
    private float zMax;

    public SensorManagerManager(OnShakeListener listener, float threshold) {
        this.listener = listener;
        this.threshold = threshold;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event == null || event.values == null || event.values.length < 3) return;
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        xMax = Math.max(xMax, Math.abs(x));
        yMax = Math.max(yMax, Math.abs(y));
        zMax = Math.max(zMax, Math.abs(z));
        double acc = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
        if (acc > threshold && listener != null) {
            listener.onShake(true, new EvvitraSensorPara(xMax, yMax, zMax, String.valueOf(threshold)));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
