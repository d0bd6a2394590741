package app.tod.route;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.core.model.geo.Geofence;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A ride's position is inside a geofence within its radius plus twice the fix's accuracy (5 m when the fix has none). */
@RunWith(RobolectricTestRunner.class)
public class TodRouteNavigatorTest {

    private static final Geofence PICKUP = new Geofence(LatLonE6.fromDegrees(32.0, 34.8), 50f);

    /** A fix the given metres north of the geofence's center. */
    private static Location north(double metres, Float accuracy) {
        Location location = new Location("gps");
        location.setLatitude(32.0 + metres * 360.0 / 4.0075017E7);
        location.setLongitude(34.8);
        if (accuracy != null) {
            location.setAccuracy(accuracy);
        }
        return location;
    }

    @Test
    public void theFixsAccuracyWidensTheGeofence() {
        assertTrue(TodRouteNavigator.isInsideGeofence(PICKUP, north(68, 10f)));
        assertFalse(TodRouteNavigator.isInsideGeofence(PICKUP, north(72, 10f)));
    }

    @Test
    public void aFixWithoutAccuracyGetsFiveMetres() {
        assertTrue(TodRouteNavigator.isInsideGeofence(PICKUP, north(58, null)));
        assertFalse(TodRouteNavigator.isInsideGeofence(PICKUP, north(62, null)));
    }
}
