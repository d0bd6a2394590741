/*
 * Turns rotation sensor events into a compass azimuth in whole degrees for the map. Each accepted
 * event becomes a rotation matrix, which is remapped for the current display rotation and then
 * remapped again. It is then converted to orientation angles, shifted by a quarter turn and
 * rounded. Only changed values are pushed to azimuthLiveData. While display is null, rotation 0 is
 * assumed.
 */
package app.map.layer;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.HandlerThread;
import android.view.Display;

import androidx.annotation.NonNull;

import com.cytadex.commons.utils.ApplicationBugException;

import java.util.concurrent.TimeUnit;

import logging.Logger;

public final class MapRotationHelper implements SensorEventListener {
    /**
     * Events arriving within 125 ms of the last accepted one are dropped, capping updates near
     * eight per second.
     */
    public static final long minUpdateIntervalNanos = TimeUnit.MILLISECONDS.toNanos(125);
    public Display display;

    @NonNull
    public final androidx.lifecycle.b0_2<Float> azimuthLiveData = new androidx.lifecycle.b0_2<>(Float.valueOf(0.0f));

    @NonNull
    public final float[] orientationAngles = new float[3];

    @NonNull
    public final float[] rotationMatrix = new float[9];

    @NonNull
    public final float[] remappedMatrix = new float[9];

    @NonNull
    public final SensorManager sensorManager;
    public final Sensor sensorRotationVector;
    public HandlerThread sensorThread = null;
    public long lastEventTimestamp = 0;
    public float lastAzimuth = 0.0f;

    public MapRotationHelper(@NonNull Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService("sensor");
        this.sensorManager = sensorManager;
        // getDefaultSensor returns null when the device has no sensor of the requested type.
        this.sensorRotationVector = sensorManager.getDefaultSensor(11);
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        int axisX;
        int axisY;
        // Events from any other sensor type are logged and ignored.
        if (sensorEvent.sensor.getType() != 11) {
            Logger.warn("MapRotationHelper", "Received sensor event for an unknown sensor: " + sensorEvent.sensor);
            return;
        }
        long timestamp = sensorEvent.timestamp;
        long elapsedNanos = timestamp - this.lastEventTimestamp;
        // Example: last accepted at 1,000,000,000 ns and a new event at 1,100,000,000 ns gives 100
        // ms elapsed, so it is dropped. The stored timestamp is not updated, so a later event at
        // 1,130,000,000 ns passes.
        if (elapsedNanos <= minUpdateIntervalNanos) {
            return;
        }
        this.lastEventTimestamp = timestamp;
        int rotation = 0;
        SensorManager.getRotationMatrixFromVector(this.rotationMatrix, sensorEvent.values);
        Display display = this.display;
        if (display != null) {
            rotation = display.getRotation();
        }
        // Pick the axes to remap to according to the current screen rotation
        if (rotation != 0) {
            // Rotations 0 to 3 each map to a fixed pair of axis constants; any other value throws
            // IllegalStateException.
            if (rotation != 1) {
                axisY = 130;
                if (rotation != 2) {
                    if (rotation != 3) {
                        throw new IllegalStateException(com.google.android.gms.internal.mlkit_common.a_2.h(rotation, "Unexpected screen rotation: "));
                    }
                    axisY = 1;
                    axisX = 130;
                } else {
                    axisX = 129;
                }
            } else {
                axisX = 2;
                axisY = 129;
            }
        } else {
            axisX = 1;
            axisY = 2;
        }
        // A false return means the axis pair was rejected, which is treated as a programming
        // error.
        if (!SensorManager.remapCoordinateSystem(this.rotationMatrix, axisX, axisY, this.remappedMatrix)) {
            throw new ApplicationBugException("Unable to remap coordinate system");
        }
        // This writes back into rotationMatrix, reusing the buffer that held the raw matrix, which
        // is no longer needed at this point.
        SensorManager.remapCoordinateSystem(this.remappedMatrix, 2, 129, this.rotationMatrix);
        SensorManager.getOrientation(this.rotationMatrix, this.orientationAngles);
        // Example: an orientation azimuth of π/2 radians gives (π/2 − π/2) % 2π = 0, so 0 degrees.
        // An azimuth of 0 radians gives −π/2, so −90, because Java's % keeps the dividend's sign.
        float azimuth = Math.round((float) Math.toDegrees((float) ((this.orientationAngles[0] - 1.5707963267948966d) % 6.283185307179586d)));
        // Observers get an update only when the rounded degree value changes.
        if (this.lastAzimuth != azimuth) {
            Logger.debug("MapRotationHelper", "onSensorChanged: azimuth=%s, diffInNanos=%s", azimuth, elapsedNanos);
            this.lastAzimuth = azimuth;
            this.azimuthLiveData.k(azimuth);
        }
    }
}
