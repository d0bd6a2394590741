package geolocation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.location.LocationHelper;

/**
 * The device's location for a screen: between {@link #start()} and {@link #stop()} it hears every
 * enabled provider at the given interval and keeps the newest fix. Without the location permission
 * it hears nothing and knows no location.
 */
public class LocationSource implements LocationListener {

    @NonNull
    public final LocationHelper helper;

    public final long intervalMillis;

    @Nullable
    private Location location;

    public LocationSource(@NonNull LocationHelper helper, long intervalMillis) {
        this.helper = helper;
        this.intervalMillis = intervalMillis;
    }

    @SuppressLint("MissingPermission")
    public void start() {
        if (!helper.hasLocationPermissions()) {
            return;
        }
        LocationManager manager = (LocationManager) helper.context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : manager.getProviders(true)) {
            manager.requestLocationUpdates(provider, intervalMillis, 0.0F, this, Looper.getMainLooper());
        }
    }

    public void stop() {
        ((LocationManager) helper.context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
    }

    /** The newest fix heard, else the newest one any provider holds; null when none is known. */
    @Nullable
    public Location getLastLocation() {
        Location last = location;
        return last != null ? last : helper.getLastKnownLocation();
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        this.location = location;
    }
}
