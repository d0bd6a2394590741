/*
 * Parses the finish-train price response, which holds either one station price estimate or a list
 * of stops for manual selection. getEntityIds names the stop IDs the response refers to.
 * onResponseEntities uses the resolved MetroEntityIndex to build stationEstimatedPrice or
 * stopSelection, then checks that exactly one of them came out usable.
 */
package app.mot.activation;

import android.location.Location;

import androidx.annotation.NonNull;

import com.cytadex.app.mot.model.MotActivationPrice;
import com.cytadex.app.mot.model.MotNearestStationInfo;
import com.cytadex.app.mot.model.MotStationEstimatedPrice;
import com.cytadex.app.mot.model.MotStopSelectionStep;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.core.model.image.Image;
import com.cytadex.network.model.ServerId;
import com.cytadex.transit.TransitStop;
import com.cytadex.util.CurrencyAmount;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBFinishTrainEstimatedPrice;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBFinishTrainEstimatedPriceResponse;

import app.request.ApiRequest;
import app.request.ThriftRequest;
import collections.ListTransformer;
import app.request.AppDeepLinkConverter;
import com.cytadex.image.ImageUtils;
import com.cytadex.metroentities.EntityIdsCollection;
import com.cytadex.metroentities.MetroEntityIndex;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.thrift.TBase;

public class FinishTrainPriceResponseParser extends ThriftRequest
{
    /**
     * Null when the response carried no estimate.
     */
    public MotStationEstimatedPrice stationEstimatedPrice;

    /**
     * Null unless the response had a manual stop selection with at least one stop ID.
     */
    public MotStopSelectionStep stopSelection;

    public FinishTrainPriceResponseParser()
    {
        super(MVPTBFinishTrainEstimatedPriceResponse.class);
    }

    /**
     * The manual stop selection is checked first, so when both parts are present only its stop IDs
     * are returned; null is returned when neither part is set.
     */
    @Override
    public final EntityIdsCollection getEntityIds(
            ApiRequest request, HttpURLConnection urlConnection,
            TBase base
    )
    {
        MVPTBFinishTrainEstimatedPriceResponse response = (MVPTBFinishTrainEstimatedPriceResponse) base;
        if (response.isSetManualStopSelection()) {
            EntityIdsCollection.EntityIdsBuilder idsBuilder = new EntityIdsCollection.EntityIdsBuilder();
            idsBuilder.addAllStopIds(response.getManualStopSelection().stopIds);
            return idsBuilder.build();
        }
        if (response.isSetStationEstimatedPrice()) {
            EntityIdsCollection.EntityIdsBuilder idsBuilder = new EntityIdsCollection.EntityIdsBuilder();
            idsBuilder.addStopId(response.getStationEstimatedPrice().stopId);
            return idsBuilder.build();
        }
        return null;
    }

    @Override
    public final void onResponseEntities(ApiRequest apiRequest, TBase base,
                                            @NonNull MetroEntityIndex entityIndex)
            throws IOException, BadResponseException, ServerException
    {
        FinishTrainPriceRequest request = (FinishTrainPriceRequest) apiRequest;
        MVPTBFinishTrainEstimatedPriceResponse response = (MVPTBFinishTrainEstimatedPriceResponse) base;
        if (response.isSetStationEstimatedPrice()) {
            Location location = request.location;
            // The request's live Location wins, and fallbackLocation is used only when no Location
            // was set.
            LatLonE6 scanLocation = location != null ? LatLonE6.fromLocation(location) : request.fallbackLocation;
            MVPTBFinishTrainEstimatedPrice protoPrice = response.getStationEstimatedPrice();
            CurrencyAmount price = AppDeepLinkConverter.toCurrencyAmount(protoPrice.price);
            // A missing charged price rejects the response, while a missing full price falls back
            // to the charged price below, which means no discount.
            if (price == null) {
                throw new BadResponseException("Price can not be null!");
            }
            CurrencyAmount fullPrice = AppDeepLinkConverter.toCurrencyAmount(protoPrice.fullPrice);
            List<String> discountReasons = protoPrice.isSetDiscountReasons() ? protoPrice.discountReasons : Collections.emptyList();
            MotActivationPrice activationPrice = new MotActivationPrice(price, fullPrice == null ? price : fullPrice, discountReasons);
            Image agencyImage = ImageUtils.createImage(protoPrice.agencyImage);
            // The stop may be absent from the index, in which case the station info carries a null
            // stop.
            TransitStop stop = entityIndex.findStop(new ServerId(protoPrice.stopId));
            MotNearestStationInfo stationInfo = new MotNearestStationInfo(stop, agencyImage);
            ArrayList contacts = ListTransformer.transform(protoPrice.passengersInfo.contacts, null, AppDeepLinkConverter::toPassengerContact);
            stationEstimatedPrice = new MotStationEstimatedPrice(scanLocation, activationPrice, stationInfo, contacts);
        } else {
            stationEstimatedPrice = null;
        }

        MotStopSelectionStep step = null;
        if (response.isSetManualStopSelection()) {
            List<Integer> stopIds = response.getManualStopSelection().stopIds;
            // A selection with a null or empty stop list is treated as absent, so step stays null.
            if ((stopIds == null ? 0 : stopIds.size()) > 0) {
                step = ActivationMapper.toStopSelectionStep(response.getManualStopSelection(), entityIndex, false);
            }
        }
        stopSelection = step;
        ArrayList<MotNearestStationInfo> stations = null;
        if (stopSelection != null){
            stations = stopSelection.stations;
            // Sorting in place reorders the list held by stopSelection itself, so
            // stopSelection.stations ends up ordered by getName.
            Collections.sort(stations, Comparator.comparing(MotNearestStationInfo::getName));
        }

        // Exactly one outcome is allowed. An estimate plus a non-empty stop list throws, and so
        // does a response with neither. An estimate with an empty stop list passes, because
        // stations stays null. Both fields are already assigned when this throws.
        if ((stationEstimatedPrice == null) == (stations == null)) {
            throw new BadResponseException("Only one of: motStationEstimatedPrice / stations must be set!");
        }
    }

}
