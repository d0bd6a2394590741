/*
 * Request that asks the server to set activations for a scanned location and fare, built in full
 * by the constructor. The metro context is kept so the response parser can reach it. The scan
 * location, transit type and fare code feed getCacheKey, and configureConnection raises the read
 * timeout for this call.
 */
package app.mot.activation;

import androidx.annotation.NonNull;

import com.cytadex.app.StringResourceIds;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.cytadex.transit.TransitType;
import com.telmezo.cytadex.protocol.common.MVRouteType;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBSetActivationByLocationRequest;

import app.request.RequestBase;
import app.request.AppDeepLinkConverter;
import app.resources4.MetroContext;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

import app.util3.Preconditions2;

/**
 * Set the activation based on scan location.
 */
public final class SetActivationByLocationRequest extends RequestBase<
        SetActivationByLocationRequest,
        SetActivationByLocationResponseParser,
        MVPTBSetActivationByLocationRequest
        >
{
    @NonNull
    public final MetroContext metroContext;

    @NonNull
    public final LatLonE6 scanLocation;

    @NonNull
    public final TransitType transitType;

    public final int fareCode;

    public SetActivationByLocationRequest(@NonNull RequestContext requestContext,
                                          @NonNull MetroContext metroContext, @NonNull LatLonE6 scanLocation, @NonNull TransitType transitType, ServerId originStopId, ServerId destinationStopId,
                                          int fareCode, List<String> paymentAccountContactIds, @NonNull String paymentAccountId)
    {
        super(requestContext, StringResourceIds.server_path_app_server_secured_url, StringResourceIds.api_path_set_activation_by_location, true, SetActivationByLocationResponseParser.class);

        this.metroContext = metroContext;

        Preconditions2.checkNotNullWithMessage(scanLocation, "scanLocation");
        this.scanLocation = scanLocation;
        Preconditions2.checkNotNullWithMessage(transitType, "transitType");
        this.transitType = transitType;

        this.fareCode = fareCode;

        MVPTBSetActivationByLocationRequest request = new MVPTBSetActivationByLocationRequest(paymentAccountId, AppDeepLinkConverter.toMvLatLon(scanLocation), fareCode, MVRouteType.findByValue(transitType.id.value));
        // Thrift keeps an int field's presence in a separate flag, so the flag is raised
        // explicitly; without it the stop ID would count as unset. A null stop ID leaves the field
        // unset.
        if (originStopId != null) {
            request.originStopId = originStopId.value;
            request.setOriginStopIdIsSet(true);
        }
        if (destinationStopId != null) {
            request.destinationStopId = destinationStopId.value;
            request.setDestinationStopIdIsSet(true);
        }
        // A null contact list leaves the field unset.
        if (paymentAccountContactIds != null) {
            request.paymentAccountContactIds = paymentAccountContactIds;
        }
        thriftRequest = request;
    }

    @Override
    public final void configureConnection(@NonNull HttpURLConnection connection) throws IOException {
        super.configureConnection(connection);
        // 30000 ms gives the server up to 30 seconds to answer before the read times out.
        connection.setReadTimeout(30000);
    }

    /**
     * The key is the class name followed by the scan location's string form, the transit type ID
     * and the fare code, so fare code 4 ends the key with 4. Stop IDs, contacts and the payment
     * account are not part of it.
     */
    @NonNull
    public final String getCacheKey()
    {
        return SetActivationByLocationRequest.class.getName() + scanLocation + transitType.id + fareCode;
    }
}
