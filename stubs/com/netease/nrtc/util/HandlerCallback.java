// Stand-in for the NetEase SDK class com.netease.nrtc.util.HandlerCallback (not served):
// only the members the files in src/main/java/com/netease call; no orientation sensor behind it (sensor stays null).
package com.netease.nrtc.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

public abstract class HandlerCallback {

    public final Object lock = new Object();
    public Sensor sensor;
    public SensorManager sensorManager;
    public final SensorListener sensorListener = new SensorListener();
    public int rate;
    public Handler handler;
    public boolean enabled;

    public HandlerCallback(Context context, Handler handler) {
        this.handler = handler;
    }

    public abstract void onStateChanged(int state);

    public static class SensorListener implements SensorEventListener {
        public void reset() {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }
}
