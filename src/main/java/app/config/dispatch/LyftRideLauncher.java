/*
 * Turns a taxi order into a Lyft ride web link and passes it to the Button SDK purchase path,
 * whose fetch result goes to a MarkerTaskCallback built from the activity, provider and screen
 * name. Pickup coordinates are added only when the pickup has a lat/lon, and destination
 * coordinates only when a destination with a lat/lon exists.
 */
package app.config.dispatch;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.cytadex.CytadexBaseComponentActivity;
import com.cytadex.app.taxi.TaxiOrder;
import com.cytadex.app.taxi.providers.TaxiProvider;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.transit.LocationDescriptor;
import com.usebutton.sdk.Button;
import com.usebutton.sdk.purchasepath.PurchasePathRequest;

import app.map.layer.MarkerTaskCallback;

public final class LyftRideLauncher implements RideLauncher {
    @Override
    public final void launch(@NonNull CytadexBaseComponentActivity activity, @NonNull TaxiProvider provider, @NonNull TaxiOrder order, String screenName) {
        Uri.Builder uriBuilder = new Uri.Builder();
        uriBuilder.scheme("https").authority("www.lyft.com").appendPath("ride");
        // order.pickup is dereferenced without a check, so a null pickup fails here; only its
        // coordinates are optional.
        LatLonE6 pickupLocation = order.pickup.getLatLon();
        if (pickupLocation != null) {
            uriBuilder.appendQueryParameter("pickup[latitude]", pickupLocation.latitudeString());
            uriBuilder.appendQueryParameter("pickup[longitude]", pickupLocation.longitudeString());
        }
        LocationDescriptor dropoffDescriptor = order.destination;
        // With no destination, or a destination without coordinates, the link carries pickup
        // parameters only.
        if (!(dropoffDescriptor == null || dropoffDescriptor.getLatLon() == null)) {
            LatLonE6 dropoffLocation = dropoffDescriptor.getLatLon();
            uriBuilder.appendQueryParameter("destination[latitude]", dropoffLocation.latitudeString());
            uriBuilder.appendQueryParameter("destination[longitude]", dropoffLocation.longitudeString());
        }
        PurchasePathRequest purchasePathRequest = new PurchasePathRequest(uriBuilder.build().toString());
        Button.purchasePath().fetch(purchasePathRequest, new MarkerTaskCallback(activity, provider, screenName, 3));
    }
}
