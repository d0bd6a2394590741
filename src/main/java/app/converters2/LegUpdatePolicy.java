package app.converters2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.itinerary.model.leg.BicycleRentalLeg;
import com.cytadex.itinerary.model.leg.Leg;
import com.cytadex.network.model.ServerId;

import java.util.Set;

/** Which legs {@link AbstractItineraryUpdater} keeps up to date, and the bicycle stops of a rental leg. */
public final class LegUpdatePolicy {

    private LegUpdatePolicy() {
    }

    /** A leg that has not ended yet is kept up to date. */
    public static boolean shouldFetch(@NonNull Context context, @NonNull Leg leg) {
        return leg.getEndTime().getTimeMillis() >= System.currentTimeMillis();
    }

    /** Adds the stops the rental leg picks its bicycle up at and leaves it at. */
    public static void addStationIds(@NonNull Set<ServerId> stopIds, @NonNull BicycleRentalLeg leg) {
        stopIds.add(leg.getOrigin().serverId);
        stopIds.add(leg.getDestination().serverId);
    }
}
