/*
 * Converts a zone pickup response into a TodBookingPickupInformation. Encoded shape strings become
 * served zone shapes, and stop descriptors become decoded locations. These are combined with the
 * provider id from the request and with the service area flag, the explanation URL and the
 * confirmation flag from the response. The result is left in pickupInformation for
 * GetZonePickupInfoRequest.call to return.
 */
package app.tod.request;

import com.cytadex.app.tod.bookingflow.model.TodBookingPickupInformation;
import com.cytadex.app.tod.bookingflow.model.TodZoneShape;
import com.cytadex.commons.geo.Polygon;
import com.cytadex.commons.geo.Polylon;
import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.telmezo.cytadex.protocol.common.MVLocationDescriptor;
import com.telmezo.cytadex.protocol.tod.passenger.MVTodGetZonePickupInfoResponse;

import app.request.AppDeepLinkConverter;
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

        // The provider id comes from the request rather than the response, so the result stays
        // tied to the provider that was asked for.
        String providerId = getZonePickupInfoRequest.providerId;
        // Each shape string is decoded with Polylon.decode, passing -1.0f as the first argument,
        // and its points are wrapped in a Polygon and then a TodZoneShape. The list keeps the
        // order of the response.
        ArrayList servedPolygons = ListTransformer.transform(getZonePickupInfoResponse.pickupShapes, null, (String shape) -> new TodZoneShape(new Polygon(Polylon.decode(-1.0f, shape).getPoints())));
        ArrayList stops = ListTransformer.transform(getZonePickupInfoResponse.pickupStops, null, (MVLocationDescriptor stop) -> AppDeepLinkConverter.decodeLocationDescriptor(stop, null));
        boolean hasServiceAreas = getZonePickupInfoResponse.hasServiceAreas;
        String pickupExplanationURL = getZonePickupInfoResponse.pickupExplanationURL;
        // This flag is passed through so later steps can decide whether the pickup needs a
        // confirmation step.
        boolean pickupConfirmationRequired = getZonePickupInfoResponse.pickupConfirmationRequired;

        pickupInformation =
                new TodBookingPickupInformation(providerId, servedPolygons, stops, hasServiceAreas, pickupExplanationURL, pickupConfirmationRequired);
    }
}
