package app.tod.request;

import com.cytadex.app.tod.bookingflow.model.TodBookingPickupInformation;
import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.telmezo.cytadex.protocol.tod.passenger.MVTodGetZonePickupInfoResponse;

import app.bridge.ConversionHub;
import collections.ListTransformer;
import app.request.ApiRequest;
import app.request.ThriftRequest;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.thrift.TBase;

public class GetZonePickupInfoResponseHandler extends ThriftRequest {

    public TodBookingPickupInformation pickupInformation;

    public GetZonePickupInfoResponseHandler() {
        super(MVTodGetZonePickupInfoResponse.class);
    }

    @Override
    public final void onResponse(ApiRequest request, TBase response) throws IOException, BadResponseException, ServerException {
        GetZonePickupInfoRequest getZonePickupInfoRequest = (GetZonePickupInfoRequest) request;
        MVTodGetZonePickupInfoResponse getZonePickupInfoResponse = (MVTodGetZonePickupInfoResponse) response;

        // The response has no provider id, so it comes from the request. This handler therefore
        // only works with GetZonePickupInfoRequest, as the cast above assumes.
        String providerId = getZonePickupInfoRequest.providerId;
        // Shapes and stops use the same converters as the drop-off handler.
        ArrayList servedPolygons = ListTransformer.transform(getZonePickupInfoResponse.pickupShapes, null, new com.vungle.ads.internal.util.e_2(16));
        ArrayList stops = ListTransformer.transform(getZonePickupInfoResponse.pickupStops, null, new ConversionHub(5));
        boolean hasServiceAreas = getZonePickupInfoResponse.hasServiceAreas;
        String pickupExplanationURL = getZonePickupInfoResponse.pickupExplanationURL;
        boolean pickupConfirmationRequired = getZonePickupInfoResponse.pickupConfirmationRequired;

        pickupInformation =
                new TodBookingPickupInformation(providerId, servedPolygons, stops, hasServiceAreas, pickupExplanationURL, pickupConfirmationRequired);
    }
}
