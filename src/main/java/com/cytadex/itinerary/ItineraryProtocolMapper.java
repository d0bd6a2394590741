/*
 * Converts trip-planning data between the app's model (Itinerary, Leg subclasses and trip-planner
 * enums) and the MV protocol objects, in both directions. On the decoding side,
 * decodeTripPlanResult takes one sectioned response, acts on whichever single case is set, and
 * caches each raw itinerary by guid in a map the caller owns. A later itinerary update is applied
 * to that cached object and decoded again. decodeItinerary turns the raw legs into model legs, and
 * the decode helpers resolve line and stop ids through a MetroEntityIndex. The collect methods
 * walk the same raw messages and gather those stop, line and bicycle-stop ids into a builder. On
 * the encoding side, encodeItinerary runs the nested LegToTripPlanLegConverter visitor over every
 * leg, and the visitor builds each protocol leg from the shared encodeTime, encodeJourney and
 * encodeShape helpers.
 */
package com.cytadex.itinerary;

import androidx.annotation.NonNull;

import com.cytadex.CytadexApplication;
import com.cytadex.app.AppContextWrapper;
import com.cytadex.accessibility.AccessibilityPersonalPrefs;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.analytics.AnalyticsFlowKey;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.geo.Polyline;
import com.cytadex.commons.geo.Polylon;
import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.utils.ApplicationBugException;
import com.cytadex.database.DbEntityRef;
import com.cytadex.image.ImageUtils;
import com.cytadex.itinerary.model.EmissionLevel;
import com.cytadex.itinerary.model.Itinerary;
import com.cytadex.itinerary.model.ItineraryMetadata;
import com.cytadex.itinerary.model.TripPlanConfig;
import com.cytadex.data.tripplan.model.TurnInstruction;
import com.cytadex.itinerary.model.leg.BicycleLeg;
import com.cytadex.itinerary.model.leg.BicycleRentalLeg;
import com.cytadex.itinerary.model.leg.CarLeg;
import com.cytadex.itinerary.model.leg.CarpoolLeg;
import com.cytadex.itinerary.model.leg.DocklessBicycleLeg;
import com.cytadex.itinerary.model.leg.DocklessCarLeg;
import com.cytadex.itinerary.model.leg.DocklessMopedLeg;
import com.cytadex.itinerary.model.leg.DocklessScooterLeg;
import com.cytadex.itinerary.model.leg.EventLeg;
import com.cytadex.itinerary.model.leg.Leg;
import com.cytadex.itinerary.model.leg.MultiTransitLinesLeg;
import com.cytadex.itinerary.model.leg.PathwayWalkLeg;
import com.cytadex.itinerary.model.leg.TaxiLeg;
import com.cytadex.itinerary.model.leg.TransitLineLeg;
import com.cytadex.itinerary.model.leg.WaitToMultiTransitLinesLeg;
import com.cytadex.itinerary.model.leg.WaitToTaxiLeg;
import com.cytadex.itinerary.model.leg.WaitToTransitLineLeg;
import com.cytadex.itinerary.model.leg.WalkLeg;
import com.cytadex.metroentities.EntityIdsCollection;
import com.cytadex.metroentities.MetroEntityIndex;
import com.cytadex.data.tripplan.model.FenteTixIntegrationItem;
import com.cytadex.network.model.LongServerId;
import com.cytadex.network.model.ServerId;
import com.cytadex.dordenex.LineServiceAlertDigest;
import com.cytadex.dordenex.ServiceAlertAffectedLine;
import com.cytadex.dordenex.ServiceStatus;
import com.cytadex.data.tripplan.model.leg.TaxiPrice;
import com.cytadex.taxi.TaxiPriceConverter;
import com.cytadex.transit.BicycleStop;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.transit.Schedule;
import com.cytadex.transit.TransitLine;
import com.cytadex.transit.TransitStop;
import com.cytadex.tripplanner.TripPlannerAlgorithmType;
import com.cytadex.tripplanner.TripPlannerIntermediateLocationType;
import com.cytadex.tripplanner.TripPlannerPersonalPrefs;
import com.cytadex.tripplanner.TripPlannerRouteSequence;
import com.cytadex.tripplanner.TripPlannerRouteType;
import com.cytadex.tripplanner.TripPlannerTime;
import com.cytadex.tripplanner.TripPlannerTransportType;
import com.cytadex.util.ColorScheme;
import com.cytadex.util.CurrencyAmount;
import com.cytadex.util.time.Time;
import com.telmezo.cytadex.protocol.common.MVExternalAppData;
import com.telmezo.cytadex.protocol.common.MVLocationDescriptor;
import com.telmezo.cytadex.protocol.common.MVLocationType;
import com.telmezo.cytadex.protocol.common.MVRouteType;
import com.telmezo.cytadex.protocol.fare.MVItineraryFare;
import com.telmezo.cytadex.protocol.fare.MVLegFare;
import com.telmezo.cytadex.protocol.mapitems.MVDocklessVehicleType;
import com.telmezo.cytadex.protocol.dordeNex.MVAffectedLine;
import com.telmezo.cytadex.protocol.dordeNex.MVLineAlertDigest;
import com.telmezo.cytadex.protocol.taxi.MVTaxiPrice;
import com.telmezo.cytadex.protocol.tripplanner.MVAbsoluteDirection;
import com.telmezo.cytadex.protocol.tripplanner.MVAlgorithmType;
import com.telmezo.cytadex.protocol.tripplanner.MVBicycleLeg;
import com.telmezo.cytadex.protocol.tripplanner.MVBicycleRentalLeg;
import com.telmezo.cytadex.protocol.tripplanner.MVCarLeg;
import com.telmezo.cytadex.protocol.tripplanner.MVCarPoolSource;
import com.telmezo.cytadex.protocol.tripplanner.MVDocklessCarDetails;
import com.telmezo.cytadex.protocol.tripplanner.MVDocklessDetails;
import com.telmezo.cytadex.protocol.tripplanner.MVDocklessInfo;
import com.telmezo.cytadex.protocol.tripplanner.MVDocklessLeg;
import com.telmezo.cytadex.protocol.tripplanner.MVEmissionLevel;
import com.telmezo.cytadex.protocol.tripplanner.MVGroupType;
import com.telmezo.cytadex.protocol.tripplanner.MVJourney;
import com.telmezo.cytadex.protocol.tripplanner.MVLineLeg;
import com.telmezo.cytadex.protocol.tripplanner.MVLineWithAlternativesLeg;
import com.telmezo.cytadex.protocol.tripplanner.MVLocationSourceType;
import com.telmezo.cytadex.protocol.tripplanner.MVLocationTarget;
import com.telmezo.cytadex.protocol.tripplanner.MVPathwayWalkLeg;
import com.telmezo.cytadex.protocol.tripplanner.MVPersonalPreferences;
import com.telmezo.cytadex.protocol.tripplanner.MVRelativeDirection;
import com.telmezo.cytadex.protocol.tripplanner.MVTaxiLeg;
import com.telmezo.cytadex.protocol.tripplanner.MVTaxiLegCustomDeepLinkParameter;
import com.telmezo.cytadex.protocol.tripplanner.MVTime;
import com.telmezo.cytadex.protocol.tripplanner.MVTimeType;
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanFlexTimeBanner;
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanItinerary;
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanItineraryUpdate;
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanLeg;
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanPref;
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanPromotionBanner;
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanSectionMatchCount;
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanSectionedResponse;
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanSections;
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanShape;
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanTodBanner;
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanTransportOptionPref;
import com.telmezo.cytadex.protocol.tripplanner.MVWaitToLineAlternative;
import com.telmezo.cytadex.protocol.tripplanner.MVWaitToLineLeg;
import com.telmezo.cytadex.protocol.tripplanner.MVWaitToLineLegDepartureTimes;
import com.telmezo.cytadex.protocol.tripplanner.MVWaitToMultiLineLeg;
import com.telmezo.cytadex.protocol.tripplanner.MVWaitToTaxiLeg;
import com.telmezo.cytadex.protocol.tripplanner.MVWalkLeg;
import com.telmezo.cytadex.protocol.tripplanner.MVWalkingDirection;
import com.telmezo.cytadex.protocol.tripplanner.MVWalkingInstruction;
import com.telmezo.cytadex.protocol.tripplannerroute.MVIntermediateLocationType;
import com.telmezo.cytadex.protocol.tripplannerroute.MVRouteSequence;
import com.telmezo.cytadex.protocol.tripplannerroute.MVIntermediateLocation;
import com.telmezo.cytadex.protocol.tripplannerroute.MVRouteSequenceStep;
import com.telmezo.cytadex.protocol.tripplanner.MVSectionSortType;
import com.telmezo.cytadex.protocol.tripplanner.MVSectionType;
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanSectionBranding;
import com.telmezo.cytadex.protocol.common.MVImagePackReferenceWithParams;
import com.cytadex.commons.utils.Color;
import com.cytadex.core.model.image.Image;
import com.cytadex.image.model.ImagePack;
import com.cytadex.itinerary.model.ItinerarySection;
import com.cytadex.itinerary.model.ItinerarySectionBranding;
import com.cytadex.tripplanner.TripPlannerSortType;

import ads.TripPlanLegToLegConverter;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import p70.ServiceStatusConverter;

import serialization.CoderRegistry;

import com.cytadex.core.common.util.Converter;
import collections.CollectionUtils;
import collections.ListTransformer;

import config.AppConfiguration;
import app.converters.ConfigKeys;

import fentetix.FenteTixIntegrations;

import logging.Logger;

import app.resources4.MetroContext;

import app.request.AppDeepLinkConverter;

import serialization.ProtoSerializer;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsRecorder;

import app.util3.ImmutablePair;
import app.util3.StringUtils2;

/**
 * Every method here is static. The only state they share is what callers pass in, chiefly the
 * guid-keyed itinerary cache that decodeTripPlanResult writes and that collectResponseStopIds
 * reads.
 */
public final class ItineraryProtocolMapper {

    /**
     * This is the same registry object as Itinerary.LEG_TYPES, so both names reach one instance
     * and anything registered through either one is seen by both.
     */
    @NonNull
    /** Stands in {@link Itinerary}, whose stored form writes every leg through it. */
    public static final CoderRegistry LEG_TYPES = Itinerary.LEG_TYPES;

    /**
     * This is the inverse of toTripPlannerTimeType further down, so ARRIVE becomes Arrival and
     * decodes back to ARRIVE. Any value outside the three handled cases throws
     * ApplicationBugException and produces no default.
     */
    @NonNull
    public static MVTimeType toMVTimeType(@NonNull TripPlannerTime.Type timeType) {
        switch (timeType) {
            case ARRIVE:
                return MVTimeType.Arrival;
            case DEPART:
                return MVTimeType.Departure;
            case LAST:
                return MVTimeType.Last;
            default:
                throw new ApplicationBugException("Unknown trip plan time type: " + timeType);
        }
    }

    /**
     * The leg's line, its stops and its shape are written as server ids and an encoded polyline,
     * and the time comes from encodeTime. decodeTransitLineLeg reads the same fields back and
     * resolves the ids again through a MetroEntityIndex.
     */
    @NonNull
    public static MVLineLeg toMVLineLeg(@NonNull TransitLineLeg transitLineLeg) {
        MVTime mvTime = encodeTime(transitLineLeg);
        int lineId = transitLineLeg.lineRef.getServerId().value;
        // The stop refs are mapped one to one and keep their order, so stopSequenceIds[i] is the
        // server id of stopRefs[i]. collectItineraryStopIds later adds this whole list to the id
        // builder.
        List<Integer> stopSequenceIds = ListTransformer.transform(transitLineLeg.stopRefs, null, ref -> ((DbEntityRef) ref).getServerId().value);
        MVTripPlanShape shape = encodeShape(transitLineLeg.polyline);
        MVLineLeg result = new MVLineLeg(mvTime, lineId, stopSequenceIds, shape, 0);

        // The trip id is optional. When it is null, both the field and its is-set flag stay
        // untouched, so decodeTransitLineLeg's isSetTripId check gives a null tripId again. When
        // it is present, the flag is raised explicitly next to the value.
        LongServerId tripId = transitLineLeg.tripId;
        if (tripId != null) {
            result.tripId = tripId.value;
            result.setTripIdIsSet(true);
        }
        return result;
    }

    /**
     * Only the eight public-transit types have a route type here. Every other transport type, such
     * as BICYCLE, SCOOTER or CAR, falls to the default and gives null, so callers must handle
     * null. The reverse mapping, toTripPlannerTransportType, throws instead of returning null.
     */
    public static MVRouteType toMVRouteType(@NonNull TripPlannerTransportType transportType) {
        switch (transportType) {
            case TRAM:
                return MVRouteType.Tram;
            case SUBWAY:
                return MVRouteType.Subway;
            case TRAIN:
                return MVRouteType.Rail;
            case BUS:
                return MVRouteType.Bus;
            case FERRY:
                return MVRouteType.Ferry;
            case CABLE:
                return MVRouteType.Cable;
            case GONDOLA:
                return MVRouteType.Gondola;
            case FUNICULAR:
                return MVRouteType.Funicular;
            default:
                return null;
        }
    }

    /**
     * This covers the vehicle types that toMVRouteType leaves out: BICYCLE, SCOOTER, MOPED, CAR
     * and PERSONAL_CAR. Any transit type, such as BUS, gives null here.
     */
    public static MVTripPlanTransportOptionPref toMVTransportOptionPref(@NonNull TripPlannerTransportType transportType) {
        switch (transportType) {
            case BICYCLE:
                return MVTripPlanTransportOptionPref.BICYCLE;
            case SCOOTER:
                return MVTripPlanTransportOptionPref.SCOOTER;
            case MOPED:
                return MVTripPlanTransportOptionPref.MOPED;
            case CAR:
                return MVTripPlanTransportOptionPref.CAR;
            case PERSONAL_CAR:
                return MVTripPlanTransportOptionPref.PERSONAL_CAR;
            default:
                return null;
        }
    }

    /**
     * Only locations typed as a stop or as a bicycle stop contribute, and only when their id is
     * positive, so an id of 0 or -1 is skipped. A stop goes through addStopId, while a
     * bicycle-stop id is added straight to the builder's bicycleStopIds collection.
     */
    public static void addLocationStopIds(@NonNull EntityIdsCollection.EntityIdsBuilder collector, @NonNull MVLocationDescriptor location) {
        if (MVLocationType.Stop.equals(location.type) && location.id > 0) {
            collector.addStopId(location.id);
        }
        if (MVLocationType.BicycleStop.equals(location.type) && location.id > 0) {
            collector.bicycleStopIds.add(location.id);
        }
    }

    /**
     * Each raw leg is a union, and the else-if chain handles only the first matching case. Legs
     * whose set case has no branch here, such as dockless legs, add no ids at all. The ids
     * gathered are the ones the decode methods later look up in a MetroEntityIndex.
     */
    public static void collectItineraryStopIds(@NonNull EntityIdsCollection.EntityIdsBuilder collector, @NonNull MVTripPlanItinerary tripPlanItinerary) {
        for (MVTripPlanLeg tripPlanLeg : tripPlanItinerary.legs) {
            if (tripPlanLeg.isSetWalk()) {
                MVWalkLeg mvWalkLeg = tripPlanLeg.getWalk();
                MVJourney mvJourney = mvWalkLeg.journey;
                addLocationStopIds(collector, mvJourney.origin);
                addLocationStopIds(collector, mvJourney.dest);
            } else if (tripPlanLeg.isSetTaxi()) {
                MVTaxiLeg mvTaxiLeg = tripPlanLeg.getTaxi();
                MVJourney mvJourney = mvTaxiLeg.journey;
                addLocationStopIds(collector, mvJourney.origin);
                addLocationStopIds(collector, mvJourney.dest);
            } else if (tripPlanLeg.isSetBicycleRental()) {
                MVBicycleRentalLeg bicycleRentalLeg = tripPlanLeg.getBicycleRental();
                // These checks look only at the location type. Unlike addLocationStopIds, they add
                // the origin and destination ids of a bicycle-stop location without testing that
                // the id is positive. The nearby-stop lists are added whole when they are both set
                // and non-null.
                if (MVLocationType.BicycleStop.equals(bicycleRentalLeg.journey.origin.type)) {
                    collector.bicycleStopIds.add(bicycleRentalLeg.journey.origin.id);
                }
                if (bicycleRentalLeg.isSetOriginNearbyBicycleStopIds() && bicycleRentalLeg.originNearbyBicycleStopIds != null) {
                    collector.bicycleStopIds.addAll(bicycleRentalLeg.originNearbyBicycleStopIds);
                }
                if (MVLocationType.BicycleStop.equals(bicycleRentalLeg.journey.dest.type)) {
                    collector.bicycleStopIds.add(bicycleRentalLeg.journey.dest.id);
                }
                if (bicycleRentalLeg.isSetDestNearbyBicycleStopIds() && bicycleRentalLeg.destNearbyBicycleStopIds != null) {
                    collector.bicycleStopIds.addAll(bicycleRentalLeg.destNearbyBicycleStopIds);
                }
            } else if (tripPlanLeg.isSetWaitToLine()) {
                // A wait leg names one line and two stops: the stop where the wait happens and the
                // stop where the ride departs. All three ids are collected.
                MVWaitToLineLeg waitToLineLeg = tripPlanLeg.getWaitToLine();
                collector.addLineId(waitToLineLeg.waitToLineId);
                collector.addStopId(waitToLineLeg.waitAtStopId);
                collector.addStopId(waitToLineLeg.departOnStopId);
            } else if (tripPlanLeg.isSetLine()) {
                // A line leg adds its line id and every id in its stop sequence. This is the same
                // list that toMVLineLeg builds from the leg's stop refs.
                MVLineLeg lineLeg = tripPlanLeg.getLine();
                collector.addLineId(lineLeg.lineId);
                collector.addAllStopIds(lineLeg.stopSequenceIds);
            } else if (tripPlanLeg.isSetWaitToMultiLine()) {
                collectWaitToMultiLineStopIds(collector, tripPlanLeg.getWaitToMultiLine());
            } else if (tripPlanLeg.isSetLineWithAlternatives()) {
                // Every alternative line is collected, not only the primary one, so decoding finds
                // whichever alternative is chosen.
                MVLineWithAlternativesLeg lineWithAlternativesLeg = tripPlanLeg.getLineWithAlternatives();
                for (MVLineLeg lineLeg : lineWithAlternativesLeg.alternativeLines) {
                    collector.addLineId(lineLeg.lineId);
                    collector.addAllStopIds(lineLeg.stopSequenceIds);
                }
            } else if (tripPlanLeg.isSetWaitToTaxi()) {
                // A wait-to-taxi leg carries only one location. It adds an id only when that
                // location is a stop or a bicycle stop with a positive id.
                MVWaitToTaxiLeg waitToTaxiLeg = tripPlanLeg.getWaitToTaxi();
                addLocationStopIds(collector, waitToTaxiLeg.waitAtLocation);
            } else if (tripPlanLeg.isSetBicycle()) {
                MVBicycleLeg bicycleLeg = tripPlanLeg.getBicycle();
                MVJourney mvJourney = bicycleLeg.journey;
                addLocationStopIds(collector, mvJourney.origin);
                addLocationStopIds(collector, mvJourney.dest);
            } else if (tripPlanLeg.isSetPathwayWalk()) {
                // The pathway-walk stopId is the field that the PathwayWalkLeg visitor fills from
                // the leg's stopRef.
                MVPathwayWalkLeg pathwayWalkLeg = tripPlanLeg.getPathwayWalk();
                collector.addStopId(pathwayWalkLeg.stopId);
            } else if (tripPlanLeg.isSetCar()) {
                MVCarLeg mvCarLeg = tripPlanLeg.getCar();
                MVJourney mvJourney = mvCarLeg.journey;
                addLocationStopIds(collector, mvJourney.origin);
                addLocationStopIds(collector, mvJourney.dest);
            }
        }
    }

    /**
     * A full itinerary is read straight from the response. An update carries only a guid, so its
     * ids come from the raw itinerary cached under that guid. decodeTripPlanResult puts that
     * itinerary into the cache when it decodes the full response. An update whose guid was never
     * cached adds nothing, and other response cases such as sections or banners add nothing
     * either.
     */
    public static void collectResponseStopIds(@NonNull EntityIdsCollection.EntityIdsBuilder collector,
                                              @NonNull MVTripPlanSectionedResponse sectionedResponse,
                                              @NonNull Map<String, MVTripPlanItinerary> itineraryCache) {
        if (sectionedResponse.isSetItinerary()) {
            collectItineraryStopIds(collector, sectionedResponse.getItinerary());
        } else if (sectionedResponse.isSetItineraryUpdate()) {
            MVTripPlanItinerary cachedResponse = itineraryCache.get(sectionedResponse.getItineraryUpdate().guid);
            if (cachedResponse != null) {
                collectItineraryStopIds(collector, cachedResponse);
            }
        }
    }

    /**
     * The wait stop and the departure stop belong to the leg as a whole, so they are added once.
     * Each alternative then adds only its own line id. decodeWaitToMultiTransitLinesLeg gives both
     * shared stops to every alternative in the same way.
     */
    public static void collectWaitToMultiLineStopIds(@NonNull EntityIdsCollection.EntityIdsBuilder collector, @NonNull MVWaitToMultiLineLeg leg) {
        collector.addStopId(leg.waitAtStopId);
        collector.addStopId(leg.departOnStopId);
        for (MVWaitToLineAlternative alternative : leg.alternatives) {
            collector.addLineId(alternative.waitToLineId);
        }
    }

    /**
     * This is the inverse of toMVWalkingInstruction: 13 relative and 8 absolute directions each
     * map to one TurnInstruction.Direction, and the street name is carried over unchanged. A
     * direction value outside those cases throws IllegalArgumentException.
     */
    public static TurnInstruction toTurnInstruction(MVWalkingInstruction instruction) {
        TurnInstruction.Direction direction;

        MVWalkingDirection walkingDirection = instruction.direction;
        // MVWalkingDirection is a union. When the relative case is not set, the absolute case is
        // read without a further is-set check.
        if (walkingDirection.isSetRelativeDirection()) {
            MVRelativeDirection relativeDirection = walkingDirection.getRelativeDirection();
            switch (relativeDirection) {
                case Depart:
                    direction = TurnInstruction.Direction.DEPART;
                    break;
                case HardLeft:
                    direction = TurnInstruction.Direction.HARD_LEFT;
                    break;
                case Left:
                    direction = TurnInstruction.Direction.LEFT;
                    break;
                case SlightlyLeft:
                    direction = TurnInstruction.Direction.SLIGHTLY_LEFT;
                    break;
                case Continue:
                    direction = TurnInstruction.Direction.CONTINUE;
                    break;
                case SlightlyRight:
                    direction = TurnInstruction.Direction.SLIGHTLY_RIGHT;
                    break;
                case Right:
                    direction = TurnInstruction.Direction.RIGHT;
                    break;
                case HardRight:
                    direction = TurnInstruction.Direction.HARD_RIGHT;
                    break;
                case CircleClockwise:
                    direction = TurnInstruction.Direction.CIRCLE_CLOCKWISE;
                    break;
                case CircleCounterclockwise:
                    direction = TurnInstruction.Direction.CIRCLE_COUNTERCLOCKWISE;
                    break;
                case Elevator:
                    direction = TurnInstruction.Direction.ELEVATOR;
                    break;
                case UturnLeft:
                    direction = TurnInstruction.Direction.U_TURN_LEFT;
                    break;
                case UturnRight:
                    direction = TurnInstruction.Direction.U_TURN_RIGHT;
                    break;
                default:
                    throw new IllegalArgumentException("Unknown relative direction type: " + relativeDirection);
            }
        } else {
            MVAbsoluteDirection absoluteDirection = walkingDirection.getAbsoluteDirection();
            switch (absoluteDirection) {
                case North:
                    direction = TurnInstruction.Direction.NORTH;
                    break;
                case Northeast:
                    direction = TurnInstruction.Direction.NORTH_EAST;
                    break;
                case East:
                    direction = TurnInstruction.Direction.EAST;
                    break;
                case Southeast:
                    direction = TurnInstruction.Direction.SOUTH_EAST;
                    break;
                case South:
                    direction = TurnInstruction.Direction.SOUTH;
                    break;
                case Southwest:
                    direction = TurnInstruction.Direction.SOUTH_WEST;
                    break;
                case West:
                    direction = TurnInstruction.Direction.WEST;
                    break;
                case Northwest:
                    direction = TurnInstruction.Direction.NORTH_WEST;
                    break;
                default:
                    throw new IllegalArgumentException("Unknown absolute direction type: " + absoluteDirection);
            }
        }

        return new TurnInstruction(direction, instruction.streetName);
    }

    /**
     * Each of the 21 model directions maps either to the relative case or to the absolute case of
     * the union, matching toTurnInstruction exactly. For example, NORTH_EAST becomes absolute
     * Northeast and decodes back to NORTH_EAST, and HARD_LEFT becomes relative HardLeft. An
     * unhandled direction throws IllegalStateException.
     */
    public static MVWalkingInstruction toMVWalkingInstruction(TurnInstruction instruction) {
        MVWalkingDirection walkingDirection;

        switch (instruction.direction) {
            case DEPART:
                walkingDirection = MVWalkingDirection.relativeDirection(MVRelativeDirection.Depart);
                break;
            case HARD_LEFT:
                walkingDirection = MVWalkingDirection.relativeDirection(MVRelativeDirection.HardLeft);
                break;
            case LEFT:
                walkingDirection = MVWalkingDirection.relativeDirection(MVRelativeDirection.Left);
                break;
            case SLIGHTLY_LEFT:
                walkingDirection = MVWalkingDirection.relativeDirection(MVRelativeDirection.SlightlyLeft);
                break;
            case CONTINUE:
                walkingDirection = MVWalkingDirection.relativeDirection(MVRelativeDirection.Continue);
                break;
            case SLIGHTLY_RIGHT:
                walkingDirection = MVWalkingDirection.relativeDirection(MVRelativeDirection.SlightlyRight);
                break;
            case RIGHT:
                walkingDirection = MVWalkingDirection.relativeDirection(MVRelativeDirection.Right);
                break;
            case HARD_RIGHT:
                walkingDirection = MVWalkingDirection.relativeDirection(MVRelativeDirection.HardRight);
                break;
            case CIRCLE_CLOCKWISE:
                walkingDirection = MVWalkingDirection.relativeDirection(MVRelativeDirection.CircleClockwise);
                break;
            case CIRCLE_COUNTERCLOCKWISE:
                walkingDirection = MVWalkingDirection.relativeDirection(MVRelativeDirection.CircleCounterclockwise);
                break;
            case ELEVATOR:
                walkingDirection = MVWalkingDirection.relativeDirection(MVRelativeDirection.Elevator);
                break;
            case U_TURN_LEFT:
                walkingDirection = MVWalkingDirection.relativeDirection(MVRelativeDirection.UturnLeft);
                break;
            case U_TURN_RIGHT:
                walkingDirection = MVWalkingDirection.relativeDirection(MVRelativeDirection.UturnRight);
                break;
            case NORTH:
                walkingDirection = MVWalkingDirection.absoluteDirection(MVAbsoluteDirection.North);
                break;
            case NORTH_EAST:
                walkingDirection = MVWalkingDirection.absoluteDirection(MVAbsoluteDirection.Northeast);
                break;
            case EAST:
                walkingDirection = MVWalkingDirection.absoluteDirection(MVAbsoluteDirection.East);
                break;
            case SOUTH_EAST:
                walkingDirection = MVWalkingDirection.absoluteDirection(MVAbsoluteDirection.Southeast);
                break;
            case SOUTH:
                walkingDirection = MVWalkingDirection.absoluteDirection(MVAbsoluteDirection.South);
                break;
            case SOUTH_WEST:
                walkingDirection = MVWalkingDirection.absoluteDirection(MVAbsoluteDirection.Southwest);
                break;
            case WEST:
                walkingDirection = MVWalkingDirection.absoluteDirection(MVAbsoluteDirection.West);
                break;
            case NORTH_WEST:
                walkingDirection = MVWalkingDirection.absoluteDirection(MVAbsoluteDirection.Northwest);
                break;
            default:
                throw new IllegalStateException("Unknown turn direction: " + instruction.direction);
        }
        // Only the direction and the street name come from the instruction.
        return new MVWalkingInstruction(walkingDirection).setStreetName(instruction.streetName);
    }

    /**
     * This is the inverse of toMVIntermediateLocationType. Both handle only IMPLICIT and EXPLICIT
     * and throw ApplicationBugException on anything else.
     */
    @NonNull
    public static TripPlannerIntermediateLocationType toTripPlannerIntermediateLocationType(@NonNull MVIntermediateLocationType intermediateLocationType) {
        switch (intermediateLocationType) {
            case IMPLICIT:
                return TripPlannerIntermediateLocationType.IMPLICIT;
            case EXPLICIT:
                return TripPlannerIntermediateLocationType.EXPLICIT;
            default:
                throw new ApplicationBugException("Unknown intermediate location type: " + intermediateLocationType);
        }
    }

    /**
     * The itinerary is rebuilt in three steps: metadata from decodeItineraryMetadata, legs through
     * TripPlanLegToLegConverter, then a pass over neighbouring legs for location images. The
     * server guid becomes the itinerary's id, and encodeItinerary writes that id back as the guid.
     * Any exception is logged, reported as an analytics event when possible, and rethrown
     * unchanged.
     */
    @NonNull
    public static Itinerary decodeItinerary(String requestId,
                                            @NonNull MetroContext metroContext,
                                            @NonNull AppConfiguration cfg,
                                            @NonNull MVTripPlanItinerary mvItinerary,
                                            @NonNull MetroEntityIndex metroEntityIndex) {
        try {
            String guid = mvItinerary.guid;
            ItineraryMetadata itineraryMetadata = decodeItineraryMetadata(requestId, mvItinerary);
            // The converter runs once for each raw leg in order, so legs.get(i) matches
            // mvItinerary.legs[i]. The neighbour pass below relies on that order.
            List<Leg> legs = ListTransformer.transform(mvItinerary.legs, null, new TripPlanLegToLegConverter(metroContext, cfg, metroEntityIndex, 2));
            int legsCount = legs.size();
            // The loop starts at index 1 and looks back one leg, so an itinerary with 0 or 1 legs
            // skips it. For legs A, B and C it compares A's destination with B's origin, then B's
            // destination with C's origin. An image therefore moves only between the two
            // descriptors of one meeting point, never further along the route, and when both or
            // neither have one nothing changes.
            if (legsCount >= 2) {
                for (int i = 1; i < legsCount; i++) {
                    Leg prevLeg = legs.get(i - 1);
                    Leg currLeg = legs.get(i);

                    LocationDescriptor prevDest = prevLeg.getDestination();
                    LocationDescriptor currDepart = currLeg.getOrigin();

                    // Adjacent legs share the location image when only one of them has it
                    if(prevDest.image == null && currDepart.image != null){
                        prevDest.image = currDepart.image;
                    } else if(prevDest.image != null && currDepart.image == null){
                        currDepart.image = prevDest.image;
                    }
                }
            }
            return new Itinerary(guid, itineraryMetadata, legs);
        } catch (Exception e) {
            Logger.error("ItineraryProtocol", e, "caught exception in decodeItinerary - itinerary guid: %s", mvItinerary.guid);

            String errorMessage = e.getMessage();
            // The analytics event is sent only when the application instance exists. The original
            // exception is rethrown in both cases, so callers such as decodeTripPlanResult still
            // see the failure.
            CytadexApplication ma = CytadexApplication.instance;
            if(ma != null) {
                // The recorder is the networkManager field of the application's context wrapper,
                // and the cast requires the wrapper to be an AppContextWrapper.
                AnalyticsRecorder analyticsRecorder = ((AppContextWrapper) ma.getAppContextWrapper()).networkManager;
                AnalyticsEvent.AnalyticsEventBuilder eventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.ITINERARY_LOAD_FAILED);
                eventBuilder.putString(AnalyticsAttributeKey.ITINERARY_GUID, mvItinerary.guid);
                eventBuilder.putInt(AnalyticsAttributeKey.ID, mvItinerary.sectionId);
                // The error message may be null, which is why the nullable putter is used. The
                // event also carries the itinerary guid and its section id.
                eventBuilder.putNullableString(AnalyticsAttributeKey.ERROR_MESSAGE, errorMessage);
                AnalyticsEvent[] events = new AnalyticsEvent[]{eventBuilder.build()};
                analyticsRecorder.sendFlowEvents(ma, AnalyticsFlowKey.APP, true, events);
            }
            throw e;
        }
    }

    @NonNull
    public static ItineraryMetadata decodeItineraryMetadata(String requestId, @NonNull MVTripPlanItinerary mvItinerary) {
        ServerId sectionId = new ServerId(mvItinerary.sectionId);

        int groupType;
        MVGroupType mvGroupType = mvItinerary.groupType;
        // The group type is stored as an int from 0 to 3, and encodeItinerary maps those ints
        // back. For example, LINE_GROUPING decodes to 2, and 2 encodes back to LINE_GROUPING. An
        // unknown value throws here, and decodeItinerary catches, reports and rethrows it.
        switch (mvGroupType) {
            case NONE:
                groupType = 0;
                break;
            case NO_GROUPING:
                groupType = 1;
                break;
            case LINE_GROUPING:
                groupType = 2;
                break;
            case STOP_GROUPING:
                groupType = 3;
                break;
            default:
                throw new IllegalArgumentException("Unknown itinerary group type: " + mvGroupType);
        }

        String groupKey = mvItinerary.groupKey;

        // The fare price is passed only when the fare field is set; otherwise null goes to the
        // converter. encodeItinerary writes no fare back.
        CurrencyAmount price = AppDeepLinkConverter.toCurrencyAmount(
                mvItinerary.isSetItineraryFare() ? mvItinerary.itineraryFare.price : null);

        boolean hasNext = mvItinerary.hasNext;
        boolean hasPrev = mvItinerary.hasPrev;


        boolean relevantForRealtime = mvItinerary.relevantForRealtime;
        boolean isAccessible = mvItinerary.isAccessible;
        EmissionLevel co2Level = null;
        // The emission level is kept only when it is set and its co2 value is zero or more. For
        // example, co2 = 0 gives a level of 0 with its color scheme, while co2 = -1 leaves
        // co2Level null.
        if (mvItinerary.isSetEmissionLevel()) {
            MVEmissionLevel emissionLevel = mvItinerary.emissionLevel;
            int co2 = emissionLevel.co2;
            if (co2 >= 0) {
                ColorScheme levelColor = AppDeepLinkConverter.decodeColorScheme(emissionLevel.color);
                co2Level = new EmissionLevel(co2, levelColor);
            }
        }
        String serverContext = mvItinerary.serverContext;
        String preferredId = mvItinerary.preferredId;
        return new ItineraryMetadata(requestId, sectionId, groupType, groupKey, price, hasNext, hasPrev, relevantForRealtime, isAccessible, co2Level,
                serverContext,
                preferredId);
    }

    /**
     * The server's descriptor is decoded first. When it names a stop or bicycle stop by server id,
     * and the MetroEntityIndex knows that entity, the whole descriptor is replaced by one built
     * from the indexed entity rather than merged with it. If the lookup finds nothing, the decoded
     * server descriptor is returned as it is.
     */
    @NonNull
    public static LocationDescriptor decodeLocationDescriptor(@NonNull MVLocationDescriptor mvLocationDescriptor,
                                                              MVLocationSourceType mvLocationSourceType,
                                                              @NonNull MetroEntityIndex metroEntityIndex) {
        LocationDescriptor result = AppDeepLinkConverter.decodeLocationDescriptor(mvLocationDescriptor, mvLocationSourceType);

        // The index lookup needs a server id, so a stop-typed descriptor without one keeps the
        // server's data.
        if(LocationDescriptor.LocationType.STOP.equals(result.type) && result.serverId != null){
            TransitStop transitStop = metroEntityIndex.findStop(result.serverId);
            if(transitStop != null){
                result = LocationDescriptor.fromTransitStop(transitStop);
            }
        }

        if(LocationDescriptor.LocationType.BICYCLE_STOP.equals(result.type) && result.serverId != null){
            // Bicycle stops are looked up directly in the index's bicycleStopsById map, not
            // through a find method as transit stops are.
            BicycleStop stop = metroEntityIndex.bicycleStopsById.get(result.serverId);
            if (stop != null) {
                result = LocationDescriptor.fromBicycleStop(stop);
            }
        }

        return result;
    }

    /**
     * The distance is narrowed from double to float. Every non-positive distance is then passed to
     * Polylon.decode as the same value, -1. For example, 0.0 and -3.0 both become -1, while 125.5
     * is passed as 125.5. encodeShape writes the polyline's own length, so a zero length does not
     * come back as 0.
     */
    @NonNull
    public static Polylon decodePolylon(@NonNull MVTripPlanShape mvShape) {
        String polyline = mvShape.polyline;
        float distance = (float) mvShape.distanceInMeters;
        return Polylon.decode(distance <= 0 ? -1 : distance, polyline);
    }

    /**
     * The static time is preferred when it is set, and the plain time is used otherwise. Start and
     * end are chosen separately, so a message with only staticStartTimeUtc set gives the static
     * start with the plain end.
     */
    @NonNull
    public static ImmutablePair<Time, Time> decodeTimeRange(@NonNull MVTime time) {
        long startTime = time.isSetStaticStartTimeUtc() ? time.staticStartTimeUtc : time.startTimeUtc;
        long endTime = time.isSetStaticEndTimeUtc() ? time.staticEndTimeUtc : time.endTimeUtc;
        return new ImmutablePair<>(new Time(startTime), new Time(endTime));
    }

    /**
     * The real-time branch runs only when the flag is both set and true. It builds each Time from
     * the static and the live value, for example staticStartTimeUtc 1000 with startTimeUtc 1240.
     * Otherwise only the plain values are used, and any static fields are ignored.
     */
    @NonNull
    public static ImmutablePair<Time, Time> decodeRealTimeRange(@NonNull MVTime time) {
        Time start, end;
        if (time.isSetIsRealTime() && time.isRealTime) {
            start = new Time(time.staticStartTimeUtc, time.startTimeUtc);
            end = new Time(time.staticEndTimeUtc, time.endTimeUtc);
        } else {
            start = new Time(time.startTimeUtc);
            end = new Time(time.endTimeUtc);
        }
        return new ImmutablePair<>(start, end);
    }

    /**
     * This is the inverse of toMVTimeType. decodeTripPlanResult uses it for flex-time banners,
     * where an unknown value throws ApplicationBugException out of the decode.
     */
    @NonNull
    public static TripPlannerTime.Type toTripPlannerTimeType(@NonNull MVTimeType mvTimeType) {
        switch (mvTimeType) {
            case Arrival:
                return TripPlannerTime.Type.ARRIVE;
            case Departure:
                return TripPlannerTime.Type.DEPART;
            case Last:
                return TripPlannerTime.Type.LAST;
            default:
                throw new ApplicationBugException("Unknown trip plan time type: " + mvTimeType);
        }
    }

    /**
     * The line and each stop are looked up by server id in the MetroEntityIndex and wrapped as
     * refs, with the stops kept in server order. The times keep their real-time information
     * through decodeRealTimeRange. The optional fields (fare, trip id, origin and destination
     * types, drop-off platform) each become null when absent.
     */
    @NonNull
    public static TransitLineLeg decodeTransitLineLeg(@NonNull MVLineLeg lineLeg, @NonNull MetroEntityIndex metroEntityIndex) {
        ImmutablePair<Time, Time> startAndEndTime = decodeRealTimeRange(lineLeg.time);
        DbEntityRef<TransitLine> transitLineRef = DbEntityRef.newTransitLineRef(metroEntityIndex.findLine(new ServerId(lineLeg.lineId)));
        List<DbEntityRef<TransitStop>> transitStopRefs = ListTransformer.transform(lineLeg.stopSequenceIds, null,
                stopId -> DbEntityRef.newTransitStopRef(metroEntityIndex.findStop(new ServerId(stopId))));
        Polylon polyline = decodePolylon(lineLeg.shape);

        CurrencyAmount legFareAmount;
        MVLegFare legFare = lineLeg.legFare;
        // Without a leg fare the amount is null. When the fare exists but payForThisLeg is false,
        // the amount is -1 in the fare's currency, so a price of 2.75 becomes -1 and is not shown
        // as 2.75.
        if (legFare == null) {
            legFareAmount = null;
        } else {
            // A leg that is not paid for separately gets a negative amount
            legFareAmount = legFare.payForThisLeg ? AppDeepLinkConverter.toCurrencyAmount(legFare.price) : new CurrencyAmount(legFare.price.currencyCode, new BigDecimal(-1));
        }

        LongServerId tripId = null;
        // toMVLineLeg sets this flag only for a non-null trip id, so the two methods keep the trip
        // id in step.
        if (lineLeg.isSetTripId()) {
            tripId = new LongServerId(lineLeg.tripId);
        }

        TripPlannerIntermediateLocationType originLocationType = null;
        // These two fields are tested for null rather than with is-set flags. A present value goes
        // through toTripPlannerIntermediateLocationType, which throws on an unknown type.
        if (lineLeg.originType != null) {
            originLocationType = toTripPlannerIntermediateLocationType(lineLeg.originType);
        }

        TripPlannerIntermediateLocationType destinationLocationType = null;
        if (lineLeg.destinationType != null) {
            destinationLocationType = toTripPlannerIntermediateLocationType(lineLeg.destinationType);
        }

        String dropOffPlatformName = null;
        if(lineLeg.isSetDropOffPlatformName()){
            dropOffPlatformName = lineLeg.dropOffPlatformName;
        }

        return new TransitLineLeg(startAndEndTime.first, startAndEndTime.second, transitLineRef, transitStopRefs, polyline, legFareAmount, tripId, originLocationType, destinationLocationType, dropOffPlatformName);
    }

    /**
     * This is the reverse of toMVRouteType for the eight transit types. An unknown route type here
     * is a checked BadResponseException, so callers must handle it; it is not returned as null.
     */
    @NonNull
    public static TripPlannerTransportType toTripPlannerTransportType(@NonNull MVRouteType routeType) throws BadResponseException {
        switch (routeType) {
            case Tram:
                return TripPlannerTransportType.TRAM;
            case Subway:
                return TripPlannerTransportType.SUBWAY;
            case Rail:
                return TripPlannerTransportType.TRAIN;
            case Bus:
                return TripPlannerTransportType.BUS;
            case Ferry:
                return TripPlannerTransportType.FERRY;
            case Cable:
                return TripPlannerTransportType.CABLE;
            case Gondola:
                return TripPlannerTransportType.GONDOLA;
            case Funicular:
                return TripPlannerTransportType.FUNICULAR;
            default:
                throw new BadResponseException("Unknown transport type: " + routeType);
        }
    }

    /**
     * The response is a union, and the checks run in a fixed order: sections, match count,
     * time-of-day banner, flex-time banner, promotion banner, itinerary, itinerary update. Each
     * case returns at once. Every six-argument result fills only the slot of its case (config
     * first, match count third, banners fourth to sixth). A full itinerary or an update gives the
     * one-argument form, and any unmatched case gives an all-null result.
     */
    @NonNull
    public static TripPlanResult decodeTripPlanResult(String requestId,
                                                      @NonNull MetroContext metroContext,
                                                      @NonNull AppConfiguration cfg,
                                                      @NonNull MVTripPlanSectionedResponse sectionedResponse,
                                                      @NonNull Map<String, MVTripPlanItinerary> itineraryCache,
                                                      @NonNull MetroEntityIndex metroEntityIndex) {
        if (sectionedResponse.isSetSections()) {
            MVTripPlanSections sections = sectionedResponse.getSections();
            // Each server section becomes one ItinerarySection, in server order, and isOtpRt from
            // the sections message is passed to the config beside the list.
            TripPlanConfig tripPlanConfig = new TripPlanConfig(
                    ListTransformer.transform(sections.tripPlanSections, null, mvTripPlanSection -> {
                        ServerId serverId = new ServerId(mvTripPlanSection.sectionId);
                        ItinerarySection.Type type = ItinerarySection.Type.UNSPECIFIED;
                        MVSectionType mvSectionType = mvTripPlanSection.sectionType;
                        // Both walking section types share the GO_GREEN type. A missing section
                        // type and any unlisted value both fall back to UNSPECIFIED without
                        // throwing. An unknown sort type, by contrast, throws below.
                        if (mvSectionType != null) {
                            switch (mvSectionType) {
                                case WALK_ONLY:
                                case WALK_AND_RIDE:
                                    type = ItinerarySection.Type.GO_GREEN;
                                    break;
                                case CARPOOL:
                                    type = ItinerarySection.Type.CARPOOL;
                                    break;
                                case ROUTES_WITH_BIKE:
                                    type = ItinerarySection.Type.BICYCLE;
                                    break;
                                case ROUTES_WITH_RENTAL_BIKE:
                                    type = ItinerarySection.Type.BICYCLE_RENTAL;
                                    break;
                                case EVENT:
                                    type = ItinerarySection.Type.EVENTS;
                                    break;
                                case NO_GROUPING:
                                    type = ItinerarySection.Type.NO_GROUPING;
                                    break;
                                case SUGGESTED_ROUTES:
                                    type = ItinerarySection.Type.SUGGESTED_ROUTES;
                                    break;
                                case FLEX_TIME:
                                    type = ItinerarySection.Type.FLEX_TIME;
                                    break;
                                default:
                                    type = ItinerarySection.Type.UNSPECIFIED;
                                    break;
                            }
                        }
                        // The sort type stays null when the server sets none. Any set value
                        // outside the eight handled ones throws ApplicationBugException.
                        TripPlannerSortType tripPlannerSortType = null;
                        if (mvTripPlanSection.isSetSortType()) {
                            MVSectionSortType mvSectionSortType = mvTripPlanSection.sortType;
                            switch (mvSectionSortType) {
                                case NO_CLIENT_SORTING:
                                    tripPlannerSortType = TripPlannerSortType.NO_CLIENT_SORTING;
                                    break;
                                case PRICE:
                                    tripPlannerSortType = TripPlannerSortType.PRICE;
                                    break;
                                case DURATION:
                                    tripPlannerSortType = TripPlannerSortType.DURATION;
                                    break;
                                case CO2:
                                    tripPlannerSortType = TripPlannerSortType.EMISSION;
                                    break;
                                case LEAST_WALKING:
                                    tripPlannerSortType = TripPlannerSortType.LEAST_WALKING;
                                    break;
                                case LEAST_TRANSFERS:
                                    tripPlannerSortType = TripPlannerSortType.LEAST_TRANSFERS;
                                    break;
                                case EARLIEST_DEPARTURE:
                                    tripPlannerSortType = TripPlannerSortType.EARLIEST_DEPARTURE;
                                    break;
                                case EARLIEST_ARRIVAL:
                                    tripPlannerSortType = TripPlannerSortType.EARLIEST_ARRIVAL;
                                    break;
                                default:
                                    throw new ApplicationBugException("Unknown section sort type: " + mvSectionSortType);
                            }
                        }
                        String sectionName = mvTripPlanSection.name;
                        // Integer.MAX_VALUE stands for "no limit" when the server gives no display
                        // maximum. A server value is narrowed with an int cast.
                        int maxItems = Integer.MAX_VALUE;
                        if (mvTripPlanSection.isSetMaxItemsToDisplay()) {
                            maxItems = (int) mvTripPlanSection.maxItemsToDisplay;
                        }
                        ItinerarySectionBranding itinerarySectionBranding = null;
                        // Branding always has both colors, while the backdrop image pack and the
                        // logo are optional and stay null when unset. The pack is built with the
                        // right-to-left image first and the left-to-right image second.
                        if (mvTripPlanSection.isSetBranding()) {
                            MVTripPlanSectionBranding mvTripPlanSectionBranding = mvTripPlanSection.branding;
                            Color backgroundColor = new Color(mvTripPlanSectionBranding.bgColor);
                            Color nameColor = new Color(mvTripPlanSectionBranding.nameColor);
                            ImagePack imagePack = null;
                            if (mvTripPlanSectionBranding.isSetBackdropImage()) {
                                MVImagePackReferenceWithParams mvBackdropImage = mvTripPlanSectionBranding.backdropImage;
                                imagePack = new ImagePack(ImageUtils.toImage(mvBackdropImage.rtl), ImageUtils.toImage(mvBackdropImage.ltr));
                            }
                            Image logo = null;
                            if (mvTripPlanSectionBranding.isSetLogo()) {
                                logo = ImageUtils.toImage(mvTripPlanSectionBranding.logo);
                            }
                            itinerarySectionBranding = new ItinerarySectionBranding(backgroundColor, nameColor, imagePack, logo);
                        }
                        // The last argument is an integer read from the app configuration under
                        // ITINERARY_SECTION_CONFIG, and it is the same for every section in the
                        // response.
                        return new ItinerarySection(serverId, type, tripPlannerSortType, sectionName, maxItems, -1, false, itinerarySectionBranding, cfg.get(ConfigKeys.ITINERARY_SECTION_CONFIG).intValue());
                    }),
                    sections.isOtpRt);
            return new TripPlanResult(tripPlanConfig, null, null, null, null, null);
        }

        if (sectionedResponse.isSetSectionMatchCount()) {
            // The union value is read directly through getFieldValue, after checking that the
            // match-count field is the one that is set. Otherwise this throws, naming the field
            // that is actually set.
            if (sectionedResponse.getSetField() != MVTripPlanSectionedResponse._Fields.SECTION_MATCH_COUNT) {
                throw new RuntimeException("Cannot get field 'sectionMatchCount' because union is currently set to "
                        .concat(((MVTripPlanSectionedResponse._Fields) sectionedResponse.getSetField()).getFieldName()));
            }
            MVTripPlanSectionMatchCount mvSectionMatchCount = (MVTripPlanSectionMatchCount) sectionedResponse.getFieldValue();
            // The match count is clamped to zero or more, so -3 becomes 0 and 7 stays 7. It is
            // paired with its section's server id.
            return new TripPlanResult(null,
                    null,
                    new ImmutablePair<>(new ServerId(mvSectionMatchCount.sectionId), Math.max(0, mvSectionMatchCount.matchCount)),
                    null,
                    null,
                    null);
        }

        if (sectionedResponse.isSetTodBanner()) {
            MVTripPlanTodBanner todBanner = sectionedResponse.getTodBanner();

            TripPlanTodBanner.Message tripPlanTodBannerMessage = null;
            // The banner gets a message only when the title or the subtitle is non-empty. The
            // action URL and action text go into the message only together with them.
            if (!StringUtils2.isEmpty(todBanner.messageTitle)
                    || !StringUtils2.isEmpty(todBanner.messageSubtitle)) {
                tripPlanTodBannerMessage = new TripPlanTodBanner.Message(todBanner.messageTitle,
                        todBanner.messageSubtitle,
                        todBanner.messageActionUrl,
                        todBanner.messageActionText);
            }
            // Unset pickup and arrival times become -1, and an unset price becomes null. The
            // section id and the taxi id are wrapped as server ids.
            return new TripPlanResult(null, null, null, new TripPlanTodBanner(new ServerId(todBanner.sectionId),
                    new ServerId(todBanner.taxiId),
                    todBanner.isSetApproxPickupTime() ? todBanner.approxPickupTime : -1,
                    todBanner.isSetApproxArrivalTime() ? todBanner.approxArrivalTime : -1,
                    todBanner.isSetPrice() ? AppDeepLinkConverter.toCurrencyAmount(todBanner.price) : null,
                    todBanner.providerCustomerId,
                    tripPlanTodBannerMessage,
                    todBanner.bannerId),
                    null,
                    null
            );
        } else if (sectionedResponse.isSetFlexTimeBanner()) {
            // The flex-time banner gets a fresh random UUID string on every decode, so decoding
            // the same message twice gives two different ids. Its time type goes through
            // toTripPlannerTimeType.
            MVTripPlanFlexTimeBanner flexTimeBanner = sectionedResponse.getFlexTimeBanner();

            return new TripPlanResult(null,
                    null,
                    null,
                    null,
                    new TripPlanFlexTimeBanner(new ServerId(flexTimeBanner.sectionId),
                            UUID.randomUUID().toString(),
                            flexTimeBanner.estimatedSaveTime,
                            new TripPlannerTime(toTripPlannerTimeType(flexTimeBanner.timeType), flexTimeBanner.time)),
                    null);
        } else if (sectionedResponse.isSetPromotionBanner()) {
            MVTripPlanPromotionBanner promotionBanner = sectionedResponse.getPromotionBanner();
            // Each optional promotion field becomes null when unset, and icons are converted to
            // images. The analytic key and the deep link are passed as they come.
            return new TripPlanResult(null,
                    null,
                    null,
                    null,
                    null,
                    new TripPlanPromotionBanner(new ServerId(promotionBanner.sectionId), promotionBanner.analyticKey,
                            promotionBanner.isSetIcon() ? ImageUtils.toImage(promotionBanner.icon) : null,
                            promotionBanner.isSetEngagingText() ? promotionBanner.engagingText : null,
                            promotionBanner.isSetTitle() ? promotionBanner.title : null,
                            promotionBanner.isSetSubtitle() ? promotionBanner.subtitle : null,
                            promotionBanner.isSetCtaIcon() ? ImageUtils.toImage(promotionBanner.ctaIcon) : null,
                            promotionBanner.isSetCtaText() ? promotionBanner.ctaText : null, promotionBanner.deeplink));
        }

        if (sectionedResponse.isSetItinerary()) {
            MVTripPlanItinerary mvItinerary = sectionedResponse.getItinerary();
            // The raw itinerary is cached before it is decoded. Even if decodeItinerary throws, a
            // later update with the same guid can still find it. A new itinerary with a guid that
            // is already cached replaces the earlier entry.
            itineraryCache.put(mvItinerary.guid, mvItinerary);

            return new TripPlanResult(decodeItinerary(requestId, metroContext, cfg, mvItinerary, metroEntityIndex));
        }

        if (sectionedResponse.isSetItineraryUpdate()) {
            MVTripPlanItineraryUpdate upd = sectionedResponse.getItineraryUpdate();
            // An update carries only a guid and an optional total price. The cached raw itinerary
            // is changed in place and then decoded again in full.
            MVTripPlanItinerary mvItinerary = itineraryCache.get(upd.guid);
            if (mvItinerary != null) {
                // A new total price replaces the whole fare with one marked as not partial. The
                // change stays in the cached object, so a later update without a price still
                // decodes with this fare.
                if (upd.isSetTotalTicketPrice()) {
                    MVItineraryFare newFare = new MVItineraryFare();
                    newFare.price = upd.totalTicketPrice;
                    newFare.partial = false;
                    newFare.setPartialIsSet(true);
                    mvItinerary.itineraryFare = newFare;
                }
                return new TripPlanResult(decodeItinerary(requestId, metroContext, cfg, mvItinerary, metroEntityIndex));
            } else {
                // An update for a guid that is not cached gives an all-null result, not an
                // exception.
                return new TripPlanResult(null, null, null, null, null, null);
            }
        }

        return new TripPlanResult(null, null, null, null, null, null);
    }

    /**
     * Each alternative is first rebuilt as a single-line raw wait leg, then decoded with
     * decodeWaitToTransitLineLeg. These wait legs take the leg's shared wait and departure stops
     * and metro id, plus the alternative's own time, line, future departures, waitOnVehicle flag
     * and service alert. The primary index and the combined image are passed through unchanged.
     */
    @NonNull
    public static WaitToMultiTransitLinesLeg decodeWaitToMultiTransitLinesLeg(@NonNull MetroContext metroContext, @NonNull AppConfiguration cfg, @NonNull MVWaitToMultiLineLeg waitToMultiLineLeg, @NonNull MetroEntityIndex metroEntityIndex) {
        List<WaitToTransitLineLeg> alternatives = ListTransformer.transform(
                ListTransformer.transform(
                        waitToMultiLineLeg.alternatives,
                        null,
                        alternative -> new MVWaitToLineLeg(alternative.time, alternative.waitToLineId, waitToMultiLineLeg.waitAtStopId,
                                waitToMultiLineLeg.departOnStopId, alternative.futureDepartureTimes, alternative.waitOnVehicle, waitToMultiLineLeg.metroId)
                                .setServiceAlert(alternative.serviceAlert)),
                null,
                leg -> decodeWaitToTransitLineLeg(metroContext, cfg, leg, metroEntityIndex));
        return new WaitToMultiTransitLinesLeg(alternatives, waitToMultiLineLeg.primaryAlternativeIndex, ImageUtils.toImage(waitToMultiLineLeg.multiLinesImage));
    }

    @NonNull
    public static WaitToTransitLineLeg decodeWaitToTransitLineLeg(@NonNull MetroContext metroContext,
                                                                  @NonNull AppConfiguration cfg,
                                                                  @NonNull MVWaitToLineLeg mvWaitToLineLeg,
                                                                  @NonNull MetroEntityIndex metroEntityIndex) {
        // Both ranges come from the same MVTime. The wait times keep the real-time information,
        // while the plan times prefer the static values. For example, static start 1000 with live
        // start 1240 gives a wait start built from both values and a plan start of 1000.
        ImmutablePair<Time, Time> waitStartAndEndTime = decodeRealTimeRange(mvWaitToLineLeg.time);
        ImmutablePair<Time, Time> planStartAndEndTime = decodeTimeRange(mvWaitToLineLeg.time);

        TransitLine waitToLine = metroEntityIndex.findLine(new ServerId(mvWaitToLineLeg.waitToLineId));
        TransitStop waitAtStop = metroEntityIndex.findStop(new ServerId(mvWaitToLineLeg.waitAtStopId));
        TransitStop departOnStop = metroEntityIndex.findStop(new ServerId(mvWaitToLineLeg.departOnStopId));

        WaitToTransitLineLeg.DeparturesInfo departureInfo;

        if(mvWaitToLineLeg.isSetFutureDepartureTimes()){
            MVWaitToLineLegDepartureTimes waitToLineLegDepartureTimes = mvWaitToLineLeg.futureDepartureTimes;
            // How the server's departures (MVArrival, whose fields no source reads) become a
            // schedule, and the stop's real-time information, are in no source (TripTimeUtils), so
            // the schedule is empty and the leg's own times show.
            // The raw departure times are also kept as bytes. The encoder of WaitToTransitLineLeg
            // can then restore them exactly, instead of rebuilding them from the schedule.
            byte[] futureDepartureBytes = ProtoSerializer.serialize(waitToLineLegDepartureTimes);
            departureInfo = new WaitToTransitLineLeg.DeparturesInfo(Schedule.EMPTY, futureDepartureBytes);
        } else {
            departureInfo = new WaitToTransitLineLeg.DeparturesInfo(Schedule.EMPTY, null);
        }

        LineServiceAlertDigest serviceAlert = null;
        // A digest is built only when the alert is set and lists at least one alert id. An alert
        // with an empty or null alertIds list leaves serviceAlert null, even though its affected
        // line and status were decoded. The affected line's group id is optional.
        if (mvWaitToLineLeg.isSetServiceAlert()) {
            MVLineAlertDigest mvLineServiceAlert = mvWaitToLineLeg.serviceAlert;
            MVAffectedLine mvAffectedLine = mvLineServiceAlert.affectedLine;
            ServiceAlertAffectedLine affectedLine = new ServiceAlertAffectedLine(mvAffectedLine.name,
                    ImageUtils.toImage(mvAffectedLine.icon),
                    mvAffectedLine.isSetLineGroupId() ? new ServerId(mvAffectedLine.lineGroupId) : null);
            ServiceStatus digestStatus = ServiceStatusConverter.decode(mvLineServiceAlert.serviceStatus);

            List<String> messages = mvLineServiceAlert.alertIds;
            if (!CollectionUtils.isEmpty(messages)) {
                serviceAlert = new LineServiceAlertDigest(affectedLine, digestStatus, messages);
            }
        }

        return new WaitToTransitLineLeg(waitStartAndEndTime.first, waitStartAndEndTime.second, planStartAndEndTime.first, planStartAndEndTime.second,
                DbEntityRef.newTransitLineRef(waitToLine), DbEntityRef.newTransitStopRef(waitAtStop),
                DbEntityRef.newTransitStopRef(departOnStop), departureInfo, serviceAlert, mvWaitToLineLeg.waitOnVehicle);
    }

    /**
     * Only the two algorithm types map, and any other value throws ApplicationBugException.
     */
    @NonNull
    public static MVAlgorithmType toMVAlgorithmType(@NonNull TripPlannerAlgorithmType algorithmType) {
        switch (algorithmType) {
            case FILTER:
                return MVAlgorithmType.FILTER;
            case PREFERRED:
                return MVAlgorithmType.PREFERRED;
            default:
                throw new ApplicationBugException("Unknown trip plan algorithm type: " + algorithmType);
        }
    }

    /**
     * Each of the eight carpool providers maps to one protocol source, and any other provider
     * throws IllegalStateException.
     */
    @NonNull
    public static MVCarPoolSource toMVCarPoolSource(@NonNull CarpoolLeg.CarpoolProvider source) {
        switch (source) {
            case WAZE:
                return MVCarPoolSource.Waze;
            case KLAXIT:
                return MVCarPoolSource.Idfm_klaxit;
            case KAROS:
                return MVCarPoolSource.Idfm_karos;
            case BLABLALINES:
                return MVCarPoolSource.Idfm_blablalines;
            case BLABLA:
                return MVCarPoolSource.BlaBla;
            case MOBICOOP:
                return MVCarPoolSource.Mobicoop;
            case CILIGO:
                return MVCarPoolSource.Ciligo;
            case PADAM:
                return MVCarPoolSource.Padam;
            default:
                throw new IllegalStateException("Unknown carpool provider: " + source);
        }
    }

    /**
     * This is the inverse of toTripPlannerIntermediateLocationType. encodeJourney calls it only
     * for non-null types.
     */
    @NonNull
    public static MVIntermediateLocationType toMVIntermediateLocationType(@NonNull TripPlannerIntermediateLocationType intermediateLocationType) {
        switch (intermediateLocationType) {
            case IMPLICIT:
                return MVIntermediateLocationType.IMPLICIT;
            case EXPLICIT:
                return MVIntermediateLocationType.EXPLICIT;
            default:
                throw new ApplicationBugException("Unknown intermediate location type: " + intermediateLocationType);
        }
    }

    /**
     * The slow-walking and accessible-routes flags are always written together with their is-set
     * flags. The walking limit is written only when it is not exactly -1, so 20 is sent as 20 and
     * -1 leaves the field unset. Any other negative value would be sent as it is.
     */
    @NonNull
    public static MVPersonalPreferences encodePersonalPreferences(@NonNull TripPlannerPersonalPrefs tripPlannerPersonalPrefs, @NonNull AccessibilityPersonalPrefs accessibilityPersonalPrefs) {
        MVPersonalPreferences personalPreferences = new MVPersonalPreferences();
        personalPreferences.isSlowWalking = tripPlannerPersonalPrefs.slowWalking;
        personalPreferences.setIsSlowWalkingIsSet(true);
        personalPreferences.isAccessibleRoutes = accessibilityPersonalPrefs.accessibleRoutes;
        personalPreferences.setIsAccessibleRoutesIsSet(true);
        short maxWalkingMinutes = tripPlannerPersonalPrefs.maxWalkingMinutes;
        if (maxWalkingMinutes != -1) {
            personalPreferences.maxWalkingMinutes = maxWalkingMinutes;
            personalPreferences.setMaxWalkingMinutesIsSet(true);
        }
        return personalPreferences;
    }

    /**
     * Every step, in order, becomes a location step marked EXPLICIT, whatever kind of location it
     * is.
     */
    @NonNull
    public static MVRouteSequence encodeRouteSequence(@NonNull TripPlannerRouteSequence routeSequence) {
        List elements = ListTransformer.transform(routeSequence.steps, null, step -> MVRouteSequenceStep.location(
                new MVIntermediateLocation(AppDeepLinkConverter.encodeLocationDescriptor(step), MVIntermediateLocationType.EXPLICIT)));
        return new MVRouteSequence(elements);
    }

    /**
     * Only the three route preferences map, and any other value throws ApplicationBugException.
     */
    public static MVTripPlanPref toMVTripPlanPref(@NonNull TripPlannerRouteType routeType) {
        switch (routeType) {
            case LEAST_WALKING:
                return MVTripPlanPref.LeastWalking;
            case LEAST_TRANSFERS:
                return MVTripPlanPref.LeastTransfers;
            case FASTEST:
                return MVTripPlanPref.Fastest;
            default:
                throw new ApplicationBugException("Unknown trip plan route type: " + routeType);
        }
    }

    /**
     * The shape's distance is the polyline's own length in meters, and its points are encoded with
     * LatLonE6.encodePolyline. decodePolylon turns a non-positive length back into -1.
     */
    @NonNull
    public static MVTripPlanShape encodeShape(@NonNull Polyline polyline) {
        return new MVTripPlanShape(polyline.getLengthInMeters(), LatLonE6.encodePolyline(polyline.getPoints()));
    }

    /**
     * Only the start and end milliseconds and a real-time flag are written. The flag is taken from
     * the start time alone, and no static times are written.
     */
    @NonNull
    public static MVTime encodeTime(@NonNull Leg leg) {
        boolean isRealTime = leg.getStartTime().isRealTime();

        return new MVTime(leg.getStartTime().getTimeMillis(), leg.getEndTime().getTimeMillis()).setIsRealTime(isRealTime);
    }

    /**
     * The destination's descriptor and its source type are encoded separately and paired into one
     * target.
     */
    public static MVLocationTarget encodeLocationTarget(@NonNull LocationDescriptor destination) {
        return new MVLocationTarget(
                AppDeepLinkConverter.encodeLocationDescriptor(destination),
                AppDeepLinkConverter.encodeSourceType(destination.sourceType));
    }

    /**
     * Both descriptors are always encoded. The intermediate location types are optional, and a
     * null type leaves the matching field unset.
     */
    @NonNull
    public static MVJourney encodeJourney(@NonNull LocationDescriptor origin, @NonNull LocationDescriptor dest, TripPlannerIntermediateLocationType originType, TripPlannerIntermediateLocationType destinationType) {
        MVLocationDescriptor mvOrigin = AppDeepLinkConverter.encodeLocationDescriptor(origin);
        MVLocationDescriptor mvDest = AppDeepLinkConverter.encodeLocationDescriptor(dest);
        MVJourney mvJourney = new MVJourney(mvOrigin, mvDest);
        if (originType != null) {
            mvJourney.originType = toMVIntermediateLocationType(originType);
        }
        if (destinationType != null) {
            mvJourney.destinationType = toMVIntermediateLocationType(destinationType);
        }
        return mvJourney;
    }

    /**
     * Every leg is run through the visitor. If any leg gives null, which carpool and event legs
     * always do, the whole itinerary encodes to null. The metadata fields are written back, but
     * the fare, the emission level and the request id are not.
     */
    public static MVTripPlanItinerary encodeItinerary(@NonNull Itinerary itinerary) {
        // The visitor receives a read-only view of the legs, so a conversion cannot change the
        // itinerary's own list.
        List<MVTripPlanLeg> legs = ListTransformer.transform(Collections.unmodifiableList(itinerary.legs), null, new LegToTripPlanLegConverter());
        if(legs.contains(null)){
            return null;
        }
        ItineraryMetadata metadata = itinerary.metadata;
        ServerId sectionId = metadata.sectionId;
        // A missing section id is written as -1, so an itinerary that had none decodes with
        // ServerId(-1).
        int mvSectionId = sectionId == null ? -1 : sectionId.value;

        MVGroupType mvGroupType;
        // This is the reverse of the int mapping in decodeItineraryMetadata: 0 is NONE, 1 is
        // NO_GROUPING, 2 is LINE_GROUPING and 3 is STOP_GROUPING. Any other int throws
        // IllegalArgumentException.
        switch (metadata.groupType) {
            case 1:
                mvGroupType = MVGroupType.NO_GROUPING;
                break;
            case 2:
                mvGroupType = MVGroupType.LINE_GROUPING;
                break;
            case 3:
                mvGroupType = MVGroupType.STOP_GROUPING;
                break;
            case 0:
                mvGroupType = MVGroupType.NONE;
                break;
            default:
                throw new IllegalArgumentException("Unknown itinerary group type: " + metadata.groupType);
        }

        MVTripPlanItinerary result = new MVTripPlanItinerary(itinerary.id,
                mvSectionId,
                mvGroupType,
                metadata.groupKey,
                legs,
                metadata.hasNext, metadata.hasPrev, metadata.relevantForRealtime, metadata.isAccessible);

        // The server context is always copied, even when null, while the preferred id is copied
        // only when non-null.
        result.serverContext = metadata.serverContext;
        if(metadata.preferredId != null) {
            result.preferredId = metadata.preferredId;
        }

        return result;
    }

    /**
     * Helper class to assist {@link Itinerary} -&gt; {@link MVTripPlanItinerary} conversion.
     */
    public static final class LegToTripPlanLegConverter implements Leg.Visitor, Converter {

        /**
         * A car leg carries only its time, journey with location types, and shape. It has no
         * walking instructions, unlike the walk and bicycle legs.
         */
        @Override
        public Object visit(@NonNull CarLeg leg) {
            MVTime mvTime = encodeTime(leg);
            MVJourney mvJourney = encodeJourney(leg.origin, leg.destination, leg.startLocationType, leg.endLocationType);
            MVTripPlanShape mvTripPlanShape = encodeShape(leg.polyline);
            return MVTripPlanLeg.car(new MVCarLeg(mvTime, mvJourney, mvTripPlanShape));
        }

        @Override
        public Object visit(@NonNull WalkLeg leg) {
            MVTime mvTime = encodeTime(leg);
            MVJourney mvJourney = encodeJourney(leg.origin, leg.destination, leg.startLocationType, leg.endLocationType);
            MVTripPlanShape mvTripPlanShape = encodeShape(leg.polyline);
            // Each instruction goes through toMVWalkingInstruction, which throws on an unknown
            // direction and so stops the whole conversion.
            List<MVWalkingInstruction> mvWalkingInstructions = ListTransformer.transform(leg.instructions, null, ItineraryProtocolMapper::toMVWalkingInstruction);
            return MVTripPlanLeg.walk(new MVWalkLeg(mvTime, mvJourney, mvTripPlanShape, mvWalkingInstructions));
        }

        @Override
        public Object visit(@NonNull TransitLineLeg leg) {
            // Transit line legs reuse toMVLineLeg, so the multi-line visitor below encodes each
            // alternative the same way.
            return MVTripPlanLeg.line(toMVLineLeg(leg));
        }

        @Override
        public Object visit(@NonNull TaxiLeg leg) {
            // The provider is read without a null check, so a taxi leg must always carry one.
            int taxiId = leg.providerId.value;

            MVTime mvTime = encodeTime(leg);
            MVJourney mvJourney = encodeJourney(leg.origin, leg.destination, leg.startLocationType, leg.endLocationType);
            MVTripPlanShape mvTripPlanShape = encodeShape(leg.polyline);
            int waitTime = leg.waitTime;
            TaxiPrice taxiPrice = leg.price;
            // The price and the custom deep-link parameters are optional. Each map entry becomes
            // one key and value pair, in the map's iteration order.
            MVTaxiPrice mvTaxiPrice = (taxiPrice != null) ? TaxiPriceConverter.encode(taxiPrice) : null;
            Map<String, String> params = leg.customParameters;
            List mvParams = (params != null) ? ListTransformer.transform(params.entrySet(), null, entry -> new MVTaxiLegCustomDeepLinkParameter(entry.getKey(), entry.getValue())) : null;

            MVTaxiLeg mvTaxiLeg = new MVTaxiLeg(mvTime, mvJourney, mvTripPlanShape, waitTime, 0, taxiId);
            if (mvTaxiPrice != null) {
                mvTaxiLeg.taxiPrice = mvTaxiPrice;
            }
            if (mvParams != null) {
                mvTaxiLeg.customParameters = mvParams;
            }

            return MVTripPlanLeg.taxi(mvTaxiLeg);
        }

        @Override
        public Object visit(@NonNull WaitToTaxiLeg leg) {
            // A wait-to-taxi leg stores only a single location, the wait time, and the optional
            // price and parameters. No journey, shape or provider id comes from the leg.
            MVTime mvTime = encodeTime(leg);
            MVLocationDescriptor mvLocationDescriptor = AppDeepLinkConverter.encodeLocationDescriptor(leg.location);
            int waitTime = leg.waitTime;
            TaxiPrice taxiPrice = leg.price;
            MVTaxiPrice mvTaxiPrice = (taxiPrice != null) ? TaxiPriceConverter.encode(taxiPrice) : null;
            Map<String, String> params = leg.customParameters;
            List mvParams = (params != null) ? ListTransformer.transform(params.entrySet(), null, entry -> new MVTaxiLegCustomDeepLinkParameter(entry.getKey(), entry.getValue())) : null;

            MVWaitToTaxiLeg mvTaxiLeg = new MVWaitToTaxiLeg(mvTime, mvLocationDescriptor, waitTime, 0, 0);
            if (mvTaxiPrice != null) {
                mvTaxiLeg.taxiPrice = mvTaxiPrice;
            }
            if (mvParams != null) {
                mvTaxiLeg.customParameters = mvParams;
            }

            return MVTripPlanLeg.waitToTaxi(mvTaxiLeg);
        }

        @Override
        public Object visit(@NonNull MultiTransitLinesLeg leg) {
            List mvLines = ListTransformer.transform(leg.alternatives, null, ItineraryProtocolMapper::toMVLineLeg);
            // The primary index is narrowed to a byte, so it must stay between 0 and 127 to keep
            // its value. An index of 130 would be written as -126.
            byte mvPrimaryIndex = (byte) leg.primaryAlternativeIndex;
            MVLineWithAlternativesLeg mvLine = new MVLineWithAlternativesLeg(mvLines, mvPrimaryIndex);
            return MVTripPlanLeg.lineWithAlternatives(mvLine);
        }

        @Override
        public Object visit(@NonNull WaitToMultiTransitLinesLeg leg) {
            MVTime mvTime = encodeTime(leg);

            // The wait and departure stops are taken from the primary alternative only, as the
            // protocol leg holds one pair. Decoding gives that pair to every alternative.
            int waitAtStopId = leg.getPrimaryAlternative().waitAtStopRef.getServerId().value;
            int departOnStopId = leg.getPrimaryAlternative().departOnStopRef.getServerId().value;
            // Each alternative writes only its own time, line id and waitOnVehicle flag. Its
            // future departures and service alert are not encoded.
            List<MVWaitToLineAlternative> mvAlternatives = ListTransformer.transform(leg.alternatives, null, alternative -> new MVWaitToLineAlternative(encodeTime(alternative), alternative.lineRef.getServerId().value, alternative.waitOnVehicle));

            byte mvPrimaryIndex = (byte) leg.primaryAlternativeIndex;
            MVWaitToMultiLineLeg mvWaitToMultiLineLeg = new MVWaitToMultiLineLeg(mvTime, waitAtStopId, departOnStopId, mvAlternatives, mvPrimaryIndex, 0);

            return MVTripPlanLeg.waitToMultiLine(mvWaitToMultiLineLeg);
        }

        @Override
        public Object visit(@NonNull CarpoolLeg leg) {
            // A carpool leg has no protocol form here. Its null result makes encodeItinerary
            // return null for the whole itinerary.
            return null;
        }

        @Override
        public Object visit(@NonNull DocklessCarLeg leg) {
            MVTime mvTime = encodeTime(leg);
            MVJourney mvJourney = encodeJourney(leg.origin, leg.destination, leg.startLocationType, leg.endLocationType);
            MVTripPlanShape mvTripPlanShape = encodeShape(leg.polyline);
            List<MVWalkingInstruction> mvWalkingInstructions = ListTransformer.transform(leg.instructions, null, ItineraryProtocolMapper::toMVWalkingInstruction);
            MVDocklessInfo mvDocklessInfo = new MVDocklessInfo();
            DocklessCarLeg.DocklessCarLegInfo legDocklessInfo = leg.info;

            MVDocklessCarDetails docklessCarDetails = new MVDocklessCarDetails(legDocklessInfo.vehicleId, legDocklessInfo.description, legDocklessInfo.name,
                    ImageUtils.encodeImage(legDocklessInfo.icon),
                    ImageUtils.encodeImage(legDocklessInfo.mapIcon),
                    ImageUtils.encodeImage(legDocklessInfo.image),
                    legDocklessInfo.operatorId.value);

            // Each optional count or level uses -1 for "absent". A value of 0, such as an empty
            // fuel level, is still written, while -1 leaves the field unset.
            if(legDocklessInfo.batteryLevel > -1){
                docklessCarDetails.batteryLevel = legDocklessInfo.batteryLevel;
                docklessCarDetails.setBatteryLevelIsSet(true);
            }

            if(legDocklessInfo.fuelLevel > -1){
                docklessCarDetails.fuelLevel = legDocklessInfo.fuelLevel;
                docklessCarDetails.setFuelLevelIsSet(true);
            }

            if(legDocklessInfo.numOfSeats > -1){
                docklessCarDetails.numOfSeats = legDocklessInfo.numOfSeats;
                docklessCarDetails.setNumOfSeatsIsSet(true);
            }

            // The driving rate and the service id are written only when non-null. Only the service
            // id gets an explicit is-set flag.
            if(legDocklessInfo.drivingRate != null){
                docklessCarDetails.drivingRate = legDocklessInfo.drivingRate;
            }

            if(legDocklessInfo.serviceId != null){
                docklessCarDetails.serviceId = legDocklessInfo.serviceId.value;
                docklessCarDetails.setServiceIdIsSet(true);
            }

            mvDocklessInfo.setCarDetails(docklessCarDetails);

            // The deep link is converted only when present. A null link is passed to setDeepLink
            // as null.
            MVExternalAppData mvDeepLinkData = (leg.appDeepLink != null) ? AppDeepLinkConverter.toProtocolDeepLink(leg.appDeepLink) : null;

            MVDocklessLeg mvDocklessLeg = new MVDocklessLeg(mvTime, mvJourney, mvTripPlanShape, mvWalkingInstructions, mvDocklessInfo, leg.providerId.value).setDeepLink(mvDeepLinkData);

            if (leg.integrationItem != null) {
                FenteTixIntegrationItem integrationItem = leg.integrationItem;
                mvDocklessLeg.integrationItem = FenteTixIntegrations.toProtocolItem(integrationItem);
            }

            // shouldSkipItinerary is a nullable Boolean. Only a present value is copied and
            // flagged, so null and false stay different on the wire.
            if(leg.shouldSkipItinerary != null){
                mvDocklessLeg.shouldSkipItinerary = leg.shouldSkipItinerary;
                mvDocklessLeg.setShouldSkipItineraryIsSet(true);
            }

            return MVTripPlanLeg.dockless(mvDocklessLeg);
        }

        @Override
        public Object visit(@NonNull BicycleRentalLeg leg) {
            MVTime mvTime = encodeTime(leg);
            // Unlike the other journey legs, this one reads the origin and destination through
            // getters, not through fields.
            MVJourney mvJourney = encodeJourney(leg.getOrigin(), leg.getDestination(), leg.startLocationType, leg.endLocationType);
            // The nearby bicycle-stop refs become server ids in the same order.
            // collectItineraryStopIds adds these lists back when they are set.
            List originNearbyStopIds = ListTransformer.transform(leg.originNearbyStops, null, ref -> ((DbEntityRef) ref).getServerId().value);
            List destNearbyStopIds = ListTransformer.transform(leg.destinationNearbyStops, null, ref -> ((DbEntityRef) ref).getServerId().value);
            MVTripPlanShape legShape = encodeShape(leg.polyline);
            List mvWalkingInstructions = ListTransformer.transform(leg.instructions, null, ItineraryProtocolMapper::toMVWalkingInstruction);
            return MVTripPlanLeg.bicycleRental(new MVBicycleRentalLeg(mvTime, mvJourney, legShape, mvWalkingInstructions, 0).setOriginNearbyBicycleStopIds(originNearbyStopIds).setDestNearbyBicycleStopIds(destNearbyStopIds));
        }

        @Override
        public Object visit(@NonNull DocklessScooterLeg leg) {
            MVTime mvTime = encodeTime(leg);
            MVJourney mvJourney = encodeJourney(leg.origin, leg.destination, leg.startLocationType, leg.endLocationType);
            MVTripPlanShape mvTripPlanShape = encodeShape(leg.polyline);
            List<MVWalkingInstruction> mvWalkingInstructions = ListTransformer.transform(leg.instructions, null, ItineraryProtocolMapper::toMVWalkingInstruction);
            MVDocklessInfo mvDocklessInfo = new MVDocklessInfo();
            DocklessScooterLeg.DocklessScooterLegInfo legDocklessInfo = leg.info;

            // The vehicle type comes from isElectric: an electric scooter or a kick scooter.
            MVDocklessDetails docklessDetails = new MVDocklessDetails(
                    legDocklessInfo.isElectric ? MVDocklessVehicleType.ELECTRIC_SCOOTER : MVDocklessVehicleType.KICK_SCOOTER,
                    legDocklessInfo.vehicleId,
                    legDocklessInfo.description,
                    legDocklessInfo.name,
                    ImageUtils.encodeImage(legDocklessInfo.icon),
                    ImageUtils.encodeImage(legDocklessInfo.mapIcon),
                    ImageUtils.encodeImage(legDocklessInfo.image),
                    legDocklessInfo.operatorId.value);

            if(legDocklessInfo.batteryLevel > -1){
                docklessDetails.batteryLevel = legDocklessInfo.batteryLevel;
                docklessDetails.setBatteryLevelIsSet(true);
            }

            if(legDocklessInfo.numOfHelmets > -1){
                docklessDetails.numOfHelmets = legDocklessInfo.numOfHelmets;
                docklessDetails.setNumOfHelmetsIsSet(true);
            }

            if(legDocklessInfo.drivingRate != null){
                docklessDetails.drivingRate = legDocklessInfo.drivingRate;
            }

            if(legDocklessInfo.serviceId != null){
                docklessDetails.serviceId = legDocklessInfo.serviceId.value;
                docklessDetails.setServiceIdIsSet(true);
            }

            mvDocklessInfo.setDocklessDetails(docklessDetails);

            MVExternalAppData mvDeepLinkData = (leg.appDeepLink != null) ? AppDeepLinkConverter.toProtocolDeepLink(leg.appDeepLink) : null;

            MVDocklessLeg mvDocklessLeg = new MVDocklessLeg(mvTime, mvJourney, mvTripPlanShape, mvWalkingInstructions, mvDocklessInfo, leg.providerId.value).setDeepLink(mvDeepLinkData);

            if (leg.integrationItem != null) {
                FenteTixIntegrationItem integrationItem = leg.integrationItem;
                mvDocklessLeg.integrationItem = FenteTixIntegrations.toProtocolItem(integrationItem);
            }

            if(leg.shouldSkipItinerary != null){
                mvDocklessLeg.shouldSkipItinerary = leg.shouldSkipItinerary;
                mvDocklessLeg.setShouldSkipItineraryIsSet(true);
            }

            return MVTripPlanLeg.dockless(mvDocklessLeg);
        }

        @Override
        public Object visit(@NonNull DocklessMopedLeg leg) {
            MVTime mvTime = encodeTime(leg);
            MVJourney mvJourney = encodeJourney(leg.origin, leg.destination, leg.startLocationType, leg.endLocationType);
            MVTripPlanShape mvTripPlanShape = encodeShape(leg.polyline);
            List<MVWalkingInstruction> mvWalkingInstructions = ListTransformer.transform(leg.instructions, null, ItineraryProtocolMapper::toMVWalkingInstruction);
            MVDocklessInfo mvDocklessInfo = new MVDocklessInfo();
            DocklessMopedLeg.DocklessMopedLegInfo legDocklessInfo = leg.info;

            MVDocklessDetails docklessDetails = new MVDocklessDetails(
                    MVDocklessVehicleType.MOPED,
                    legDocklessInfo.vehicleId,
                    legDocklessInfo.description,
                    legDocklessInfo.name,
                    ImageUtils.encodeImage(legDocklessInfo.icon),
                    ImageUtils.encodeImage(legDocklessInfo.mapIcon),
                    ImageUtils.encodeImage(legDocklessInfo.image),
                    legDocklessInfo.operatorId.value);

            // The moped battery level is written when hasBatteryLevel is true. It is not checked
            // against -1 as it is for the scooter and bicycle legs.
            if(legDocklessInfo.hasBatteryLevel){
                docklessDetails.batteryLevel = legDocklessInfo.batteryLevel;
                docklessDetails.setBatteryLevelIsSet(true);
            }

            if(legDocklessInfo.numOfHelmets > -1){
                docklessDetails.numOfHelmets = legDocklessInfo.numOfHelmets;
                docklessDetails.setNumOfHelmetsIsSet(true);
            }

            if(legDocklessInfo.drivingRate != null){
                docklessDetails.drivingRate = legDocklessInfo.drivingRate;
            }

            if(legDocklessInfo.serviceId != null){
                docklessDetails.serviceId = legDocklessInfo.serviceId.value;
                docklessDetails.setServiceIdIsSet(true);
            }

            mvDocklessInfo.setDocklessDetails(docklessDetails);

            MVExternalAppData mvDeepLinkData = (leg.appDeepLink != null) ? AppDeepLinkConverter.toProtocolDeepLink(leg.appDeepLink) : null;

            MVDocklessLeg mvDocklessLeg = new MVDocklessLeg(mvTime, mvJourney, mvTripPlanShape, mvWalkingInstructions, mvDocklessInfo, leg.providerId.value).setDeepLink(mvDeepLinkData);

            if (leg.integrationItem != null) {
                FenteTixIntegrationItem integrationItem = leg.integrationItem;
                mvDocklessLeg.integrationItem = FenteTixIntegrations.toProtocolItem(integrationItem);
            }

            if(leg.shouldSkipItinerary != null){
                mvDocklessLeg.shouldSkipItinerary = leg.shouldSkipItinerary;
                mvDocklessLeg.setShouldSkipItineraryIsSet(true);
            }

            return MVTripPlanLeg.dockless(mvDocklessLeg);
        }

        @Override
        public Object visit(@NonNull DocklessBicycleLeg leg) {
            MVTime mvTime = encodeTime(leg);
            MVJourney mvJourney = encodeJourney(leg.origin, leg.destination, leg.startLocationType, leg.endLocationType);
            MVTripPlanShape mvTripPlanShape = encodeShape(leg.polyline);
            List<MVWalkingInstruction> mvWalkingInstructions = ListTransformer.transform(leg.instructions, null, ItineraryProtocolMapper::toMVWalkingInstruction);
            MVDocklessInfo mvDocklessInfo = new MVDocklessInfo();
            DocklessBicycleLeg.DocklessBicycleLegInfo legDocklessInfo = leg.info;

            // The vehicle type comes from isElectric: an electric bike or a plain bike.
            MVDocklessDetails docklessDetails = new MVDocklessDetails(
                    legDocklessInfo.isElectric ? MVDocklessVehicleType.ELECTRIC_BIKE : MVDocklessVehicleType.BIKE,
                    legDocklessInfo.vehicleId,
                    legDocklessInfo.description,
                    legDocklessInfo.name,
                    ImageUtils.encodeImage(legDocklessInfo.icon),
                    ImageUtils.encodeImage(legDocklessInfo.mapIcon),
                    ImageUtils.encodeImage(legDocklessInfo.image),
                    legDocklessInfo.operatorId.value);

            if(legDocklessInfo.batteryLevel > -1){
                docklessDetails.batteryLevel = legDocklessInfo.batteryLevel;
                docklessDetails.setBatteryLevelIsSet(true);
            }

            if(legDocklessInfo.numOfHelmets > -1){
                docklessDetails.numOfHelmets = legDocklessInfo.numOfHelmets;
                docklessDetails.setNumOfHelmetsIsSet(true);
            }

            if(legDocklessInfo.drivingRate != null){
                docklessDetails.drivingRate = legDocklessInfo.drivingRate;
            }

            if(legDocklessInfo.serviceId != null){
                docklessDetails.serviceId = legDocklessInfo.serviceId.value;
                docklessDetails.setServiceIdIsSet(true);
            }

            mvDocklessInfo.setDocklessDetails(docklessDetails);

            MVExternalAppData mvDeepLinkData = (leg.appDeepLink != null) ? AppDeepLinkConverter.toProtocolDeepLink(leg.appDeepLink) : null;

            MVDocklessLeg mvDocklessLeg = new MVDocklessLeg(mvTime, mvJourney, mvTripPlanShape, mvWalkingInstructions, mvDocklessInfo, leg.providerId.value).setDeepLink(mvDeepLinkData);

            if (leg.integrationItem != null) {
                FenteTixIntegrationItem integrationItem = leg.integrationItem;
                mvDocklessLeg.integrationItem = FenteTixIntegrations.toProtocolItem(integrationItem);
            }

            if(leg.shouldSkipItinerary != null){
                mvDocklessLeg.shouldSkipItinerary = leg.shouldSkipItinerary;
                mvDocklessLeg.setShouldSkipItineraryIsSet(true);
            }

            return MVTripPlanLeg.dockless(mvDocklessLeg);
        }

        @Override
        public Object visit(@NonNull WaitToTransitLineLeg leg) {
            MVTime mvTime = encodeTime(leg);
            int waitToLineId = leg.lineRef.getServerId().value;
            int waitAtStopId = leg.waitAtStopRef.getServerId().value;
            int departOnStopId = leg.departOnStopRef.getServerId().value;
            // The departure times stored as bytes by decodeWaitToTransitLineLeg are turned back
            // into the original message. When there are no bytes, or deserializing gives null, an
            // empty departure list with 0 is written instead.
            byte[] departureTimesBytes = leg.departuresInfo.serializedDepartureTimes;
            MVWaitToLineLegDepartureTimes waitToLineLegDepartureTimes = departureTimesBytes != null ? ProtoSerializer.deserialize(MVWaitToLineLegDepartureTimes.class, departureTimesBytes) : null;
            if(waitToLineLegDepartureTimes == null){
                waitToLineLegDepartureTimes = new MVWaitToLineLegDepartureTimes(0, Collections.emptyList());
            }
            boolean waitOnVehicle = leg.waitOnVehicle;

            // The seventh argument holds the metroId slot that decodeWaitToMultiTransitLinesLeg
            // fills from the server. Here it is always written as 0.
            MVWaitToLineLeg waitToLineLeg = new MVWaitToLineLeg(mvTime, waitToLineId, waitAtStopId, departOnStopId, waitToLineLegDepartureTimes, waitOnVehicle, 0);
            return MVTripPlanLeg.waitToLine(waitToLineLeg);
        }

        @Override
        public Object visit(@NonNull EventLeg leg) {
            // An event leg has no protocol form here, so any itinerary that contains one encodes
            // to null.
            return null;
        }

        @Override
        public Object visit(@NonNull PathwayWalkLeg leg) {
            MVTime mvTime = encodeTime(leg);
            // The leg's stop ref gives the pathway id. collectItineraryStopIds reads this same
            // field back as a stop id.
            int pathwayId = leg.stopRef.getServerId().value;
            Integer originPathwayId = null;
            // The origin and destination pathway ids are optional. Each one is written together
            // with its is-set flag only when present.
            if(leg.originPathwayId != null){
                originPathwayId = leg.originPathwayId.value;
            }

            Integer destinationPathwayId = null;
            if(leg.destinationPathwayId != null){
                destinationPathwayId = leg.destinationPathwayId.value;
            }

            MVPathwayWalkLeg mvPathwayWalkLeg = new MVPathwayWalkLeg(mvTime, 0, pathwayId);
            if(originPathwayId != null){
                mvPathwayWalkLeg.originPathwayId = originPathwayId;
                mvPathwayWalkLeg.setOriginPathwayIdIsSet(true);
            }

            if(destinationPathwayId != null){
                mvPathwayWalkLeg.destinationPathwayId = destinationPathwayId;
                mvPathwayWalkLeg.setDestinationPathwayIdIsSet(true);
            }

            return MVTripPlanLeg.pathwayWalk(mvPathwayWalkLeg);
        }

        @Override
        public Object visit(@NonNull BicycleLeg leg) {
            // A bicycle leg has the same fields as a walk leg: time, journey, shape and
            // instructions.
            MVTime mvTime = encodeTime(leg);
            MVJourney mvJourney = encodeJourney(leg.origin, leg.destination, leg.startLocationType, leg.endLocationType);
            MVTripPlanShape mvTripPlanShape = encodeShape(leg.polyline);
            List<MVWalkingInstruction> mvWalkingInstructions = ListTransformer.transform(leg.instructions, null, ItineraryProtocolMapper::toMVWalkingInstruction);
            MVBicycleLeg mvBicycleLeg = new MVBicycleLeg(mvTime, mvJourney, mvTripPlanShape, mvWalkingInstructions);
            return MVTripPlanLeg.bicycle(mvBicycleLeg);
        }

        /**
         * ListTransformer calls this once per leg. accept dispatches to the visit overload for the
         * leg's runtime class, and a null visit result passes the cast as null.
         */
        @Override
        public Object convert(Object item) throws Exception {
            return (MVTripPlanLeg) ((Leg) item).accept(this);
        }
    }
}
