/*
 * Adapts trip planner data to the favorites model through two functional roles that share one
 * favorites map. As a converter it maps each route sequence step: a transit route becomes a
 * transport step with the matching transport type, and any other step is treated as an
 * intermediate location whose descriptor is converted with the map. As a predicate it tests
 * payment account contexts against the same map's keys.
 */
package app.favorites.mapper;

import com.cytadex.data.favorites.routes.FavoriteRouteLocationType;
import com.cytadex.data.favorites.routes.FavoriteRouteSequenceLocation;
import com.cytadex.data.favorites.routes.FavoriteRouteSequenceTransport;
import com.cytadex.data.favorites.routes.FavoriteRouteTransportType;
import com.cytadex.payment.account.model.PaymentAccountContext;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.tripplanner.TripPlannerIntermediateLocation;
import com.cytadex.tripplanner.TripPlannerIntermediateRoute;
import com.cytadex.tripplanner.TripPlannerRouteSequenceStep;
import com.cytadex.tripplanner.TripPlannerTransportType;

import java.util.Map;

import functions.Callback2;
import functions.Consumer;

public final class FavoriteRouteConverter2 implements Consumer, Callback2 {
    /**
     * Read by FavoriteConverters.toRouteLocation during conversion and by accept; this class never
     * changes it.
     */
    public final Map favorites;

    public FavoriteRouteConverter2(Map map) {
        this.favorites = map;
    }

    @Override
    public final Object convert(Object input) {
        Object step = (TripPlannerRouteSequenceStep) input;
        FavoriteRouteLocationType favoriteRouteLocationType;
        // Steps that are not routes are cast to TripPlannerIntermediateLocation, so any other step
        // type throws ClassCastException.
        if (step instanceof TripPlannerIntermediateRoute) {
            FavoriteRouteTransportType transportType;
            TripPlannerTransportType tripPlannerTransportType = ((TripPlannerIntermediateRoute) step).transportType;
            // A null transport type makes this switch throw NullPointerException, and values other
            // than the eight listed ones throw IllegalStateException below.
            switch (tripPlannerTransportType) {
                case BUS:
                    transportType = FavoriteRouteTransportType.BUS;
                    break;
                case CABLE:
                    transportType = FavoriteRouteTransportType.CABLE;
                    break;
                case FERRY:
                    transportType = FavoriteRouteTransportType.FERRY;
                    break;
                case FUNICULAR:
                    transportType = FavoriteRouteTransportType.FUNICULAR;
                    break;
                case GONDOLA:
                    transportType = FavoriteRouteTransportType.GONDOLA;
                    break;
                case SUBWAY:
                    transportType = FavoriteRouteTransportType.SUBWAY;
                    break;
                case TRAIN:
                    transportType = FavoriteRouteTransportType.TRAIN;
                    break;
                case TRAM:
                    transportType = FavoriteRouteTransportType.TRAM;
                    break;
                default:
                    throw new IllegalStateException("Invalid TripPlannerTransportType: " + tripPlannerTransportType);
            }
            step = new FavoriteRouteSequenceTransport(transportType);
        } else {
            TripPlannerIntermediateLocation intermediateLocation = (TripPlannerIntermediateLocation) step;
            LocationDescriptor locationDescriptor = intermediateLocation.location;

            // Only IMPLICIT stays IMPLICIT and every other location type becomes EXPLICIT; a null
            // location type throws NullPointerException here.
            switch (intermediateLocation.locationType) {
                case IMPLICIT:
                    favoriteRouteLocationType = FavoriteRouteLocationType.IMPLICIT;
                    break;
                default:
                    favoriteRouteLocationType = FavoriteRouteLocationType.EXPLICIT;
                    break;
            }

            // The descriptor is converted together with the favorites map, so the resulting
            // location depends on the map's contents at call time.
            step = new FavoriteRouteSequenceLocation(favoriteRouteLocationType, FavoriteConverters.toRouteLocation(this.favorites, locationDescriptor));
        }
        return step;
    }

    // True when the account context's id is a key of the map.
    @Override
    public final boolean accept(Object input) {
        // Inputs that are not PaymentAccountContext fail the cast with ClassCastException.
        return this.favorites.containsKey(((PaymentAccountContext) input).id);
    }
}
