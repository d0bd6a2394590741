/*
 * Static helpers that turn server protocol objects for activations, prices, manual stop selection
 * and confirmation into app model objects, plus one reverse conversion of a regional fare into a
 * protocol price. collectStopIds lists the stop IDs that activations refer to. toActivation,
 * toConfirmationStep and toStopSelectionStep look those stops up in a MetroEntityIndex.
 * addActivations runs each activation of a group through toActivation, and toActivation,
 * toConfirmationStep and the price parser rely on toActivationPrice for their price parts.
 */
package app.mot.activation;

import androidx.annotation.NonNull;

import com.cytadex.app.mot.model.MotActivation;
import com.cytadex.app.mot.model.MotActivationFareInfo;
import com.cytadex.app.mot.model.MotActivationPrice;
import com.cytadex.app.mot.model.MotActivationRegionFare;
import com.cytadex.app.mot.model.MotActivationStationInfo;
import com.cytadex.app.mot.model.MotConfirmationStep;
import com.cytadex.app.mot.model.MotNearestStationInfo;
import com.cytadex.app.mot.model.MotStopSelectionStep;
import com.cytadex.commons.request.BadResponseException;
import com.cytadex.database.DbEntityRef;
import com.cytadex.core.model.image.Image;
import com.cytadex.network.model.ServerId;
import com.cytadex.transit.TransitAgency;
import com.cytadex.transit.TransitStop;
import com.cytadex.util.CurrencyAmount;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBActivation;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBActivationPrice;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBActivationsGroup;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBFareInfo;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStationInfo;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBManualStopSelection;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBRegionPrice;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBTransitType;

import collections.CollectionUtils;
import collections.ListTransformer;
import app.request.AppDeepLinkConverter;
import app.resources4.MetroContext;
import com.cytadex.image.ImageUtils;
import com.cytadex.metroentities.EntityIdsCollection;
import com.cytadex.metroentities.MetroEntityIndex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Mapper that converts between rpc classes and app classes.
 */
public final class ActivationMapper
{
    /**
     * Builds one MotActivation from its protocol form, converting enums and optional fields as it
     * goes. An unknown ticket status or transit type raises IllegalStateException. A response with
     * neither an origin stop nor fare info raises BadResponseException. The agency is looked up in
     * metroContext, stops are looked up in metroEntities, and recommendedRegionId is copied
     * straight into the result.
     */
    @NonNull
    public static MotActivation toActivation(@NonNull MVPTBActivation protoActivation, @NonNull MetroContext metroContext, @NonNull String recommendedRegionId, @NonNull MetroEntityIndex metroEntities)
            throws BadResponseException
    {
        ServerId activationId = new ServerId(protoActivation.activationId);
        String activationTitle = protoActivation.activationTitle;
        String profileName = protoActivation.profileName;
        String agencyName = protoActivation.agencyName;
        String priceReference = protoActivation.priceReference;

        MotActivation.Status activationStatus;
        // Only these three statuses are accepted; any other value fails the whole mapping with an
        // unchecked exception rather than BadResponseException.
        switch (protoActivation.ticketStatus) {
            case ACTIVE:
                activationStatus = MotActivation.Status.ACTIVE;
                break;
            case COMPLETED:
                activationStatus = MotActivation.Status.COMPLETED;
                break;
            case HISTORICAL:
                activationStatus = MotActivation.Status.HISTORICAL;
                break;
            default:
                throw new IllegalStateException("Unknown activation status: " + protoActivation.ticketStatus);
        }

        // Unset image and QR code fields become null; the QR code string is passed through as
        // received.
        Image image = protoActivation.isSetBackgroundImage() ? ImageUtils.toImage(protoActivation.backgroundImage) : null;

        String qrCodeString = protoActivation.isSetQrCode() ? protoActivation.qrCode : null;

        ServerId agencyId = new ServerId(protoActivation.agencyId);
        TransitAgency agencyFacade = metroContext.getAgency(agencyId);
        // An agency that the context does not know leaves the reference null instead of failing.
        DbEntityRef<TransitAgency> agency = agencyFacade != null ? DbEntityRef.newAgencyRef(agencyFacade) : null;

        MotActivation.ActivationTransitType transitType;
        MVPTBTransitType protoTransitType = protoActivation.transitType;
        // Several protocol transit types collapse into one app type; for example, both CityBus and
        // InterShuttleBus map to BUS, and ExpressCableCar maps to CARMELIT.
        switch (protoTransitType) {
            case InterBus:
            case CityBus:
            case InterShuttleBus:
            case CityShuttleBus:
                transitType = MotActivation.ActivationTransitType.BUS;
                break;
            case CityLightRail:
            case CityLightRailStation:
                transitType = MotActivation.ActivationTransitType.LIGHT_RAIL;
                break;
            case CarmelitLightRail:
            case ExpressCableCar:
                transitType = MotActivation.ActivationTransitType.CARMELIT;
                break;
            case TrainStation:
                transitType = MotActivation.ActivationTransitType.TRAIN;
                break;
            default:
                throw new IllegalStateException("Unknown transit type: " + protoTransitType);
        }

        MotActivationPrice activationPrice = protoActivation.isSetActivationPrice() ? toActivationPrice(protoActivation.activationPrice) : null;

        // Fare info is only used when the activation has no origin stop.
        MotActivationFareInfo fareInfo = null;
        // Fare info is read only when no origin stop is present, and station info is built only
        // when one is, so at most one of fareInfo and stationInfo ends up non-null.
        if (!protoActivation.isSetFromStopId() && protoActivation.isSetFareInfo()) {
            MVPTBFareInfo protoFareInfo = protoActivation.fareInfo;
            fareInfo = new MotActivationFareInfo(protoFareInfo.radius, new ServerId(protoFareInfo.fareCode));
        }

        MotActivationStationInfo stationInfo = null;
        if (protoActivation.isSetFromStopId()) {
            ServerId fromStopId = new ServerId(protoActivation.fromStopId);
            // The reference is created from the ID alone and is resolved only when the index holds
            // the stop, so a stop missing from the index still yields a station info whose
            // reference carries just its ID.
            DbEntityRef<TransitStop> fromStop = DbEntityRef.newTransitStopRef(fromStopId);
            TransitStop fromStopFacade = metroEntities.findStop(fromStopId);
            if (fromStopFacade != null) {
                fromStop.resolveTo(fromStopFacade);
            }
            // The destination is optional; without it toStop stays null and the station info
            // carries only the origin.
            DbEntityRef<TransitStop> toStop = null;
            if (protoActivation.isSetToStopId()) {
                ServerId toStopId = new ServerId(protoActivation.toStopId);
                toStop = DbEntityRef.newTransitStopRef(toStopId);
                TransitStop toStopFacade = metroEntities.findStop(toStopId);
                if (toStopFacade != null) {
                    toStop.resolveTo(toStopFacade);
                }
            }
            stationInfo = new MotActivationStationInfo(fromStop, toStop);
        }

        long activationTime = protoActivation.activationTime;

        boolean isAnonymous = protoActivation.isAnonymous;

        // -1 is used when no completion time was sent, so readers must treat that value as absent.
        long completionTime = protoActivation.isSetActivationCompletionTime() ? protoActivation.activationCompletionTime : -1;

        String passengerName = protoActivation.isSetPassengerName() ? protoActivation.passengerName : null;

        // Both values are null only when the response has neither fromStopId nor fareInfo, and
        // that case is rejected as a bad server response.
        if (fareInfo == null && stationInfo == null) {
            throw new BadResponseException("Only one fareInfo/stationInfo must be none null!");
        }

        return new MotActivation(
                activationId, activationTitle, profileName, agencyName, recommendedRegionId, priceReference, activationStatus, image, qrCodeString, agency,
                transitType, activationPrice, fareInfo, stationInfo, activationTime, completionTime,isAnonymous, passengerName
        );
    }

    /**
     * Maps the station-info response into a MotConfirmationStep. The origin stop is looked up in
     * the index and can be null if the index lacks it. The destination stays a bare ServerId.
     * Unlike in toActivation, fare info is kept whenever it is set, whether or not a stop is
     * present.
     */
    @NonNull
    public static MotConfirmationStep toConfirmationStep(@NonNull MVPTBGetStationInfo protoInfo, @NonNull MetroEntityIndex metroEntities)
    {
        ServerId originStopId = new ServerId(protoInfo.stopId);
        ServerId destinationStopId = protoInfo.isSetDestinationStopId() ? new ServerId(protoInfo.destinationStopId) : null;
        Image agencyImage = ImageUtils.toImage(protoInfo.agencyImage);
        MotNearestStationInfo nearestStation = new MotNearestStationInfo(metroEntities.findStop(originStopId), agencyImage);
        MotActivationPrice activationPrice = protoInfo.isSetActivationPrice() ? toActivationPrice(protoInfo.activationPrice) : null;
        MotActivationFareInfo fareInfo = null;
        if (protoInfo.isSetFareInfo()) {
            MVPTBFareInfo protoFareInfo = protoInfo.fareInfo;
            fareInfo = new MotActivationFareInfo(protoFareInfo.radius, new ServerId(protoFareInfo.fareCode));
        }

        String context = protoInfo.context;

        return new MotConfirmationStep(nearestStation, destinationStopId, activationPrice, fareInfo, context);
    }

    /**
     * Maps each protocol activation of the group through toActivation into the caller's
     * activationsList. The group's priceReference is passed as the recommendedRegionId argument of
     * every call.
     */
    public static void addActivations(@NonNull MetroContext metroContext, @NonNull MVPTBActivationsGroup protoActivationsGroup, @NonNull ArrayList<MotActivation> activationsList, @NonNull MetroEntityIndex metroEntities)
            throws BadResponseException
    {
        String priceReference = protoActivationsGroup.priceReference;
        ListTransformer.transformInto(protoActivationsGroup.activations, null,
                activation -> ActivationMapper.toActivation(activation, metroContext, priceReference, metroEntities), activationsList);
    }

    /**
     * An unset fullPrice defaults to the charged price, and unset discount reasons default to an
     * empty list. For example, a price of 12 with no full price yields price 12 and fullPrice 12,
     * which means no discount.
     */
    @NonNull
    public static MotActivationPrice toActivationPrice(@NonNull MVPTBActivationPrice protoActivationPrice)
    {
        CurrencyAmount price = AppDeepLinkConverter.toCurrencyAmount(protoActivationPrice.price);
        CurrencyAmount fullPrice = protoActivationPrice.isSetFullPrice()? AppDeepLinkConverter.toCurrencyAmount(protoActivationPrice.fullPrice) : price;
        List<String> discountReasons = protoActivationPrice.isSetDiscountReasons()? protoActivationPrice.discountReasons : Collections.emptyList();
        return new MotActivationPrice(price, fullPrice, discountReasons);
    }

    /**
     * Each stop ID becomes a MotNearestStationInfo without an image, and a stop that is missing
     * from the index gives a null stop. ignoreAlternatives is passed through unchanged into the
     * step.
     */
    @NonNull
    public static MotStopSelectionStep toStopSelectionStep(@NonNull MVPTBManualStopSelection protoStopSelection, @NonNull MetroEntityIndex metroEntities, boolean ignoreAlternatives)
    {
        List<Integer> stopIds = protoStopSelection.stopIds;
        ArrayList<MotNearestStationInfo> stations = ListTransformer.transform(stopIds, null,
                stopId -> new MotNearestStationInfo(metroEntities.findStop(new ServerId(stopId)), null));
        String stopSelectionTitle = protoStopSelection.title;
        String searchForNearestMotStationHint = protoStopSelection.searchHint;
        String activateButtonText = protoStopSelection.actionButtonText;
        String reason = protoStopSelection.reason;
        return new MotStopSelectionStep(stations, stopSelectionTitle, searchForNearestMotStationHint, activateButtonText, ignoreAlternatives, reason);
    }

    /**
     * Builds the protocol price for one region of a fare, writing optional fields only when they
     * carry information.
     */
    @NonNull
    public static MVPTBRegionPrice toRegionPriceProto(@NonNull MotActivationRegionFare fare)
    {
        int regionId = fare.region.regionId.value;
        MotActivationPrice price = fare.price;
        List<String> discountReasons = price.discountReasons;
        MVPTBActivationPrice protoPrice = new MVPTBActivationPrice(AppDeepLinkConverter.toMvCurrencyAmount(price.amount));
        // The full price is written only when it is strictly above the charged amount. For
        // example, amount 8 with full price 10 sends both, while 10 and 10 sends the amount alone,
        // which toActivationPrice reads back as a full price equal to the amount.
        if (price.amount.amount.compareTo(price.fullPrice.amount) < 0) {
            protoPrice.fullPrice = AppDeepLinkConverter.toMvCurrencyAmount(price.fullPrice);
        }
        // An empty list leaves the protocol field unset.
        if (!CollectionUtils.isEmpty(discountReasons)) {
            protoPrice.discountReasons = discountReasons;
        }
        return new MVPTBRegionPrice(regionId, protoPrice);
    }

    /**
     * Adds the origin and destination stop IDs of every activation that has them, so they can be
     * resolved as entities for toActivation. A null or empty list adds nothing, and an ID shared
     * by several activations is passed to the builder once per occurrence.
     */
    public static void collectStopIds(@NonNull EntityIdsCollection.EntityIdsBuilder idsBuilder, List<MVPTBActivation> activations)
    {
        if (!CollectionUtils.isEmpty(activations)) {
            for (MVPTBActivation mvActivation : activations) {
                if (mvActivation.isSetFromStopId()){
                    idsBuilder.addStopId(mvActivation.fromStopId);
                }
                if (mvActivation.isSetToStopId()){
                    idsBuilder.addStopId(mvActivation.toStopId);
                }
            }
        }
    }
}
