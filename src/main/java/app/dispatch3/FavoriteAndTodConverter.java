/*
 * Converts either a saved favorite-route step into a trip-planner intermediate location or route,
 * or a server TOD subscription union into the app's weekly shuttle subscription model. The kind
 * field is fixed at construction and picks the branch of convert. accept is a separate filter over
 * suggested ticket fares that uses the same context. Conversion reads nested protocol objects
 * top-down and builds the app model bottom-up: days, provider and image, journey times, then order
 * and price, wrapped into one shuttle subscription.
 */
package app.dispatch3;

import android.content.Context;

import com.cytadex.app.tod.model.TodDaysOfWeek;
import com.cytadex.app.tod.model.TodSubscriptionJourneyInfo;
import com.cytadex.app.tod.model.TodSubscriptionOrderInfo;
import com.cytadex.app.tod.model.TodSubscriptionShuttleInfo;
import com.cytadex.app.tod.model.TodWeeklyShuttleSubscription;
import com.cytadex.commons.request.BadResponseException;
import com.cytadex.data.favorites.routes.FavoriteRouteLocation;
import com.cytadex.data.favorites.routes.FavoriteRouteLocationType;
import com.cytadex.data.favorites.routes.FavoriteRouteSequenceLocation;
import com.cytadex.data.favorites.routes.FavoriteRouteSequenceTransport;
import com.cytadex.data.favorites.routes.FavoriteRouteStep;
import com.cytadex.data.favorites.routes.FavoriteRouteTransportType;
import com.cytadex.core.model.image.Image;
import com.cytadex.network.model.ServerId;
import com.cytadex.ticketing.purchase.fare.SuggestedTicketFare;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.tripplanner.TripPlannerIntermediateLocation;
import com.cytadex.tripplanner.TripPlannerIntermediateLocationType;
import com.cytadex.tripplanner.TripPlannerIntermediateRoute;
import com.cytadex.tripplanner.TripPlannerTransportType;
import com.cytadex.util.CurrencyAmount;
import com.cytadex.util.time.DayTime;
import com.telmezo.cytadex.protocol.common.MVDayTime;
import com.telmezo.cytadex.protocol.tod.passenger.MVTodSubscription;
import com.telmezo.cytadex.protocol.tod.passenger.MVTodSubscriptionJourneyInfo;
import com.telmezo.cytadex.protocol.tod.passenger.MVTodSubscriptionOrderInfo;
import com.telmezo.cytadex.protocol.tod.passenger.MVTodSubscriptionShuttleInfo;
import com.telmezo.cytadex.protocol.tod.passenger.MVTodWeeklyShuttleSubscription;

import app.converter.MultiTypeConverter;
import app.converters3.ProviderImageConverter;
import app.favorites.mapper.FavoriteConverters;

import collections.Callback2;
import collections.Consumer;
import collections.ListTransformer;

import conversions.ProtocolConverters;

import validation.TicketActivationService;

import java.util.HashSet;
import java.util.Set;

/**
 * One instance serves as both a converter and a fare filter, so callers pick the behaviour by
 * which interface method they call and by the kind they construct with.
 */
public final class FavoriteAndTodConverter implements Consumer, Callback2 {
    /** Selects which conversion this instance performs. */
    public final int kind;
    public final Context context;

    /**
     * The context is used when converting favorite locations, when looking up provider images and
     * when running the fare validator; a context that is null or unusable fails those paths.
     */
    public FavoriteAndTodConverter(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object convert(Object obj) throws Exception {
        // Kind 1 expects a FavoriteRouteStep and every other kind expects an MVTodSubscription, so
        // passing the wrong object type ends in a ClassCastException.
        switch (this.kind) {
            case 1: {
                final FavoriteRouteStep step = (FavoriteRouteStep) obj;
                Object result;
                // Any step that is not a sequence location is cast to
                // FavoriteRouteSequenceTransport, so a step of some third subtype would throw
                // ClassCastException there.
                if (step instanceof FavoriteRouteSequenceLocation) {
                    final FavoriteRouteSequenceLocation locationStep = (FavoriteRouteSequenceLocation) step;
                    final Object creator = TripPlannerIntermediateLocation.CREATOR;
                    final FavoriteRouteLocation location = locationStep.location;
                    final LocationDescriptor descriptor = FavoriteConverters.toLocationDescriptor(this.context, location);
                    final FavoriteRouteLocationType locationType = locationStep.locationType;
                    TripPlannerIntermediateLocationType type;
                    // Only IMPLICIT keeps its meaning; every other location type becomes EXPLICIT.
                    // A null type throws NullPointerException at the switch.
                    switch (locationType) {
                        case IMPLICIT:
                            type = TripPlannerIntermediateLocationType.IMPLICIT;
                            break;
                        default:
                            type = TripPlannerIntermediateLocationType.EXPLICIT;
                            break;
                    }
                    result = new TripPlannerIntermediateLocation(descriptor, type);
                } else {
                    final FavoriteRouteSequenceTransport transportStep = (FavoriteRouteSequenceTransport) step;
                    final Object creator = TripPlannerIntermediateRoute.CREATOR;
                    final FavoriteRouteTransportType transportType = transportStep.transportType;
                    TripPlannerTransportType type;
                    // Eight transport types map one to one by name. Any other value throws
                    // IllegalStateException instead of falling back to a default, so a new
                    // favorite transport type needs its own case here.
                    switch (transportType) {
                        case TRAM:
                            type = TripPlannerTransportType.TRAM;
                            break;
                        case SUBWAY:
                            type = TripPlannerTransportType.SUBWAY;
                            break;
                        case TRAIN:
                            type = TripPlannerTransportType.TRAIN;
                            break;
                        case BUS:
                            type = TripPlannerTransportType.BUS;
                            break;
                        case FERRY:
                            type = TripPlannerTransportType.FERRY;
                            break;
                        case CABLE:
                            type = TripPlannerTransportType.CABLE;
                            break;
                        case GONDOLA:
                            type = TripPlannerTransportType.GONDOLA;
                            break;
                        case FUNICULAR:
                            type = TripPlannerTransportType.FUNICULAR;
                            break;
                        default:
                            throw new IllegalStateException("Unknown FavoriteRouteTransportType: " + transportType);
                    }
                    result = new TripPlannerIntermediateRoute(type);
                }
                return result;
            }
            default: {
                final MVTodSubscription subscription = (MVTodSubscription) obj;
                // An unset union is treated as a malformed server reply and raises
                // BadResponseException, which callers can tell apart from the mapping errors at
                // the end.
                if (!subscription.isSet()) {
                    throw new BadResponseException("Unsupported tod subscription result");
                }
                // Only the weekly shuttle variant is converted. Every other set field falls
                // through to the exceptions below.
                if (subscription.getSetField() == MVTodSubscription._Fields.WEEKLY_SHUTTLE_SUBSCRIPTION) {
                    final MVTodWeeklyShuttleSubscription weeklySubscription =
                            (MVTodWeeklyShuttleSubscription) subscription.getFieldValue();
                    final String id = weeklySubscription.id;
                    final Set includedDays = weeklySubscription.enrolledDays.includedDays;
                    // Each included protocol day goes through a MultiTypeConverter of kind 24, and
                    // the results are gathered into a HashSet, so repeated days count once in
                    // TodDaysOfWeek.
                    final MultiTypeConverter dayConverter = new MultiTypeConverter(24);
                    DayTime dropOffTime = null;
                    final HashSet days = ListTransformer.transform(includedDays, null, dayConverter);
                    final TodDaysOfWeek daysOfWeek = new TodDaysOfWeek(days);
                    final MVTodSubscriptionShuttleInfo shuttleInfo = weeklySubscription.shuttleInfo;
                    final String patternId = shuttleInfo.patternId;
                    final String patternName = shuttleInfo.patternName;
                    final int taxiProviderId = shuttleInfo.taxiProviderId;
                    // The integer taxi provider id is wrapped once and used twice: it is stored in
                    // the shuttle info and used to look up the provider image.
                    final ServerId providerId = new ServerId(taxiProviderId);
                    final Image image = ProviderImageConverter.getImage(this.context, providerId);
                    final MVTodSubscriptionJourneyInfo journeyInfo = shuttleInfo.journeyInfo;
                    final LocationDescriptor pickup = ProtocolConverters.toLocationDescriptor(journeyInfo.pickup, null);
                    DayTime pickupTime;
                    // The pickup time exists only when the server sent it; otherwise it stays
                    // null. Seconds are always zero. For example, hourOfDay 7 with minutes 30
                    // gives DayTime(7, 30, 0).
                    if (journeyInfo.isSetPickupDayTime()) {
                        final MVDayTime pickupDayTime = journeyInfo.pickupDayTime;
                        final int hourOfDay = pickupDayTime.hourOfDay;
                        final int minutes = pickupDayTime.minutes;
                        pickupTime = new DayTime(hourOfDay, minutes, 0);
                    } else {
                        pickupTime = null;
                    }
                    final LocationDescriptor dropoff = ProtocolConverters.toLocationDescriptor(journeyInfo.dropoff, null);
                    // dropOffTime starts as null, so it changes only when the drop-off time is
                    // set, following the same zero-seconds rule as pickup.
                    if (journeyInfo.isSetDropOffDayTime()) {
                        final MVDayTime dropOffDayTime = journeyInfo.dropOffDayTime;
                        final int hourOfDay = dropOffDayTime.hourOfDay;
                        final int minutes = dropOffDayTime.minutes;
                        dropOffTime = new DayTime(hourOfDay, minutes, 0);
                    }
                    // Pickup and drop-off locations are always converted, with null as the second
                    // argument, while either time may be null.
                    final TodSubscriptionJourneyInfo journey = new TodSubscriptionJourneyInfo(pickup, pickupTime, dropoff,
                            dropOffTime);
                    final MVTodSubscriptionOrderInfo orderInfo = shuttleInfo.orderInfo;
                    final int numberOfPassengers = orderInfo.numberOfPassengers;
                    // The order keeps the passenger count as sent. The protocol price is converted
                    // into a CurrencyAmount.
                    final CurrencyAmount price = ProtocolConverters.toCurrencyAmount(orderInfo.price);
                    final TodSubscriptionOrderInfo order = new TodSubscriptionOrderInfo(numberOfPassengers, price);
                    final TodSubscriptionShuttleInfo shuttle = new TodSubscriptionShuttleInfo(patternId, patternName,
                            providerId, image, journey, order);
                    return new TodWeeklyShuttleSubscription(id, daysOfWeek, shuttle);
                }
                // This point is reached only when some field other than the weekly shuttle one is
                // set. Ordinal 0 raises RuntimeException, and any other field raises
                // IllegalArgumentException naming the field.
                final MVTodSubscription._Fields fields = subscription.getSetField();
                if (fields.ordinal() == 0) {
                    throw new RuntimeException("Cannot get field 'weeklyShuttleSubscription' because union is currently set to weeklyShuttleSubscription");
                }
                throw new IllegalArgumentException("Unknown field id ".concat(String.valueOf(fields)));
            }
        }
    }

    @Override
    public final boolean accept(Object obj) {
        final SuggestedTicketFare fare = (SuggestedTicketFare) obj;
        return fare.validationData == null
                || Boolean.TRUE.equals(TicketActivationService.validator.isValid(this.context, fare));
    }
}
