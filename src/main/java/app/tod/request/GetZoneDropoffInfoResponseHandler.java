/*
 * Converts a zone drop-off response into a TodBookingDropOffInformation. Encoded shape strings
 * become zone shapes, stop descriptors become decoded locations, and the minimum distance to
 * pickup becomes the restrictions. These are combined with the explanation URL, and the result is
 * left in dropOffInformation for GetZoneDropoffInfoRequest.call to return.
 */
package app.tod.request;

import com.cytadex.app.tod.bookingflow.model.TodBookingDropOffInformation;
import com.cytadex.app.tod.bookingflow.model.TodZoneDropOffRestrictions;
import com.cytadex.app.tod.bookingflow.model.TodZoneShape;
import com.cytadex.commons.geo.Polygon;
import com.cytadex.commons.geo.Polylon;
import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.telmezo.cytadex.protocol.common.MVLocationDescriptor;
import com.telmezo.cytadex.protocol.tod.passenger.MVTodGetZoneDropoffInfoResponse;

import app.request.AppDeepLinkConverter;
import collections.ListTransformer;
import app.request.ApiRequest;
import app.request.ThriftRequest;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.thrift.TBase;

public class GetZoneDropoffInfoResponseHandler extends ThriftRequest {

    public TodBookingDropOffInformation dropOffInformation;

    public GetZoneDropoffInfoResponseHandler() {
        super(MVTodGetZoneDropoffInfoResponse.class);
    }

    @Override
    public final void onResponse(ApiRequest request, TBase response) throws IOException, BadResponseException, ServerException {
        GetZoneDropoffInfoRequest getZoneDropOffInfoRequest = (GetZoneDropoffInfoRequest) request;
        MVTodGetZoneDropoffInfoResponse getZoneDropOffInfoResponse = (MVTodGetZoneDropoffInfoResponse) response;

        // Each shape string is decoded with Polylon.decode, passing -1.0f as the first argument.
        // Its points are wrapped in a Polygon and then in a TodZoneShape, and the list keeps the
        // order of the response.
        ArrayList dropOffShapes = ListTransformer.transform(getZoneDropOffInfoResponse.dropoffShapes, null, (String shape) -> new TodZoneShape(new Polygon(Polylon.decode(-1.0f, shape).getPoints())));
        ArrayList dropOffLocations = ListTransformer.transform(getZoneDropOffInfoResponse.dropOffStops, null, (MVLocationDescriptor stop) -> AppDeepLinkConverter.decodeLocationDescriptor(stop, null));
        // restrictions is dereferenced directly, so the response must carry it; a null value
        // throws NullPointerException at this line.
        TodZoneDropOffRestrictions dropOffRestrictions = new TodZoneDropOffRestrictions(getZoneDropOffInfoResponse.restrictions.minDistanceToPickup);

        dropOffInformation = new TodBookingDropOffInformation(dropOffShapes, dropOffLocations, dropOffRestrictions, getZoneDropOffInfoResponse.dropoffExplanationURL);
    }
}
