package sensor.shake;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import logging.Logger;

/**
 * The listener reads values[0..2] from each event, so it expects the three-axis values of an
 * accelerometer.
 */
public abstract class ShakeDetector implements SensorEventListener {

    /**
     * The threshold for recognizing a shake, in units of gravity.
     */
    private static final float SHAKE_THRESHOLD_GRAVITY = 2.7f;

    /**
     * The minimum time between two shakes. Shakes closer than this are ignored.
     */
    private static final long MIN_TIME_BETWEEN_SHAKES_MILLIS = 300L;

    /**
     * The maximum time between two shakes. A longer gap resets the shake count.
     */
    private static final long MAX_TIME_BETWEEN_SHAKES_MILLIS = 1500L;

    /**
     * The number of shakes consecutively received.
     */
    public int shakeCount;

    /**
     * The last time that shake was triggered.
     */
    public long lastShakeTime;

    /**
     * onShake fires for every counted shake, not only after several. For example, peaks at t,
     * t+200, t+1000 and t+2600 ms count 1, ignored, 2, then 1 again.
     */
    @Override
    public final void onSensorChanged(SensorEvent event) {
        // The accelerometer values received in meters/sec2, converted to units of gravity.
        float x = event.values[0] / SensorManager.GRAVITY_EARTH;
        float y = event.values[1] / SensorManager.GRAVITY_EARTH;
        float z = event.values[2] / SensorManager.GRAVITY_EARTH;

        // Calculate the magnitude of the acceleration.
        float rms = (float) Math.sqrt(x * x + y * y + z * z);
        // The magnitude includes gravity, so a device at rest reads about 1. Only readings above
        // 2.7 count.
        if (rms <= SHAKE_THRESHOLD_GRAVITY) {
            return;
        }

        // Get the current time.
        long now = SystemClock.elapsedRealtime();

        // Preform debouncing by ignoring very quick shakes.
        if (lastShakeTime + MIN_TIME_BETWEEN_SHAKES_MILLIS > now) {
            return;
        }

        // Reset the state, if the time between shakes is too big.
        if (lastShakeTime + MAX_TIME_BETWEEN_SHAKES_MILLIS < now) {
            shakeCount = 0;
        }

        // Update last shake time
        lastShakeTime = now;

        // Increment the shake count
        Logger.log("ShakeDetector", "shakeCount=%s", ++shakeCount);

        // Invoke on shake.
        onShake();
    }

    /**
     * Accuracy changes do not affect detection.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * The handler of a shake event.
     */
    protected abstract void onShake();
}
