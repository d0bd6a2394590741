/*
 * Keeps a per-instance location value in step with the static lastLocation shared by every
 * instance. updateLastKnownLocation requests getLastLocation() and hands the result to a
 * MultiCallback of kind 0, whose onSuccess writes both fields. getLocation goes through
 * resolveLocation, which copies the shared value into this instance.
 */
package location;

import android.location.Location;

import androidx.lifecycle.y_2;

import com.google.android.gms.tasks.TaskExecutors;

import app.util3.CommonUtils2;

import observable.ValueSource;

abstract public class LastLocationSource extends ValueSource<Location, LocationCallback> implements LocationProvider {
    /**
     * Volatile, so a write from the main-thread success callback is visible to readers on other
     * threads.
     */
    public static volatile Location lastLocation = null;


    public LastLocationSource() {
        new LocationLiveData();
    }

    @Override
    public Location getLocation() {
        return resolveLocation();
    }


    @Override
    public void updateLastKnownLocation() {
        getLastLocation().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new MultiCallback(this, 0));
    }

    // Takes over the last location shared by all sources when it differs from the current value
    public Location resolveLocation() {
        Location last = lastLocation;
        // Only a differing shared value replaces the instance value, and a null shared value also
        // clears it.
        if (!CommonUtils2.safeEquals(value, last)) {
            value = last;
            if (last != null) {
                lastLocation = last;
            }
        }
        return value;
    }


    public final class LocationLiveData extends y_2<Location> implements LocationCallback {

        /**
         * Registers this live data as a listener on the enclosing source, and h removes it again.
         */
        @Override
        public final void g() {
            LastLocationSource.this.addListener(this);
        }

        @Override
        public final void h() {
            LastLocationSource.this.removeListener(this);
        }
    }
}
