/*
 * Records whether the latest proximity reading lies below the sensor's maximum range and logs it.
 */
package com.valtavio.mnld.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.util.Log;

public class PSensorEventListener implements SensorEventListener {
    private final Sensor sensor;
    private boolean near;

    public PSensorEventListener(Context context, Sensor sensor) {
        this.sensor = sensor;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The sensor given at construction supplies the range; without one, the event's own sensor
        // does. A reading of 0 against a range of 5 counts as near, 5 as far.
        Sensor s = sensor != null ? sensor : event.sensor;
        if (s == null || event.values == null || event.values.length == 0) {
            return;
        }
        near = event.values[0] < s.getMaximumRange();
        Log.d("PSensor", "near=" + near);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
