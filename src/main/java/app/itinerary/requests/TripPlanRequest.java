/*
 * Defines the trip plan information request, marked secured and bound to the itinerary API path.
 * It wraps a protocol request built from one string and carries the metro context, app
 * configuration and a cache, which its parser reads while decoding the response.
 */
package app.itinerary.requests;

import androidx.annotation.NonNull;

import config.AppConfiguration;
import app.resources4.MetroContext;
import app.request.RequestBase;

import com.cytadex.app.StringResourceIds;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.tripplanner.MVGetTripPlanInformationRequest;

import java.util.HashMap;

public final class TripPlanRequest extends RequestBase<TripPlanRequest, TripPlanInformationCachedParser, MVGetTripPlanInformationRequest> {
    @NonNull
    public final HashMap cache;

    @NonNull
    public final AppConfiguration configProvider;

    @NonNull
    public final MetroContext dataProvider;

    public TripPlanRequest(@NonNull RequestContext requestContext, @NonNull MetroContext metroContext, @NonNull AppConfiguration appConfiguration, @NonNull String str) {
        super(requestContext, StringResourceIds.api_path_itinerary_request_path, true, TripPlanInformationCachedParser.class);
        // Each request gets its own new cache, so entries made while decoding one response are not
        // shared with another request.
        this.cache = new HashMap();
        this.dataProvider = metroContext;
        this.configProvider = appConfiguration;
        this.thriftRequest = new MVGetTripPlanInformationRequest(str);
    }
}
