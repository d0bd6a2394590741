/*
 * Turns the activation price response into one MotQrCodeScanResult, combining server data with
 * values taken from the GetActivationPriceRequest. Regions are indexed by numeric ID first. Each
 * fare's region prices and optional origin region are then resolved against that index, so the
 * regions must be built before the fares.
 */
package app.mot.activation;

import android.util.SparseArray;

import com.cytadex.app.mot.model.MotActivationRegion;
import com.cytadex.app.mot.model.MotActivationRegionFare;
import com.cytadex.app.mot.model.MotActivationRegionalFare;
import com.cytadex.app.mot.purchase.model.MotQrCodeLinePrediction;
import com.cytadex.app.mot.purchase.model.MotQrCodeScanResult;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.commons.utils.Color;
import com.cytadex.network.model.ServerId;
import com.cytadex.transit.TransitType;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBEstimatedLine;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetActivationPriceResponseV2;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBRegion;

import app.request.ApiRequest;
import app.request.AppDeepLinkConverter;
import app.request.ThriftRequest;
import collections.ListTransformer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TBase;

/**
 * The response for get activation price request.
 */
public class GetActivationPriceResponseParser extends ThriftRequest
{
    public MotQrCodeScanResult scanResult;

    public GetActivationPriceResponseParser()
    {
        super(MVPTBGetActivationPriceResponseV2.class);
    }

    @Override
    public final void onResponse(ApiRequest apiRequest, TBase base)
            throws IOException, BadResponseException, ServerException
    {
        GetActivationPriceRequest request = (GetActivationPriceRequest) apiRequest;
        MVPTBGetActivationPriceResponseV2 response = (MVPTBGetActivationPriceResponseV2) base;
        TransitType transitType = request.transitType;
        List<MVPTBRegion> protoRegions = response.regions;
        // Regions are keyed by their integer ID. A repeated ID overwrites the earlier region, and
        // a null region list gives an empty index.
        SparseArray<MotActivationRegion> regions = protoRegions != null ? new SparseArray<>(protoRegions.size()) : new SparseArray<>(0);
        if (protoRegions != null) {
            for (MVPTBRegion protoStopRegion: protoRegions) {
                ServerId regionId = new ServerId(protoStopRegion.regionId);
                ArrayList polygons = ListTransformer.transform(protoStopRegion.polygons, null, AppDeepLinkConverter::toGeofencePolygon);
                String regionName = protoStopRegion.name;
                MotActivationRegion region = new MotActivationRegion(regionId, regionName, polygons);
                regions.put(protoStopRegion.regionId, region);
            }
        }
        String context = response.context;
        // agencyId stays null when the response leaves it unset.
        ServerId agencyId = response.isSetAgencyId()? new ServerId(response.agencyId) : null;
        String paymentAccountId = request.paymentAccountId;
        long contextId = request.contextId;
        LatLonE6 location = request.scanLocation;
        // Each fare becomes a MotActivationRegionalFare whose region prices go through
        // ActivationMapper.toActivationPrice. A region ID with no matching region makes
        // SparseArray.get return null, so the fare holds a null region rather than failing. For
        // example, with regions 3 and 5, a price for region 7 gets a null region.
        ArrayList<MotActivationRegionalFare> fares = ListTransformer.transform(response.fares, null,
                fare -> new MotActivationRegionalFare(new ServerId(fare.fareCode), fare.radius, new Color(fare.color),
                        ListTransformer.transform(fare.regionPrices, null, regionPrice -> new MotActivationRegionFare(regions.get(regionPrice.regionId), ActivationMapper.toActivationPrice(regionPrice.activationPrice))),
                        fare.isSetOriginRegionId() ? regions.get(fare.originRegionId) : null));

        MotQrCodeLinePrediction estimatedLine = null;
        // The line prediction carries the group ID, line ID and confidence level from the server;
        // it stays null when unset.
        if (response.isSetEstimatedLine()) {
            MVPTBEstimatedLine originalEstimatedLine = response.estimatedLine;
            estimatedLine = new MotQrCodeLinePrediction(new ServerId(originalEstimatedLine.lineGroupId), new ServerId(originalEstimatedLine.lineId), originalEstimatedLine.confidenceLevel);
        }
        boolean noGps = response.noGps;
        // The location in the result is the request's scan location, not anything returned by the
        // server.
        scanResult = new MotQrCodeScanResult(transitType, context, agencyId, paymentAccountId, contextId, location, fares, estimatedLine, noGps);
    }

}
