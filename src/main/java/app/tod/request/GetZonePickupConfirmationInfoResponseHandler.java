/*
 * Converts a pickup confirmation response into a list of TodLocation objects, one for each
 * snapshot. Each entry keeps the snapshot id and its decoded location, and the list is left in
 * pickupSnapshots for GetZonePickupConfirmationInfoRequest.call to return.
 */
package app.tod.request;

import com.cytadex.app.tod.bookingflow.model.TodLocation;
import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.telmezo.cytadex.protocol.tod.passenger.MVTodGetZonePickupConfirmationInfoResponse;
import com.telmezo.cytadex.protocol.tod.passenger.MVTodSnapshot;

import collections.ListTransformer;
import app.request.ApiRequest;
import app.request.AppDeepLinkConverter;
import app.request.ThriftRequest;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.thrift.TBase;

public class GetZonePickupConfirmationInfoResponseHandler extends ThriftRequest {

    /**
     * Despite its name, this list holds TodLocation objects, not the raw snapshots.
     */
    public ArrayList pickupSnapshots;

    public GetZonePickupConfirmationInfoResponseHandler() {
        super(MVTodGetZonePickupConfirmationInfoResponse.class);
    }

    @Override
    public final void onResponse(ApiRequest request, TBase response) throws IOException, BadResponseException, ServerException {
        GetZonePickupConfirmationInfoRequest getPickupConfirmationInfoRequest = (GetZonePickupConfirmationInfoRequest) request;
        MVTodGetZonePickupConfirmationInfoResponse getPickupConfirmationInfoResponse = (MVTodGetZonePickupConfirmationInfoResponse) response;

        // The snapshot id is paired with its location decoded through AppDeepLinkConverter, with
        // null as the second argument, and the order of the response is kept.
        pickupSnapshots = ListTransformer.transform(getPickupConfirmationInfoResponse.pickupSnapshots, null, (MVTodSnapshot snapshot) -> new TodLocation(snapshot.id, AppDeepLinkConverter.decodeLocationDescriptor(snapshot.location, null)));
    }
}
