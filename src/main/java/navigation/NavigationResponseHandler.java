/*
 * Turns an MVNavigationResponse into an ItineraryNavigable that is stored in navigable.
 * getEntityIds collects the line and stop ids named by the response legs. onResponseEntities
 * rebuilds the request's itinerary with reduced metadata. It then maps each response leg to a
 * NavigationLeg through NavigationLegFactory using the resolved MetroEntityIndex, converts the
 * critical areas, and computes an absolute cancellation time and a navigation mode. Validation of
 * the finished navigable is only logged, so a navigable that fails validation is still kept.
 */
package navigation;

import androidx.annotation.NonNull;

import app.converters3.MultiTypeConverter;
import app.request.ApiRequest;
import app.request.ThriftRequest;

import com.cytadex.app.navigation.itinerary.ItineraryNavigable;
import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.commons.utils.ApplicationBugException;
import com.cytadex.itinerary.model.Itinerary;
import com.cytadex.itinerary.model.ItineraryMetadata;
import com.cytadex.metroentities.EntityIdsCollection;
import com.cytadex.metroentities.MetroEntityIndex;
import com.cytadex.navigation.NavigationLeg;
import com.cytadex.navigation.NavigationLegFactory;
import com.cytadex.navigation.RequestedNavigationMode;
import com.cytadex.network.model.ServerId;
import com.telmezo.cytadex.protocol.checkin.MVShape;
import com.telmezo.cytadex.protocol.navigation.MVNavigationLeg;
import com.telmezo.cytadex.protocol.navigation.MVNavigationResponse;
import com.telmezo.cytadex.protocol.reports.MVReportMode;

import logging.Logger;
import com.cytadex.crash.CrashReporter;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.apache.thrift.TBase;

import collections.CollectionUtils;
import collections.ListTransformer;

public class NavigationResponseHandler extends ThriftRequest {
    public ItineraryNavigable navigable;

    public NavigationResponseHandler() {
        super(MVNavigationResponse.class);
    }

    @Override
    public final EntityIdsCollection getEntityIds(ApiRequest request, HttpURLConnection connection, TBase base) {
        MVNavigationResponse response = (MVNavigationResponse) base;
        EntityIdsCollection.EntityIdsBuilder builder = new EntityIdsCollection.EntityIdsBuilder();
        for (MVNavigationLeg leg : response.legs) {
            if (leg.isSetLineId()) {
                builder.addLineId(leg.lineId);
            }
            List<MVShape> shapes = leg.shapes;
            if (!CollectionUtils.isEmpty(shapes)) {
                for (MVShape shape : shapes) {
                    builder.addAllStopIds(shape.shapeStopIds);
                }
            }
        }
        return builder.build();
    }

    @Override
    public final void onResponseEntities(ApiRequest request, TBase base, @NonNull MetroEntityIndex index) throws IOException, BadResponseException, ServerException {
        NavigationRequest navigationRequest = (NavigationRequest) request;
        MVNavigationResponse response = (MVNavigationResponse) base;
        List<MVNavigationLeg> mvLegs = response.legs;
        if (CollectionUtils.isEmpty(mvLegs)) {
            // An empty or missing leg list fails the whole response with an IOException.
            throw new IOException("Missing navigation legs!");
        }
        Itinerary itinerary = navigationRequest.itinerary;

        ItineraryMetadata previousMetadata = itinerary.metadata;
        // Only group, accessibility, extra, favorite-places and discount information carry over;
        // every other metadata field is reset to null, 0 or false.
        ItineraryMetadata updatedMetadata = new ItineraryMetadata(
                previousMetadata.group, null, 0,
                null, null, false, false, false,
                previousMetadata.accessibilityInfo,
                previousMetadata.extraInfo,
                previousMetadata.favoritePlacesInfo,
                previousMetadata.itineraryDiscounts);

        // A new Itinerary with the same id and legs is built, so the request's own itinerary
        // object stays unchanged.
        itinerary = new Itinerary(
                itinerary.id,
                updatedMetadata,
                Collections.unmodifiableList(itinerary.legs));

        String navigationGuid = response.navigationGuid;
        long navigationInitiationTime = System.currentTimeMillis();
        ArrayList builtLegs = new ArrayList<>();
        HashSet extraEntities = new HashSet<>();

        // legId is the leg's position in the response and is passed to the factory as the leg's
        // index.
        for (int legId = 0; legId < mvLegs.size(); legId++) {
            MVNavigationLeg mvLeg = mvLegs.get(legId);
            // Unset optional ids become null rather than a ServerId.
            ServerId lineId = (mvLeg.isSetLineId() ? new ServerId(mvLeg.lineId) : null);
            ServerId destinationStopId = (mvLeg.isSetDestinationStopId() ? new ServerId(mvLeg.destinationStopId) : null);
            NavigationLeg.Type navigationLegType;
            switch (mvLeg.type) {
                case WALK:
                    navigationLegType = NavigationLeg.Type.WALK;
                    break;
                case WAIT:
                    navigationLegType = NavigationLeg.Type.WAIT;
                    break;
                case TRANSIT:
                    navigationLegType = NavigationLeg.Type.TRANSIT;
                    break;
                case TAXI:
                    navigationLegType = NavigationLeg.Type.TAXI;
                    break;
                case PERSONAL_CAR:
                    // PERSONAL_CAR maps to CAR; every other case maps to the type of the same
                    // name.
                    navigationLegType = NavigationLeg.Type.CAR;
                    break;
                case BICYCLE:
                    navigationLegType = NavigationLeg.Type.BICYCLE;
                    break;
                case DOCKLESS:
                    navigationLegType = NavigationLeg.Type.DOCKLESS;
                    break;
                default:
                    throw new ApplicationBugException("Unknown navigation leg type: " + mvLeg.type);
            }
            builtLegs.add(NavigationLegFactory.create(navigationLegType, legId, mvLeg.shapes, destinationStopId, lineId, index));
            // extraEntities is a HashSet, so an entity found in several legs' shapes is kept once.
            extraEntities.addAll(NavigationLegFactory.collectEntities(mvLeg.shapes, index));
        }

        ArrayList criticalAreas = ListTransformer.transform(response.criticalAreas, null, new MultiTypeConverter(27));
        long initiationTime = System.currentTimeMillis();
        // relativeExpirationSeconds is relative to now and turned into absolute milliseconds: 600
        // seconds gives initiationTime + 600000.
        long cancellationTime = response.relativeExpirationSeconds * 1000 + initiationTime;

        // Only MVReportMode.Always selects ACCURATE; any other mode, or a null one, gives REGULAR.
        RequestedNavigationMode requestedNavigationMode = MVReportMode.Always.equals(response.reportMode)
                ? RequestedNavigationMode.ACCURATE
                : RequestedNavigationMode.REGULAR;

        this.navigable = new ItineraryNavigable(
                itinerary,
                navigationGuid,
                navigationInitiationTime,
                builtLegs,
                extraEntities,
                criticalAreas,
                cancellationTime,
                requestedNavigationMode);

        // A validation failure is logged and reported to the crash reporter but not rethrown, so
        // navigable remains set.
        try {
            NavigationLegFactory.validate(navigable);
        } catch (Exception ex) {
            Logger.error("NavigationProtocol", ex, "Failed to validate navigable");
            CrashReporter.getInstance().logException(ex);
        }
    }
}
