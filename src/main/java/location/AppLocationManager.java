/*
 * Fetches the system LocationManager once, in the constructor, and keeps it in a final field for
 * callers to use.
 */
package location;

import android.content.Context;
import android.location.LocationManager;

import androidx.annotation.NonNull;

/** The app's access to the device's location service. */
public final class AppLocationManager {

    @NonNull
    public final LocationManager locationManager;

    public AppLocationManager(@NonNull Context context) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
