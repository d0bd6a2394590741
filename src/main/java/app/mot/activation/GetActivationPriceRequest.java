/*
 * Request that asks the server for activation prices at a scanned location, filled in entirely by
 * the constructor. The transit type, context ID, scan location and payment account are kept as
 * fields because GetActivationPriceResponseParser copies them into its MotQrCodeScanResult.
 */
package app.mot.activation;

import android.net.wifi.ScanResult;

import androidx.annotation.NonNull;

import com.cytadex.app.StringResourceIds;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.request.RequestContext;
import com.cytadex.transit.TransitType;
import com.telmezo.cytadex.protocol.common.MVRouteType;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetActivationPriceRequest;

import app.request.RequestBase;
import app.util3.NetworkUtils;
import collections.ListTransformer;
import app.request.AppDeepLinkConverter;

import java.util.List;

/**
 * Get the activation price based on scan location.
 */
public final class GetActivationPriceRequest extends RequestBase<
        GetActivationPriceRequest,
    GetActivationPriceResponseParser,
        MVPTBGetActivationPriceRequest
        >
{
    @NonNull
    public final TransitType transitType;

    /**
     * Not sent to the server; it is only carried through to the parsed result.
     */
    public final long contextId;

    @NonNull
    public final LatLonE6 scanLocation;

    public final String paymentAccountId;

    public GetActivationPriceRequest(@NonNull RequestContext requestContext, @NonNull TransitType transitType, long contextId, @NonNull LatLonE6 scanLocation, String paymentAccountId)
    {
        super(requestContext, StringResourceIds.server_path_app_server_secured_url, StringResourceIds.api_path_get_activation_price, true, GetActivationPriceResponseParser.class);
        this.transitType = transitType;
        this.contextId = contextId;
        this.scanLocation = scanLocation;
        this.paymentAccountId = paymentAccountId;
        // The route type is found from the transit type's numeric ID; Thrift's generated
        // findByValue returns null when that number has no matching route type.
        MVPTBGetActivationPriceRequest request = new MVPTBGetActivationPriceRequest(paymentAccountId, AppDeepLinkConverter.toMvLatLon(scanLocation), MVRouteType.findByValue(transitType.id.value));
        List<ScanResult> wifiScanResults = NetworkUtils.getWifiScanResults(requestContext.context);
        // Wi-Fi scan results are added only when the platform provides them.
        if (wifiScanResults != null) {
            request.wifiScanResults = ListTransformer.transform(wifiScanResults, null, AppDeepLinkConverter::toMvWifiScanResult);
        }
        thriftRequest = request;
    }
}
