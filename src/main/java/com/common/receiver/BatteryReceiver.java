/*
 * Receives battery broadcasts and saves the current charge level from the intent extras under
 * KEY_BATTERY, where PreferenceUtils.getInt can read it later.
 */
package com.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.BatteryManager;

import com.common.utils.PreferenceUtils;

public class BatteryReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        BaseBundle bundle = intent.getExtras();
        // Broadcasts with no extras are ignored, so the stored level keeps its previous value.
        if (bundle == null){
            return;
        }
        BatteryManager batteryManager = (BatteryManager)context.getSystemService(Context.BATTERY_SERVICE);
        int chargeCounter = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER); // 电容量(当前电池使用量)

        // Bundle.getInt gives 0 for a missing extra, so a broadcast that lacks the level writes 0.
        int level = bundle.getInt(BatteryManager.EXTRA_LEVEL); //当前电量
        int scale = bundle.getInt(BatteryManager.EXTRA_SCALE); //最大电量
        int status = bundle.getInt(BatteryManager.EXTRA_STATUS); //状态
        int plugged = bundle.getInt(BatteryManager.EXTRA_PLUGGED); //插电模式
        PreferenceUtils.putInt("KEY_BATTERY", level); // 记录当前电量
    }
}
