/*
 * Builds the server request that sets a QR-code activation price, aimed at the
 * set-activation-price endpoint with SetActivationParser handling the reply. The constructor turns
 * the chosen fare, request point and payment type into an MVPTBSetActivationRequestV2. It sets the
 * optional line, destination stop, origin region and line estimation only when present, and
 * attaches the payment account contact ids. It also derives a cacheKey string from the request's
 * main inputs.
 */
package app.mot.activation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.app.StringResourceIds;
import com.cytadex.app.mot.model.MotActivationRegion;
import com.cytadex.app.mot.model.MotActivationRegionFare;
import com.cytadex.app.mot.model.MotActivationRegionalFare;
import com.cytadex.app.mot.model.MotQrCodeEstimation;
import com.cytadex.app.mot.purchase.model.MotQrCodeActivationFare;
import com.cytadex.app.mot.purchase.model.MotQrCodeLinePrediction;
import app.request.AppDeepLinkConverter;
import app.request.RequestBase;
import app.resources4.MetroContext;
import app.util3.Preconditions2;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.common.MVLatLon;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBEstimatedLine;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBFareInfo;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBQrCodeEstimation;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBRegionPrice;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBSetActivationRequestV2;

import java.util.ArrayList;
import java.util.List;

public final class SetActivationRequest extends RequestBase<SetActivationRequest, SetActivationParser, MVPTBSetActivationRequestV2> {

    /**
     * Concatenates the class name, QR code, request point's string form, regional fare id, region
     * id value and payment type id, with no separators. The line, destination, estimation and
     * contact ids do not enter it, so requests that differ only in those share a key.
     */
    @NonNull
    public final String cacheKey;

    /** The session on which this request was created for. */
    @NonNull
    public final MetroContext session;

    /**
     * @param requestContext The context for a server request.
     * @param session The session on which this request was created for.
     * @param qrCode the activation context
     * @param requestPoint the request location
     * @param activationFare the fare to activate
     * @param lineId the line, if known
     * @param destinationStopId the destination stop, if known
     * @param estimation the selected line estimation, if any
     */
    public SetActivationRequest(@NonNull RequestContext requestContext, @NonNull MetroContext session,
                                @NonNull String qrCode,
                                @NonNull LatLonE6 requestPoint, @NonNull MotQrCodeActivationFare activationFare,
                                int paymentTypeId, @Nullable ServerId lineId,
                                @Nullable ServerId destinationStopId,
                                @Nullable MotQrCodeEstimation estimation,
                                @Nullable ArrayList<String> paymentAccountContactIds) {
        super(requestContext, StringResourceIds.server_path_app_server_secured_url, StringResourceIds.api_path_set_activation_price, true, SetActivationParser.class);
        this.session = session;
        MotActivationRegionFare regionFare = activationFare.regionFare;
        this.cacheKey = SetActivationRequest.class.getName() + qrCode + requestPoint + activationFare.regionalFare.fareId + regionFare.region.regionId.value + paymentTypeId;
        // The QR code is checked under the label activationContext, the name the parameter docs
        // also use for it.
        Preconditions2.checkNotNull(qrCode, "activationContext");
        MVLatLon latLon = AppDeepLinkConverter.toMvLatLon(requestPoint);
        MotActivationRegionalFare regionalFare = activationFare.regionalFare;
        // The fare info pairs the regional fare id's raw value with that fare's radius.
        MVPTBFareInfo fareInfo = new MVPTBFareInfo(regionalFare.fareId.value, regionalFare.radius);
        MVPTBRegionPrice regionPrice = ActivationMapper.toRegionPriceProto(regionFare);
        MVPTBSetActivationRequestV2 setActivationRequest = new MVPTBSetActivationRequestV2(qrCode, latLon, fareInfo, regionPrice, paymentTypeId);
        // Each optional value is assigned together with its isSet flag, which Thrift consults when
        // writing the field; a null argument leaves the field untouched.
        if (lineId != null) {
            setActivationRequest.lineId = lineId.value;
            setActivationRequest.setLineIdIsSet(true);
        }
        if (destinationStopId != null) {
            setActivationRequest.destinationStopId = destinationStopId.value;
            setActivationRequest.setDestinationStopIdIsSet(true);
        }
        // The origin region is optional on the regional fare and is sent only when present.
        MotActivationRegion originRegion = regionalFare.originRegion;
        if (originRegion != null) {
            setActivationRequest.originRegionId = originRegion.regionId.value;
            setActivationRequest.setOriginRegionIdIsSet(true);
        }
        // An estimation becomes selectedPredicationLine. It holds the predicted line's group id,
        // line id and confidence, the estimation's QR codes as alternatives, and its source.
        if (estimation != null) {
            MotQrCodeLinePrediction prediction = estimation.getEstimatedLine();
            MVPTBEstimatedLine estimatedLine = new MVPTBEstimatedLine(prediction.lineGroupId.value, prediction.lineId.value, prediction.confidence);
            List<String> alternatives = estimation.getQrCodes();
            setActivationRequest.selectedPredicationLine = new MVPTBQrCodeEstimation(estimatedLine, alternatives, estimation.getSource());
        }
        // Assigned as given, so a null argument leaves the field null.
        setActivationRequest.paymentAccountContactIds = paymentAccountContactIds;
        thriftRequest = setActivationRequest;
    }
}
