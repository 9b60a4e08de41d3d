package com.quabelio.qckj.yhc.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;

public final class SensorHelper implements SensorEventListener {

    public interface ShakeListener {
        void onAcceleration(float acceleration, long timestamp);
        void onRotation(float rotation, long timeMillisAgo);
    }


    public static final class ListenerConfig {

        public final ShakeListener listener;
        public final float accelerationThreshold;
        public final float rotationThreshold;
        public final long windowMillis;
        public final boolean accelerationEnabled;
        public final boolean rotationEnabled;
        public final ArrayDeque<TimedValue> history = new ArrayDeque<>();

        public ListenerConfig(ShakeListener l, float accelerationThreshold, float rotationThreshold, long windowMillis) {
            this.listener = l;
            this.accelerationThreshold = accelerationThreshold;
            this.rotationThreshold = rotationThreshold;
            this.windowMillis = windowMillis;
            this.accelerationEnabled = accelerationThreshold > 0;
            this.rotationEnabled = rotationThreshold > 0;
        }

        public static final class TimedValue {
            public final float value;
            public final long timestamp;
            public TimedValue(float value, long timestamp) {
                this.value = value;
                this.timestamp = timestamp;
            }
        }
    }

    public static volatile SensorHelper instance;

    public final SensorManager sensorManager;
    public final Sensor accelerometer;
    public final Sensor gyroscope;
    public final ArrayList<ListenerConfig> listeners = new ArrayList<>();


    public SensorHelper(@NonNull Context context) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        this.gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
    }

    @NonNull
    public static SensorHelper getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (SensorHelper.class) {
                if (instance == null) {
                    instance = new SensorHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void addListener(
            @NonNull ShakeListener listener,
            float accelerationThreshold,
            float rotationThreshold,
            long windowSeconds) {
        for (ListenerConfig cfg : listeners) {
            if (cfg.listener == listener) {
                return;
            }
        }
        listeners.add(new ListenerConfig(listener, accelerationThreshold, rotationThreshold, windowSeconds * 1000L));
        updateSensorRegistration();
    }

    public void removeListener(@NonNull ShakeListener listener) {
        for (Iterator<ListenerConfig> it = listeners.iterator(); it.hasNext(); ) {
            ListenerConfig cfg = it.next();
            if (cfg.listener == listener) {
                it.remove();
                break;
            }
        }
        updateSensorRegistration();
    }

    public void updateSensorRegistration() {
        boolean needAccel = false;
        boolean needGyro = false;
        for (ListenerConfig cfg : listeners) {
            if (cfg.accelerationEnabled) needAccel = true;
            if (cfg.rotationEnabled) needGyro = true;
        }

        if (needAccel) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        } else {
            sensorManager.unregisterListener(this, accelerometer);
        }

        if (needGyro) {
            sensorManager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_UI);
        } else {
            sensorManager.unregisterListener(this, gyroscope);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            double acceleration = Math.sqrt(x * x + y * y + z * z);
            for (ListenerConfig cfg : listeners) {
                if (!cfg.accelerationEnabled) {
                    continue;
                }
                if (acceleration > cfg.accelerationThreshold) {
                    cfg.listener.onAcceleration((float) acceleration, event.timestamp);
                }
            }

        } else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            long nowMillis = System.currentTimeMillis(); // use real time for windows

            // Compute instantaneous angular speed in degrees/sec as magnitude of gyro vector
            float x = (float) Math.toDegrees(event.values[0]);
            float y = (float) Math.toDegrees(event.values[1]);
            float z = (float) Math.toDegrees(event.values[2]);
            float rotationSpeedDegPerSec = (float) Math.sqrt(z * z + (y * y + x * x));


            for (ListenerConfig cfg : listeners) {
                if (cfg.rotationThreshold <= 0) {
                    continue;
                }
                // Convert sample to delta rotation since previous sample using time delta (dt)
                if (!cfg.history.isEmpty()) {
                    long lastTs = cfg.history.getLast().timestamp;
                    long dtMillis = nowMillis - lastTs;
                    if (dtMillis <= 0) {
                        // Avoid zero or negative dt
                        continue;
                    }
                    float dtSec = dtMillis / 1000f;
                    float rotationDelta = dtSec * rotationSpeedDegPerSec; // delta in degrees
                    cfg.history.add(new ListenerConfig.TimedValue(rotationDelta, nowMillis));
                } else {
                    // First sample: no dt yet, treat as zero delta
                    cfg.history.add(new ListenerConfig.TimedValue(0.0f, nowMillis));
                }

                // Evict old samples outside time window
                while (!cfg.history.isEmpty() && (nowMillis - cfg.history.getFirst().timestamp) > cfg.windowMillis) {
                    cfg.history.removeFirst();
                }

                // Sum rotation within window
                float sumInWindow = 0f;
                for (ListenerConfig.TimedValue tv : cfg.history) {
                    sumInWindow += tv.value;
                }

                // Trigger when exceeding threshold
                if (sumInWindow >= cfg.rotationThreshold) {
                    cfg.listener.onRotation(sumInWindow, cfg.windowMillis);
                    // Clear history after triggering to prevent multiple callbacks
                    cfg.history.clear();
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // no-op
    }
}
