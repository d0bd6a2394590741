package realtime;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.app.tod.model.TodJourneyStatus;
import com.cytadex.app.tod.model.TodRide;

/**
 * What is known live of an active on-demand ride: the ride as it stands now, where it is on its
 * journey, the pickup time and the time left to the pickup and to the drop-off (epoch
 * milliseconds, -1 when not known) and what the rider can do with the vehicle.
 */
public final class RealTimeInfo {

    @Nullable
    public final TodRide ride;
    @NonNull
    public final TodJourneyStatus journeyStatus;
    public final long pickupTime;
    public final long pickupEta;
    public final long dropOffEta;
    @Nullable
    public final VehicleActions vehicleActions;

    public RealTimeInfo(@Nullable TodRide ride, @NonNull TodJourneyStatus journeyStatus, long pickupTime, long pickupEta,
                        long dropOffEta, @Nullable VehicleActions vehicleActions) {
        this.ride = ride;
        this.journeyStatus = journeyStatus;
        this.pickupTime = pickupTime;
        this.pickupEta = pickupEta;
        this.dropOffEta = dropOffEta;
        this.vehicleActions = vehicleActions;
    }
}
