/*
 * Turns one protocol trip plan leg into the matching itinerary model leg by switching on which
 * field of the protocol leg is set. Transit line and wait legs are handed to
 * ItineraryProtocolMapper along with the metro entity index. Walk, bicycle, bicycle rental, car
 * and dockless legs go through the shared journey helper. It decodes the time range, both ends,
 * the path and any turn instructions, then passes them to a per-type factory that adds that type's
 * own fields. Taxi, wait-to-taxi, pathway walk and carpool legs are built directly. All fields are
 * final and set in the constructor, so one instance can convert each leg of an itinerary in turn.
 */
package ads;

import androidx.annotation.NonNull;

import com.cytadex.core.common.util.Converter;
import com.cytadex.itinerary.ItineraryProtocolMapper;
import com.cytadex.itinerary.model.leg.BicycleLeg;
import com.cytadex.itinerary.model.leg.BicycleRentalLeg;
import com.cytadex.itinerary.model.leg.CarLeg;
import com.cytadex.itinerary.model.leg.CarpoolLeg;
import com.cytadex.itinerary.model.leg.DocklessBicycleLeg;
import com.cytadex.itinerary.model.leg.DocklessCarLeg;
import com.cytadex.itinerary.model.leg.DocklessMopedLeg;
import com.cytadex.itinerary.model.leg.DocklessScooterLeg;
import com.cytadex.itinerary.model.leg.Leg;
import com.cytadex.itinerary.model.leg.MultiTransitLinesLeg;
import com.cytadex.itinerary.model.leg.PathwayWalkLeg;
import com.cytadex.itinerary.model.leg.TaxiLeg;
import com.cytadex.itinerary.model.leg.WaitToTaxiLeg;
import com.cytadex.itinerary.model.leg.WalkLeg;
import com.cytadex.metroentities.MetroEntityIndex;
import com.cytadex.network.model.ServerId;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.transit.TransitStop;
import com.cytadex.tripplanner.TripPlannerIntermediateLocationType;
import com.cytadex.database.DbEntityRef;
import com.cytadex.util.time.Time;
import com.telmezo.cytadex.protocol.mapitems.MVDocklessVehicleType;
import com.telmezo.cytadex.protocol.tripplanner.MVCarpoolJourney;
import com.telmezo.cytadex.protocol.tripplanner.MVCarpoolLocation;
import com.telmezo.cytadex.protocol.tripplanner.MVDocklessLeg;
import com.telmezo.cytadex.protocol.tripplanner.MVJourney;
import com.telmezo.cytadex.protocol.tripplanner.MVLineWithAlternativesLeg;
import com.telmezo.cytadex.protocol.tripplanner.MVPathwayWalkLeg;
import com.telmezo.cytadex.protocol.tripplanner.MVTaxiLeg;
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanLeg;
import com.telmezo.cytadex.protocol.tripplanner.MVWaitToTaxiLeg;

import java.util.List;

import app.convert.ProtocolConvertersKt;
import app.core.model.AppDeepLink2;
import com.cytadex.data.tripplan.itinerary.ItineraryProtocolConvertersKt;
import com.cytadex.data.tripplan.model.FenteTixIntegrationItem;
import com.cytadex.data.tripplan.model.TurnInstruction;
import com.cytadex.image.ImageUtils;
import com.cytadex.transit.BicycleStop;
import com.telmezo.cytadex.protocol.tripplanner.MVBicycleRentalLeg;
import com.telmezo.cytadex.protocol.tripplanner.MVDocklessCarDetails;
import com.telmezo.cytadex.protocol.tripplanner.MVDocklessDetails;
import com.telmezo.cytadex.protocol.tripplanner.MVTime;
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanShape;
import com.telmezo.cytadex.protocol.tripplanner.MVWalkingInstruction;

import app.request.AppDeepLinkConverter;
import app.resources4.MetroContext;
import app.util3.ImmutablePair;
import collections.ListTransformer;
import config.AppConfiguration;

/**
 * Decodes one leg of a protocol itinerary into the itinerary model (ItineraryProtocolMapper's
 * decodeItinerary); stops and lines are taken from the metro entity index.
 */
public final class TripPlanLegToLegConverter implements Converter<MVTripPlanLeg, Leg, RuntimeException> {

    private final MetroContext metroContext;
    private final AppConfiguration cfg;
    private final MetroEntityIndex metroEntityIndex;
    private final int kind;

    /**
     * Stores the collaborators; metroEntityIndex resolves the stop, line and bicycle stop ids that
     * many leg types refer to.
     */
    public TripPlanLegToLegConverter(@NonNull MetroContext metroContext, @NonNull AppConfiguration cfg,
                            @NonNull MetroEntityIndex metroEntityIndex, int kind) {
        this.metroContext = metroContext;
        this.cfg = cfg;
        this.metroEntityIndex = metroEntityIndex;
        this.kind = kind;
    }

    @Override
    public Leg convert(MVTripPlanLeg leg) {
        // Exactly one field of the protocol leg is expected to be set; a set field with no case
        // here reaches the default branch and throws IllegalArgumentException naming it.
        switch (leg.getSetField()) {
            case WALK:
                // WalkLeg::new already has the eight-argument shape of JourneyLegFactory, so no
                // adapting lambda is needed; the walking instructions field is read under its
                // protocol name.
                return journey(leg.getWalk().time, leg.getWalk().journey, leg.getWalk().shape, leg.getWalk().walkingInstructoins, WalkLeg::new);
            case LINE:
                return ItineraryProtocolMapper.decodeTransitLineLeg(leg.getLine(), metroEntityIndex);
            case WAIT_TO_LINE:
                return ItineraryProtocolMapper.decodeWaitToTransitLineLeg(metroContext, cfg, leg.getWaitToLine(), metroEntityIndex);
            case WAIT_TO_MULTI_LINE:
                return ItineraryProtocolMapper.decodeWaitToMultiTransitLinesLeg(metroContext, cfg, leg.getWaitToMultiLine(), metroEntityIndex);
            case LINE_WITH_ALTERNATIVES: {
                MVLineWithAlternativesLeg lines = leg.getLineWithAlternatives();
                // Each alternative is decoded as an ordinary transit line leg;
                // primaryAlternativeIndex is passed through unchanged and refers to a position
                // among alternativeLines.
                return new MultiTransitLinesLeg(ListTransformer.transform(lines.alternativeLines, null,
                        line -> ItineraryProtocolMapper.decodeTransitLineLeg(line, metroEntityIndex)), lines.primaryAlternativeIndex);
            }
            case TAXI: {
                MVTaxiLeg taxi = leg.getTaxi();
                // decodeRealTimeRange yields the start time as first and the end time as second,
                // as in every other branch.
                ImmutablePair<Time, Time> times = ItineraryProtocolMapper.decodeRealTimeRange(taxi.time);
                // Optional protocol fields are converted only when set: an order with no custom
                // parameters or no price gets null for them rather than a converted default. The
                // taxi id is wrapped as a ServerId.
                return new TaxiLeg(times.first, times.second, location(taxi.journey.origin), location(taxi.journey.dest),
                        ItineraryProtocolMapper.decodePolylon(taxi.shape), locationType(taxi.journey.originType),
                        locationType(taxi.journey.destinationType), new ServerId(taxi.taxiId), taxi.approxWaitingSecFromOrdering,
                        taxi.isSetCustomParameters() ? ItineraryProtocolConvertersKt.toDeepLinkParameters(taxi.customParameters) : null,
                        taxi.isSetTaxiPrice() ? ItineraryProtocolConvertersKt.toTaxiPrice(taxi.taxiPrice) : null);
            }
            case WAIT_TO_TAXI: {
                MVWaitToTaxiLeg wait = leg.getWaitToTaxi();
                ImmutablePair<Time, Time> times = ItineraryProtocolMapper.decodeRealTimeRange(wait.time);
                // A wait for a taxi has one place, waitAtLocation, and no path; its optional
                // parameters and price follow the same set-or-null rule as the taxi leg.
                return new WaitToTaxiLeg(times.first, times.second, location(wait.waitAtLocation), wait.approxWaitingSecFromOrdering,
                        wait.isSetCustomParameters() ? ItineraryProtocolConvertersKt.toDeepLinkParameters(wait.customParameters) : null,
                        wait.isSetTaxiPrice() ? ItineraryProtocolConvertersKt.toTaxiPrice(wait.taxiPrice) : null);
            }
            case BICYCLE:
                return journey(leg.getBicycle().time, leg.getBicycle().journey, leg.getBicycle().shape, leg.getBicycle().cyclingInstructions, BicycleLeg::new);
            case BICYCLE_RENTAL: {
                MVBicycleRentalLeg rental = leg.getBicycleRental();
                // Both nearby stop lists are decoded before journey is called so the factory
                // lambda can capture them; a null id list stays null.
                List<DbEntityRef<BicycleStop>> originNearbyStops = bicycleStops(rental.originNearbyBicycleStopIds);
                List<DbEntityRef<BicycleStop>> destinationNearbyStops = bicycleStops(rental.destNearbyBicycleStopIds);
                return journey(rental.time, rental.journey, rental.shape, rental.cyclingInstructions,
                        (start, end, origin, destination, polyline, startType, endType, instructions) -> new BicycleRentalLeg(start, end,
                                origin, destination, polyline, startType, endType, instructions, originNearbyStops, destinationNearbyStops));
            }
            case CAR:
                // Car legs carry no turn instructions: null is passed, so journey skips the
                // instruction transform, and the lambda ignores its instructions argument.
                return journey(leg.getCar().time, leg.getCar().journey, leg.getCar().shape, null,
                        (start, end, origin, destination, polyline, startType, endType, instructions) -> new CarLeg(start, end,
                                origin, destination, polyline, startType, endType));
            case PATHWAY_WALK: {
                MVPathwayWalkLeg walk = leg.getPathwayWalk();
                ImmutablePair<Time, Time> times = ItineraryProtocolMapper.decodeRealTimeRange(walk.time);
                // The stop is looked up by id, and the same descriptor serves as both origin and
                // destination because the walk stays within that one stop.
                TransitStop stop = metroEntityIndex.findStop(new ServerId(walk.stopId));
                LocationDescriptor place = LocationDescriptor.fromTransitStop(stop);
                // The path is null; each pathway id becomes a ServerId only when set on the
                // protocol leg, else null.
                return new PathwayWalkLeg(times.first, times.second, place, place, null, DbEntityRef.newTransitStopRef(stop),
                        walk.isSetOriginPathwayId() ? new ServerId(walk.originPathwayId) : null,
                        walk.isSetDestinationPathwayId() ? new ServerId(walk.destinationPathwayId) : null);
            }
            case DOCKLESS: {
                MVDocklessLeg dockless = leg.getDockless();
                // The deep link, provider, integration item and skip flag are decoded once here
                // and captured by whichever vehicle lambda below is used.
                AppDeepLink2 appDeepLink = dockless.isSetDeepLink() ? ProtocolConvertersKt.toExternalAppData(dockless.deepLink) : null;
                ServerId providerId = new ServerId(dockless.serviceId);
                FenteTixIntegrationItem integrationItem = dockless.isSetIntegrationItem() ? ItineraryProtocolConvertersKt.toFenteTixItem(dockless.integrationItem) : null;
                Boolean shouldSkipItinerary = dockless.isSetShouldSkipItinerary() ? dockless.shouldSkipItinerary : null;
                // Car details take precedence: when they are set, a DocklessCarLeg is returned and
                // the generic dockless details and their vehicle type are never read.
                MVDocklessCarDetails car = dockless.info.isSetCarDetails() ? dockless.info.getCarDetails() : null;
                if (car != null) {
                    // Unset battery, fuel and seat counts become -1, so a car without a fuel level
                    // reports -1 for it; the service id is null when unset.
                    DocklessCarLeg.DocklessCarLegInfo info = new DocklessCarLeg.DocklessCarLegInfo(car.id, car.operatorName, car.name,
                            ImageUtils.toImage(car.smallImage), ImageUtils.toImage(car.mapImage), ImageUtils.toImage(car.largeImage),
                            new ServerId(car.operatorId), car.isSetBatteryLevel() ? car.batteryLevel : -1, car.isSetFuelLevel() ? car.fuelLevel : -1,
                            car.isSetNumOfSeats() ? car.numOfSeats : -1, car.drivingRate, car.isSetServiceId() ? new ServerId(car.serviceId) : null);
                    return journey(dockless.time, dockless.journey, dockless.shape, dockless.instructions,
                            (start, end, origin, destination, polyline, startType, endType, instructions) -> new DocklessCarLeg(start, end,
                                    origin, destination, polyline, startType, endType, instructions, info, appDeepLink, providerId,
                                    integrationItem, shouldSkipItinerary));
                }
                // From here the info is expected to hold generic dockless details; the -1 and null
                // fallbacks below are shared by all three vehicle kinds.
                MVDocklessDetails details = dockless.info.getDocklessDetails();
                int batteryLevel = details.isSetBatteryLevel() ? details.batteryLevel : -1;
                int numOfHelmets = details.isSetNumOfHelmets() ? details.numOfHelmets : -1;
                ServerId serviceId = details.isSetServiceId() ? new ServerId(details.serviceId) : null;
                // The vehicle type picks the leg: MOPED gives a moped leg, BIKE or ELECTRIC_BIKE a
                // bicycle leg, and any other type a scooter leg.
                if (details.type == MVDocklessVehicleType.MOPED) {
                    // Besides the -1 fallback, the moped info is told whether a battery level was
                    // set at all, so a real value can be told apart from an absent one.
                    DocklessMopedLeg.DocklessMopedLegInfo info = new DocklessMopedLeg.DocklessMopedLegInfo(details.id, details.operatorName,
                            details.vehicleName, ImageUtils.toImage(details.smallImage), ImageUtils.toImage(details.mapImage),
                            ImageUtils.toImage(details.largeImage), new ServerId(details.operatorId), details.isSetBatteryLevel(), batteryLevel,
                            numOfHelmets, details.drivingRate, serviceId);
                    return journey(dockless.time, dockless.journey, dockless.shape, dockless.instructions,
                            (start, end, origin, destination, polyline, startType, endType, instructions) -> new DocklessMopedLeg(start, end,
                                    origin, destination, polyline, startType, endType, instructions, info, appDeepLink, providerId,
                                    integrationItem, shouldSkipItinerary));
                } else if (details.type == MVDocklessVehicleType.BIKE || details.type == MVDocklessVehicleType.ELECTRIC_BIKE) {
                    // The electric flag is true only for ELECTRIC_BIKE; a plain BIKE gets false.
                    DocklessBicycleLeg.DocklessBicycleLegInfo info = new DocklessBicycleLeg.DocklessBicycleLegInfo(
                            details.type == MVDocklessVehicleType.ELECTRIC_BIKE, details.id, details.operatorName, details.vehicleName,
                            ImageUtils.toImage(details.smallImage), ImageUtils.toImage(details.mapImage), ImageUtils.toImage(details.largeImage),
                            new ServerId(details.operatorId), batteryLevel, numOfHelmets, details.drivingRate, serviceId);
                    return journey(dockless.time, dockless.journey, dockless.shape, dockless.instructions,
                            (start, end, origin, destination, polyline, startType, endType, instructions) -> new DocklessBicycleLeg(start, end,
                                    origin, destination, polyline, startType, endType, instructions, info, appDeepLink, providerId,
                                    integrationItem, shouldSkipItinerary));
                }
                // Every type not matched above lands here; the electric flag is true only for
                // ELECTRIC_SCOOTER, so any other leftover type is built as a non-electric scooter.
                DocklessScooterLeg.DocklessScooterLegInfo info = new DocklessScooterLeg.DocklessScooterLegInfo(
                        details.type == MVDocklessVehicleType.ELECTRIC_SCOOTER, details.id, details.operatorName, details.vehicleName,
                        ImageUtils.toImage(details.smallImage), ImageUtils.toImage(details.mapImage), ImageUtils.toImage(details.largeImage),
                        new ServerId(details.operatorId), batteryLevel, numOfHelmets, details.drivingRate, serviceId);
                return journey(dockless.time, dockless.journey, dockless.shape, dockless.instructions,
                        (start, end, origin, destination, polyline, startType, endType, instructions) -> new DocklessScooterLeg(start, end,
                                origin, destination, polyline, startType, endType, instructions, info, appDeepLink, providerId,
                                integrationItem, shouldSkipItinerary));
            }
            case CARPOOL: {
                // Carpool ends come from the ride's pickup and drop-off points rather than
                // protocol location descriptors, so they are built by place instead of location.
                MVCarpoolJourney ride = leg.getCarpool().ride.journey;
                ImmutablePair<Time, Time> times = ItineraryProtocolMapper.decodeRealTimeRange(leg.getCarpool().time);
                // Besides the times and the two ends, the remaining three arguments are null.
                return new CarpoolLeg(times.first, times.second, place(ride.pickup), place(ride.dropoff), null, null, null);
            }
            default:
                throw new IllegalArgumentException("Unknown trip plan leg type: " + leg.getSetField());
        }
    }

    /** A leg from one place to another: its times, its two ends and its path. */
    private <L extends Leg> L journey(MVTime time, MVJourney journey, MVTripPlanShape shape, List<MVWalkingInstruction> instructions,
                                      JourneyLegFactory<L> factory) {
        // Decodes the shared parts once for every journey-style leg; for example, a bicycle leg
        // and a dockless scooter leg differ only in the factory passed.
        ImmutablePair<Time, Time> times = ItineraryProtocolMapper.decodeRealTimeRange(time);
        // Locations resolve through the metro entity index, intermediate location types may be
        // null, and instructions are transformed into turn instructions only when a list was
        // given.
        return factory.create(times.first, times.second, location(journey.origin), location(journey.dest),
                ItineraryProtocolMapper.decodePolylon(shape), locationType(journey.originType), locationType(journey.destinationType),
                instructions == null ? null : ListTransformer.transform(instructions, null, ItineraryProtocolMapper::toTurnInstruction));
    }

    /** Bicycle stops by id, each taken from the index when it holds it. */
    private List<DbEntityRef<BicycleStop>> bicycleStops(List<Integer> stopIds) {
        // Each id yields a reference that keeps the id whatever the index lookup returns, so a
        // stop missing from the index still has its id; a null id list gives null.
        return stopIds == null ? null : ListTransformer.transform(stopIds, null,
                stopId -> new DbEntityRef<>(new ServerId(stopId), metroEntityIndex.bicycleStopsById.get(new ServerId(stopId))));
    }

    private LocationDescriptor location(com.telmezo.cytadex.protocol.common.MVLocationDescriptor location) {
        // Resolves the protocol descriptor against the metro entity index; the second argument is
        // always null here.
        return ItineraryProtocolMapper.decodeLocationDescriptor(location, null, metroEntityIndex);
    }

    /** A carpool's pickup or drop-off: its address at its point. */
    private static LocationDescriptor place(MVCarpoolLocation location) {
        // The descriptor is of COORDINATE type and sets only the address and the point, whose
        // coordinates are converted to E6 integer form.
        return new LocationDescriptor(LocationDescriptor.LocationType.COORDINATE, null, null, null, location.address, null,
                AppDeepLinkConverter.toLatLonE6(location.latlon), null, null, null);
    }

    private static TripPlannerIntermediateLocationType locationType(com.telmezo.cytadex.protocol.tripplannerroute.MVIntermediateLocationType type) {
        // An absent protocol type gives null instead of being passed to the mapper.
        return type == null ? null : ItineraryProtocolMapper.toTripPlannerIntermediateLocationType(type);
    }

    /**
     * The constructor shape that journey fills. WalkLeg and BicycleLeg match it directly, while
     * the other leg types use lambdas that add their extra fields, such as nearby stops or vehicle
     * info.
     */
    private interface JourneyLegFactory<L extends Leg> {
        L create(Time startTime, Time endTime, LocationDescriptor origin, LocationDescriptor destination,
                 com.cytadex.commons.geo.Polyline polyline, TripPlannerIntermediateLocationType startLocationType,
                 TripPlannerIntermediateLocationType endLocationType, List<TurnInstruction> instructions);
    }
}
