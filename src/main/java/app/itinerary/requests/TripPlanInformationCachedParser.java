/*
 * Parses a cached trip plan information response in two stages. getEntityIds gathers the stop ids
 * the response refers to. onResponseEntities then receives a MetroEntityIndex and rebuilds the
 * full trip plan parameters from the original request held inside the response. That request
 * supplies origin, destination, time, route preference and transport types, and each sectioned
 * itinerary is decoded into a result. The finished parameters go in a public field that stays null
 * until onResponseEntities completes.
 */
package app.itinerary.requests;

import androidx.annotation.NonNull;

import collections.CollectionUtils;
import collections.ListTransformer;
import converters.ProtocolConverter;
import app.request.ApiRequest;
import app.request.ThriftRequest;
import app.util4.ThriftStorage;
import tripplan.TripPlanBuilder;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.commons.utils.ApplicationBugException;
import com.cytadex.itinerary.ItineraryProtocolMapper;
import com.cytadex.itinerary.TripPlanResult;
import com.cytadex.metroentities.EntityIdsCollection;
import com.cytadex.metroentities.MetroEntityIndex;
import com.cytadex.suggestedroutes.TripPlanParams;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.tripplanner.TripPlannerRouteType;
import com.cytadex.tripplanner.TripPlannerTime;
import com.telmezo.cytadex.protocol.common.MVLocationDescriptor;
import com.telmezo.cytadex.protocol.common.MVLocationType;
import com.telmezo.cytadex.protocol.common.MVRouteType;
import com.telmezo.cytadex.protocol.tripplanner.MVLocationTarget;
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanInformationCachedResponse;
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanPref;
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanRequest;
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanSectionedResponse;
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanTransportOptionPref;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.apache.thrift.TBase;

public class TripPlanInformationCachedParser extends ThriftRequest {
    public TripPlanParams tripPlanParams = null;

    public TripPlanInformationCachedParser() {
        super(MVTripPlanInformationCachedResponse.class);
    }

    /**
     * Collects stop ids from the original origin and destination, plus those the mapper finds in
     * every itinerary, all into one builder.
     */
    @Override
    public final EntityIdsCollection getEntityIds(ApiRequest apiRequest, HttpURLConnection httpURLConnection, TBase tBase) {
        TripPlanRequest tripPlanRequest = (TripPlanRequest) apiRequest;
        MVTripPlanInformationCachedResponse response = (MVTripPlanInformationCachedResponse) tBase;
        EntityIdsCollection.EntityIdsBuilder entityIdsBuilder = new EntityIdsCollection.EntityIdsBuilder();
        MVLocationDescriptor fromDescriptor = response.originalRequest.fromLocation.location;
        // A location is added only when it is of type Stop and carries an id; any other descriptor
        // adds nothing.
        if (MVLocationType.Stop.equals(fromDescriptor.type) && fromDescriptor.isSetId()) {
            entityIdsBuilder.addStopId(fromDescriptor.id);
        }
        MVLocationDescriptor toDescriptor = response.originalRequest.toLocation.location;
        if (MVLocationType.Stop.equals(toDescriptor.type) && toDescriptor.isSetId()) {
            entityIdsBuilder.addStopId(toDescriptor.id);
        }
        Iterator<MVTripPlanSectionedResponse> it = response.itineraries.iterator();
        while (it.hasNext()) {
            // The request's cache map is passed here and again to decodeTripPlanResult, so both
            // stages share the same map.
            ItineraryProtocolMapper.collectResponseStopIds(entityIdsBuilder, it.next(), tripPlanRequest.cache);
        }
        return entityIdsBuilder.build();
    }

    /**
     * Rebuilds the trip plan from the response's original request and the resolved entities, then
     * stores it in tripPlanParams; nothing is returned.
     */
    @Override
    public final void onResponseEntities(ApiRequest apiRequest, TBase tBase, @NonNull MetroEntityIndex metroEntityIndex) throws IOException, BadResponseException, ServerException {
        TripPlannerRouteType routeType;
        TripPlanRequest tripPlanRequest = (TripPlanRequest) apiRequest;
        MVTripPlanInformationCachedResponse response = (MVTripPlanInformationCachedResponse) tBase;
        MVTripPlanRequest originalRequest = response.originalRequest;
        // The original request is saved first so that its storage key can be handed to every
        // decoded result below.
        String key = ThriftStorage.INSTANCE.save(tripPlanRequest.context, originalRequest);
        TripPlanBuilder tripPlanBuilder = new TripPlanBuilder(this.request.context);
        MVLocationTarget fromLocation = response.originalRequest.fromLocation;
        LocationDescriptor origin = ItineraryProtocolMapper.decodeLocationDescriptor(fromLocation.location, fromLocation.sourceType, metroEntityIndex);
        // Origin is added before destination, so the builder receives them in that order.
        tripPlanBuilder.addLocation(origin);
        MVLocationTarget toLocation = response.originalRequest.toLocation;
        LocationDescriptor destination = ItineraryProtocolMapper.decodeLocationDescriptor(toLocation.location, toLocation.sourceType, metroEntityIndex);
        tripPlanBuilder.addLocation(destination);
        MVTripPlanRequest planRequest = response.originalRequest;
        // A plan made for the current time is restored as now, not as its stored UTC time. For
        // example, a plan made "now" and reopened an hour later gets the reopening time.
        TripPlannerTime time = planRequest.currentTimeSelected ? TripPlannerTime.now() : new TripPlannerTime(ItineraryProtocolMapper.toTripPlannerTimeType(planRequest.timeType), planRequest.timeUtc);
        MVTripPlanPref tripPlanPref = planRequest.tripPlanPref;
        // Only three preferences map to a route type. Any other value throws, so the whole parse
        // fails on an unrecognised preference.
        switch (tripPlanPref) {
            case LeastWalking:
                routeType = TripPlannerRouteType.LEAST_WALKING;
                break;
            case Fastest:
                routeType = TripPlannerRouteType.FASTEST;
                break;
            case LeastTransfers:
                routeType = TripPlannerRouteType.LEAST_TRANSFERS;
                break;
            default:
                throw new ApplicationBugException("Unknown trip plan route type: " + tripPlanPref);
        }
        List<MVRouteType> routeTypes = planRequest.routeTypes;
        HashSet hashSet = null;
        // The set is sized for both lists together. For example, 2 route types and 1 transport
        // option give a capacity of 3. When both lists are null or empty the set stays null, and
        // null is what setTransportTypes receives.
        int size = (routeTypes == null ? 0 : routeTypes.size()) + (planRequest.transportTypes == null ? 0 : planRequest.transportTypes.size());
        if (size > 0) {
            hashSet = new HashSet(size);
            List<MVRouteType> routeTypeList = planRequest.routeTypes;
            // Each route type is mapped to a transport type, and equal mapped values collapse into
            // one set entry.
            if (!CollectionUtils.isEmpty(routeTypeList) && routeTypeList != null) {
                Iterator<MVRouteType> it = routeTypeList.iterator();
                while (it.hasNext()) {
                    hashSet.add(ItineraryProtocolMapper.toTripPlannerTransportType(it.next()));
                }
            }
            List<MVTripPlanTransportOptionPref> transportTypes = planRequest.transportTypes;
            if (!CollectionUtils.isEmpty(transportTypes)) {
                // Transport option preferences are converted by ProtocolConverter(14) and added
                // into the same set as the route types.
                ListTransformer.transformInto(transportTypes, null, new ProtocolConverter(14), hashSet);
            }
        }
        List<MVTripPlanSectionedResponse> itineraries = response.itineraries;
        // The list is sized for every itinerary, though results with no content are dropped below.
        ArrayList arrayList = new ArrayList(itineraries.size());
        for (MVTripPlanSectionedResponse sectionedResponse : itineraries) {
            TripPlanResult result = ItineraryProtocolMapper.decodeTripPlanResult(key, tripPlanRequest.dataProvider, tripPlanRequest.configProvider, sectionedResponse, tripPlanRequest.cache, metroEntityIndex);
            // Only results that carry some content are kept
            if (result.itinerary != null || result.header != null || result.footer != null || result.banner != null || result.message != null) {
                // Only results that hold an itinerary reach the builder. Results with only a
                // header, footer, banner or message go into the results list alone.
                if (result.itinerary != null) {
                    tripPlanBuilder.addItinerary(result.itinerary);
                }
                arrayList.add(result);
            }
        }
        TripPlanParams.Builder builder = new TripPlanParams.Builder();
        builder.origin = origin;
        builder.destination = destination;
        builder.time = time;
        builder.routeType = routeType;
        builder.setTransportTypes(hashSet);
        builder.results = arrayList;
        this.tripPlanParams = builder.build();
    }
}
