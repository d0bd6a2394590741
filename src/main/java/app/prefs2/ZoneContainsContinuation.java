/*
 * Holds one point for two callbacks. matches tests whether a TodZoneShape's polygon contains the
 * point. then wraps a geocoding result's descriptor and the point in an already-completed
 * SearchRequest task.
 */
package app.prefs2;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.app.tod.bookingflow.model.TodZoneShape;
import com.cytadex.commons.geo.LatLonE6;

import app.callbacks4.AbstractLocationProvider;
import app.places.autocomplete.GeocodeResult;
import util.Callback2;

public final class ZoneContainsContinuation implements Callback2, SuccessContinuation {

    public final LatLonE6 point;

    public ZoneContainsContinuation(LatLonE6 point) {
        this.point = point;
    }

    @Override
    public boolean matches(Object t) {
        TodZoneShape zoneShape = (TodZoneShape) t;
        return zoneShape.polygon.contains(point);
    }

    @Override
    public Task then(Object o) {
        GeocodeResult address = (GeocodeResult) o;
        // A null result still yields a request, with a null descriptor and the original point.
        return Tasks.forResult(new AbstractLocationProvider.SearchRequest(address != null ? address.descriptor : null, point));
    }
}
