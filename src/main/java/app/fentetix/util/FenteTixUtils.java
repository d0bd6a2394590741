/*
 * Static helpers that turn a ride's status and timing into a countdown or an elapsed time, and map
 * ride statuses and integration flows onto the protocol enums' names.
 */
package app.fentetix.util;

import androidx.annotation.NonNull;

import com.cytadex.data.tripplan.model.FenteTixIntegrationItem;
import com.cytadex.fentetix.ride.FenteTixRide;
import com.cytadex.fentetix.ride.RideStatusInfo;
import com.cytadex.fentetix.ride.RideTimeInfo;
import com.telmezo.cytadex.protocol.fentetix.MVFenteTixIntegrationFlow;
import com.telmezo.cytadex.protocol.fentetix.MVFenteTixRideStatus;

public interface FenteTixUtils {

    /**
     * Returns null for statuses other than RESERVED, ACTIVE and PAUSED. A reserved ride yields the
     * time left until expirationTime, which goes negative once that time has passed; an active or
     * paused ride yields the time since startTime, floored at 0, so a startTime 3000 ms ahead of
     * the clock gives 0.
     */
    static Long getRideTimeMillis(@NonNull FenteTixRide ride) {
        RideStatusInfo state = ride.statusInfo;
        RideTimeInfo timing = ride.timeInfo;

        switch (state.status) {
            case RESERVED:
                return timing.expirationTime - System.currentTimeMillis();

            case ACTIVE:
            case PAUSED:
                return Math.max(0L, System.currentTimeMillis() - timing.startTime);

            default:
                return null;
        }
    }

    @NonNull
    static String statusToApiName(@NonNull FenteTixRide.Status status) {
        switch (status) {
            case ACTIVE:
                return MVFenteTixRideStatus.Active.name();
            case COMPLETED:
                return MVFenteTixRideStatus.Completed.name();
            case RESERVED:
                return MVFenteTixRideStatus.Reserved.name();
            case CANCELLED:
                return MVFenteTixRideStatus.Cancelled.name();
            case EXPIRED:
                return MVFenteTixRideStatus.Expired.name();
            case PAUSED:
                return MVFenteTixRideStatus.Paused.name();
            case PENDING:
                return MVFenteTixRideStatus.Pending.name();
            default:
                return "null";
        }
    }

    /**
     * Same pattern as statusToApiName: each flow maps to the same-named MVFenteTixIntegrationFlow
     * constant, and anything else maps to the string "null".
     */
    @NonNull
    static String integrationFlowToApiName(@NonNull FenteTixIntegrationItem.FlowType integrationFlow) {
        switch (integrationFlow) {
            case RESERVE:
                return MVFenteTixIntegrationFlow.RESERVE.name();
            case UNLOCK:
                return MVFenteTixIntegrationFlow.UNLOCK.name();
            case DEEP_LINK:
                return MVFenteTixIntegrationFlow.DEEP_LINK.name();
            default:
                return "null";
        }
    }
}
