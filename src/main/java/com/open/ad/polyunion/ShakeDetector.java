/*
 * Detects a shake from accelerometer events and builds a small shake prompt view with a rocking
 * icon. The constructor maps a shake level to an acceleration threshold, fixes the window at 2000
 * ms and the needed count at 2, and looks up the SensorManager. After setShakeListener and
 * registerSensor, onSensorChanged counts readings where any axis exceeds the threshold and calls
 * onShake once two such readings come close enough together; unregisterSensor stops delivery.
 * createShakeView and startRotateAnimation are static and do not depend on detection.
 */
package com.open.ad.polyunion;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.open.ad.R;

import ad.core.AdLogger;

import java.util.Arrays;

public class ShakeDetector implements SensorEventListener {
    public Context context;
    public long lastShakeTime = 0;
    public ShakeListener listener = null;
    public SensorManager sensorManager = null;
    public long shakeIntervalMs;
    public int shakeCount = 0;
    public int requiredShakes;
    /**
     * Compared against each axis's absolute acceleration in m/s².
     */
    public int threshold;

    public interface ShakeListener {
        void onShake(boolean x, float[] values);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    public ShakeDetector(Context context, int shakeProductMode) {
        this.threshold = mapShakeLevel(shakeProductMode);
        this.context = context;
        this.shakeIntervalMs = 2000;
        this.requiredShakes = 2;
        initSensorManager();
    }

    // Maps the shake level to an acceleration threshold; unknown levels use 12.
    public final int mapShakeLevel(int shakeProductMode) {
        // Higher values need harder shakes: level 1 needs more than 15 on some axis, level 5 only
        // more than 10.
        switch (shakeProductMode) {
            case 0:
            case 3:
            default:
                return 12;
            case 1:
                return 15;
            case 2:
                return 13;
            case 4:
                return 11;
            case 5:
                return 10;
        }
    }

    public final void initSensorManager() {
        // "sensor" is the value of Context.SENSOR_SERVICE.
        this.sensorManager = (SensorManager) this.context.getSystemService("sensor");
    }

    public void setShakeListener(ShakeListener listener) {
        this.listener = listener;
    }

    public void unregisterSensor() {
        this.sensorManager.unregisterListener(this);
    }

    public void registerSensor() {
        // Sensor type 1 is TYPE_ACCELEROMETER and rate 3 is SENSOR_DELAY_NORMAL. Call
        // setShakeListener first, since onSensorChanged calls the listener without a null check.
        this.sensorManager.registerListener(this, this.sensorManager.getDefaultSensor(1), 3);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Events from any sensor other than the accelerometer are ignored.
        if (sensorEvent.sensor.getType() != 1) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        // A gap over 2000 ms since the last over-threshold reading resets the count. With
        // threshold 12, readings of |x| 14 at t=0 and t=1500 fire onShake, while at t=0 and t=2500
        // the second reading starts a new count at 1.
        if (currentTime - this.lastShakeTime > this.shakeIntervalMs) {
            this.shakeCount = 0;
        }
        float[] values = sensorEvent.values;
        float ax = values[0];
        float ay = values[1];
        float az = values[2];
        float ax2 = Math.abs(ax);
        // A reading counts only if some axis strictly exceeds the threshold; gravity alone, about
        // 9.8 on one axis, stays below every level's threshold.
        if (ax2 <= this.threshold && Math.abs(ay) <= this.threshold && Math.abs(az) <= this.threshold) {
            return;
        }
        AdLogger.info("摇一摇晃动回调-- 晃动达到阈值 ->" + Arrays.toString(values));
        this.lastShakeTime = currentTime;
        int i = this.shakeCount + 1;
        this.shakeCount = i;
        // After firing, count and time are reset, so the next shake needs two fresh readings.
        if (i >= this.requiredShakes) {
            this.shakeCount = 0;
            this.lastShakeTime = 0L;
            this.listener.onShake(true, values);
        }
    }

    /**
     * Builds a vertical, horizontally centred layout holding a 30 dp rotating icon above 10 sp
     * text with a 6 dp top margin; dp sizes are scaled by the cached display density.
     */
    public static LinearLayout createShakeView(Context context) {
        float scale = DeviceIdUtils.getCachedDisplayMetrics(context).density;
        LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(1);
        ImageView iconImageView = new ImageView(context);
        iconImageView.setImageResource(R.mipmap.c_icon_shake);
        startRotateAnimation(iconImageView);
        int iconSize = (int) (30.0f * scale);
        LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        rootLayout.setGravity(1);
        rootLayout.addView(iconImageView, iconLayoutParams);
        TextView textView = new TextView(context);
        textView.setText(R.string.c_shake_text);
        textView.setTextColor(context.getResources().getColor(R.color.c_shake_text_color));
        textView.setTextSize(10.0f);
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        textLayoutParams.topMargin = (int) (6.0f * scale);
        rootLayout.addView(textView, textLayoutParams);
        return rootLayout;
    }

    public static void startRotateAnimation(View iconImageView) {
        // Swings between -10 and 10 degrees about the view's centre (RELATIVE_TO_SELF 0.5), 500 ms
        // per swing, repeating forever in REVERSE mode so the icon rocks back and forth.
        RotateAnimation rotateAnimation = new RotateAnimation(-10.0f, 10.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration(500L);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setRepeatMode(2);
        iconImageView.clearAnimation();
        iconImageView.startAnimation(rotateAnimation);
    }
}
