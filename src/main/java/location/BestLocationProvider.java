package location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import app.util3.CommonUtils2;

/**
 * General logic of location provider.
 */
public final class BestLocationProvider extends AbstractLocationProvider {

    /** Time delta beyond which a location is considered significantly newer or older. */
    public static final long MAX_TIME_DELTA = TimeUnit.MINUTES.toMillis(2);

    /** The minimum time delta after which a new non-GPS location may replace a current location
     * which has been acquired from the {@link android.location.LocationManager#GPS_PROVIDER}.
     */
    public static final long GPS_TIME_THRESHOLD = TimeUnit.SECONDS.toMillis(30);

    public BestLocationProvider(Context context, Looper callbackLooper) {
        super(context, callbackLooper);
    }


    @NonNull
    public static Location chooseBetterLocation(Location bestLocation, @NonNull Location newLocation) {
        // if there is no bestLocation, newLocation is always better
        if (bestLocation == null) return newLocation;

        // gps locations are preferred to non-gps locations, if time delta is not too big
        boolean curIsGps = LocationManager.GPS_PROVIDER.equals(bestLocation.getProvider());
        boolean newIsGps = LocationManager.GPS_PROVIDER.equals(newLocation.getProvider());
        long timeDelta = newLocation.getTime() - bestLocation.getTime();
        // MAX_TIME_DELTA is 120000 ms. A fix 150000 ms newer is significantly newer; one 90000 ms
        // newer is not.
        boolean significantlyNewer = timeDelta > MAX_TIME_DELTA;
        boolean significantlyOlder = timeDelta < -MAX_TIME_DELTA;
        boolean newer = timeDelta > 0;
        // A non-GPS fix less than 30000 ms newer never replaces a GPS fix. The same holds for any
        // older fix, whatever its accuracy.
        if (curIsGps && !newIsGps && timeDelta < GPS_TIME_THRESHOLD) return bestLocation;

        // If it's been more than two minutes since the current location, use the new location
        if (significantlyNewer) return newLocation;
        // if new time is significantly older than best time, keep a current one
        if (significantlyOlder) return bestLocation;

        // a new location far away from the current one is taken as it is
        if (newLocation.distanceTo(bestLocation) > 500) return newLocation;

        // otherwise check accuracy
        float accuracyDelta = newLocation.getAccuracy() - bestLocation.getAccuracy();
        boolean lessAccurate = accuracyDelta > 0;
        boolean moreAccurate = accuracyDelta < 0;
        // Accuracy is a radius in metres, so larger means worse.
        boolean muchLessAccurate = accuracyDelta > 200;

        // check whether the new location fix comes from the same provider as the current location fix
        boolean fromSameProvider = CommonUtils2.safeEquals(newLocation.getProvider(), bestLocation.getProvider());

        // determine location quality using a combination of timeliness and accuracy
        if (moreAccurate || newer && !lessAccurate || newer && !muchLessAccurate && fromSameProvider) {
            return newLocation;
        }

        return bestLocation;
    }

}
