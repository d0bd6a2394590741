package tod;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.app.taxi.providers.TaxiProvider;
import com.cytadex.app.taxi.providers.TaxiProvidersManager;
import com.cytadex.app.tod.model.TodRide;
import com.cytadex.app.tod.model.TodRideJourney;
import com.cytadex.app.tod.model.TodRideStatus;
import com.cytadex.network.model.ServerId;
import com.telmezo.cytadex.protocol.tod.passenger.MVTodRide;

import app.request.AppDeepLinkConverter;

/** The server's on-demand rides (the rides request's answer) as the app's {@link TodRide}. */
public final class TodRideConverter {

    private TodRideConverter() {
    }

    /**
     * The ride as the server describes it; the provider's name is that of the metro's provider of
     * the ride's provider id, null while the providers are not loaded or the metro has no such one.
     */
    @NonNull
    public static TodRide toTodRide(@NonNull Context context, @NonNull MVTodRide ride) {
        TaxiProvidersManager providers = TaxiProvidersManager.getInstance(context);
        TaxiProvider provider = providers != null ? providers.getProvider(new ServerId(ride.taxiProviderId)) : null;
        TodRideJourney journey = new TodRideJourney(AppDeepLinkConverter.decodeLocationDescriptor(ride.pickup, null),
                AppDeepLinkConverter.decodeLocationDescriptor(ride.dropOff, null),
                AppDeepLinkConverter.decodeLocationDescriptor(ride.destination, null));
        return new TodRide(ride.rideId, TodRideStatus.valueOf(ride.status.name()), provider != null ? provider.name : null,
                ride.pickupTime, ride.dropOffTime, ride.canRate, ride.statusTime, journey, ride.showStatus, null);
    }
}
