/*
 * Builds the navigation request for an itinerary as a Thrift MVNavigationRequest. The constructor
 * keeps only legs whose types are listed in NAVIGABLE_LEG_TYPES and turns each one, in itinerary
 * order, into an MVLegNavigationRequest. Walk, pathway, taxi, car, bicycle and dockless legs send
 * one encoded polyline in walkEncodedPolylines. Transit and multi-line legs send line, stop and
 * optional trip ids through buildTransitLegRequest. The finished request carries the itinerary id
 * as its guid and is stored in thriftRequest. NavigationResponseHandler reads the itinerary back
 * from the request when the response arrives.
 */
package navigation;

import androidx.annotation.NonNull;

import com.cytadex.app.StringResourceIds;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.geo.Polylon;
import com.cytadex.commons.utils.ApplicationBugException;
import com.cytadex.itinerary.model.Itinerary;
import com.cytadex.itinerary.model.leg.CarLeg;
import com.cytadex.itinerary.model.leg.Leg;
import com.cytadex.itinerary.model.leg.MultiTransitLinesLeg;
import com.cytadex.itinerary.model.leg.PathwayWalkLeg;
import com.cytadex.itinerary.model.leg.TaxiLeg;
import com.cytadex.itinerary.model.leg.TransitLineLeg;
import com.cytadex.itinerary.model.leg.WalkLeg;
import com.cytadex.network.model.LongServerId;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.common.MVLegType;
import com.telmezo.cytadex.protocol.navigation.MVLegNavigationRequest;
import com.telmezo.cytadex.protocol.navigation.MVNavigationRequest;

import app.request.RequestBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util3.ArrayUtils;
import app.util3.Preconditions2;

import collections.Callback2;
import collections.CollectionFilter;

public final class NavigationRequest extends RequestBase<NavigationRequest, NavigationResponseHandler, MVNavigationRequest> {

    /**
     * Leg types that are sent for navigation.
     */
    public static final int[] NAVIGABLE_LEG_TYPES = {1, 11, 12, 2, 5, 9, 8, 14, 15, 16, 17, 18};

    public static final Callback2 NAVIGABLE_LEG_FILTER = new Callback2() {
        @Override
        public final boolean accept(Object o) {
            Leg leg = (Leg) o;
            return ArrayUtils.contains(NavigationRequest.NAVIGABLE_LEG_TYPES, leg.getType());
        }
    };

    @NonNull
    public final Itinerary itinerary;

    public NavigationRequest(@NonNull RequestContext requestContext, @NonNull Itinerary itinerary) {
        super(requestContext, StringResourceIds.api_path_itinerary_navigation_request_path, true, NavigationResponseHandler.class);
        Preconditions2.checkNotNullWithMessage(itinerary, "itinerary");
        this.itinerary = itinerary;

        // The filtered list keeps the itinerary's leg order, so legsRequests lines up with the
        // navigable legs in sequence.
        List<Leg> legs = CollectionFilter.filter(Collections.unmodifiableList(itinerary.legs), NAVIGABLE_LEG_FILTER);

        List<MVLegNavigationRequest> legsRequests = new ArrayList<>(legs.size());
        for (Leg leg : legs) {
            MVLegNavigationRequest legRequest;

            switch (leg.getType()) {
                case 1:
                    WalkLeg walkLeg = (WalkLeg) leg;
                    legRequest = new MVLegNavigationRequest(MVLegType.Walk);
                    // Walking and every other path-based mode use walkEncodedPolylines, always as
                    // a single-element list.
                    legRequest.walkEncodedPolylines = Collections.singletonList(Polylon.encode(walkLeg.polyline));
                    break;
                case 8:
                    PathwayWalkLeg pathLeg = (PathwayWalkLeg) leg;
                    legRequest = new MVLegNavigationRequest(MVLegType.Walk);
                    // Pathway legs encode their raw points with LatLonE6.encodePoints instead of
                    // Polylon.encode; this assumes getPolyline returns a Polylon, otherwise the
                    // cast throws.
                    legRequest.walkEncodedPolylines = Collections.singletonList(LatLonE6.encodePoints(((Polylon) pathLeg.getPolyline()).getPoints()));
                    break;
                case 2:
                    TransitLineLeg transitLineLeg = (TransitLineLeg) leg;
                    legRequest = buildTransitLegRequest(transitLineLeg);
                    break;
                case 9:
                    MultiTransitLinesLeg multiTransitLinesLeg = (MultiTransitLinesLeg) leg;
                    TransitLineLeg multiTransitLine = multiTransitLinesLeg.getPrimaryLeg();
                    // A multi-line leg is sent as the single line returned by getPrimaryLeg().
                    legRequest = buildTransitLegRequest(multiTransitLine);
                    break;
                case 5:
                    TaxiLeg taxiLeg = (TaxiLeg) leg;
                    legRequest = new MVLegNavigationRequest(MVLegType.Car);
                    legRequest.walkEncodedPolylines = Collections.singletonList(Polylon.encode(taxiLeg.polyline));
                    break;
                case 18:
                    CarLeg carLeg = (CarLeg) leg;
                    legRequest = new MVLegNavigationRequest(MVLegType.PersonalCar);
                    legRequest.walkEncodedPolylines = Collections.singletonList(Polylon.encode(carLeg.polyline));
                    break;
                case 11:
                case 12:
                    legRequest = new MVLegNavigationRequest(MVLegType.Bicycle);
                    legRequest.walkEncodedPolylines = Collections.singletonList(Polylon.encode(leg.getPolyline()));
                    break;
                case 14:
                case 15:
                case 16:
                case 17:
                    legRequest = new MVLegNavigationRequest(MVLegType.Dockless);
                    legRequest.walkEncodedPolylines = Collections.singletonList(Polylon.encode(leg.getPolyline()));
                    break;
                default:
                    // Reached only if a type listed in NAVIGABLE_LEG_TYPES has no case in this
                    // switch.
                    throw new ApplicationBugException("Unknown leg type: " + leg.getType());
            }
            legsRequests.add(legRequest);
        }

        MVNavigationRequest navigationRequest = new MVNavigationRequest(legsRequests);
        // The guid is the itinerary id, tying the server's navigation to this itinerary.
        navigationRequest.guid = itinerary.id;

        // thriftRequest is set only after every leg converts; an unknown type throws first and
        // leaves it unset.
        this.thriftRequest = navigationRequest;
    }

    @NonNull
    public static MVLegNavigationRequest buildTransitLegRequest(@NonNull TransitLineLeg transitLineLeg) {
        MVLegNavigationRequest legRequest = new MVLegNavigationRequest(MVLegType.Transit);
        legRequest.lineId = transitLineLeg.line.getServerId().value;
        legRequest.setLineIdIsSet(true);
        legRequest.firstStopId = transitLineLeg.getFirstStop().getServerId().value;
        legRequest.setFirstStopIdIsSet(true);
        legRequest.lastStopId = transitLineLeg.getLastStop().getServerId().value;
        legRequest.setLastStopIdIsSet(true);
        LongServerId tripId = transitLineLeg.tripId;
        if (tripId != null) {
            legRequest.tripId = tripId.value;
            legRequest.setTripIdIsSet(true);
        }
        return legRequest;
    }
}
