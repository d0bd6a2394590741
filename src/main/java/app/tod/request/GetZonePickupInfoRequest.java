/*
 * Builds the request for pickup information of one provider's zone, with an optional pickup time.
 * call executes it and returns the TodBookingPickupInformation that
 * GetZonePickupInfoResponseHandler assembles. The handler reads providerId back from this request.
 */
package app.tod.request;

import androidx.annotation.NonNull;

import com.cytadex.app.R;
import com.cytadex.app.tod.bookingflow.model.TodBookingPickupInformation;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.tod.passenger.MVTodGetZonePickupInfoRequest;

import app.request.RequestBase;
import app.util3.Preconditions2;

import java.util.concurrent.Callable;

/**
 * Get stops for TOD providerId
 */
public final class GetZonePickupInfoRequest extends RequestBase<GetZonePickupInfoRequest, GetZonePickupInfoResponseHandler, MVTodGetZonePickupInfoRequest>
        implements Callable<TodBookingPickupInformation> {

    @NonNull
    public final String providerId;

    /**
     * The API path and the secured flag are fixed here. providerId is checked and then kept so the
     * handler can copy it into the result.
     */
    public GetZonePickupInfoRequest(@NonNull RequestContext requestContext, @NonNull String providerId, Long pickupTime) {
        super(requestContext, R.string.api_path_tod_get_zone_pickup_info_request, true, GetZonePickupInfoResponseHandler.class);
        Preconditions2.checkNotNullWithMessage(providerId, "providerId");
        this.providerId = providerId;
        MVTodGetZonePickupInfoRequest request = new MVTodGetZonePickupInfoRequest(providerId);
        // When pickupTime is null, the body's pickup time stays unset and is not sent.
        if (pickupTime != null) {
            request.pickupTime = pickupTime;
            // In Thrift, assigning a primitive field does not set its is-set flag, so the flag is
            // raised explicitly. Without it, the time would not be treated as present.
            request.setPickupTimeIsSet(true);
        }
        // Stores the built body on the inherited thriftRequest field.
        thriftRequest = request;
    }

    @Override
    public final TodBookingPickupInformation call() throws Exception {
        return execute().pickupInformation;
    }
}
