/*
 * Request for an estimated price to finish a train trip, sent with the scan location and, when
 * available, nearby Wi-Fi scan results. Only buildRequest sets the outgoing protocol request.
 * FinishTrainPriceResponseParser later reads location and fallbackLocation to fill in the scan
 * location of its result.
 */
package app.mot.activation;

import android.location.Location;
import android.net.wifi.ScanResult;

import androidx.annotation.NonNull;

import app.request.AppDeepLinkConverter;
import app.request.RequestBase;
import app.util3.NetworkUtils;
import collections.ListTransformer;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBFinishTrainEstimatedPriceRequest;

import java.util.List;

/**
 * Get the estimated finish train price based on scan location.
 */
public final class FinishTrainPriceRequest extends RequestBase<
        FinishTrainPriceRequest,
    FinishTrainPriceResponseParser,
        MVPTBFinishTrainEstimatedPriceRequest
        >
{
    /**
     * Used as the scan location in the parsed result when location is null.
     */
    public LatLonE6 fallbackLocation;

    public int attempts;

    public Location location;

    /**
     * Wi-Fi results are attached only when the platform returns a list; otherwise the request
     * carries the location alone.
     */
    public final void buildRequest(@NonNull RequestContext requestContext, @NonNull LatLonE6 scanLocation)
    {
        MVPTBFinishTrainEstimatedPriceRequest request = new MVPTBFinishTrainEstimatedPriceRequest("IsraelMot", AppDeepLinkConverter.toMvLatLon(scanLocation));
        List<ScanResult> wifiScanResults = NetworkUtils.getWifiScanResults(requestContext.context);
        if (wifiScanResults != null) {
            request.wifiScanResults = ListTransformer.transform(wifiScanResults, null, AppDeepLinkConverter::toMvWifiScanResult);
        }
        thriftRequest = request;
    }

    public FinishTrainPriceRequest(
            RequestContext requestContext, int serverPathId, int requestPathId, boolean requiresAuthentication,
            Class parserMethod
    )
    {
        super(requestContext, serverPathId, requestPathId, requiresAuthentication, parserMethod);
    }
}
