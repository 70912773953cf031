/*
 * Receives sensor readings and stores them in lists and arrays supplied by its creator.
 * Accelerometer and gyroscope samples are appended as copies, while magnetic field strength and
 * pressure keep only the latest value, in slot 0.
 */
package app.ads;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SensorCollector implements SensorEventListener {
    public final CopyOnWriteArrayList accelValues;
    public final CopyOnWriteArrayList gyroValues;
    public final float[] pressureValues;
    public final float[] magneticValues;

    public SensorCollector(CopyOnWriteArrayList accelValues, CopyOnWriteArrayList gyroValues,
                           float[] pressureValues, float[] magneticValues) {
        this.accelValues = accelValues;
        this.gyroValues = gyroValues;
        this.pressureValues = pressureValues;
        this.magneticValues = magneticValues;
    }

    @Override public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override public void onSensorChanged(SensorEvent event) {
        // Type codes 1, 2, 4 and 6 are Android's accelerometer, magnetic field, gyroscope and
        // pressure sensors; any other type is ignored.
        switch (event.sensor.getType()) {
            case 1:
                // The values array is cloned because Android may reuse a SensorEvent for later
                // readings, which would change entries stored by reference.
                accelValues.add(event.values.clone());
                return;
            case 2:
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];
                // Stores the field's overall magnitude rather than its three axes; for example,
                // axes 3, 4 and 0 give 5.
                float magnitude = (float) Math.sqrt(
                        (x * x) + (y * y) + (z * z));
                magneticValues[0] = magnitude;
                return;
            case 4:
                gyroValues.add(event.values.clone());
                return;
            case 6:
                pressureValues[0] = event.values[0];
                return;
            default:
                return;
        }
    }
}
