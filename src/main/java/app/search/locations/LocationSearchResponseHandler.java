/*
 * Parses a location search response. It drops stop results, turns each remaining item into a
 * location descriptor, and records the air distance of items that carry one. The provider reads
 * both public fields after the request completes. Both stay null when the response has no results
 * or contains only stops.
 */
package app.search.locations;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.transit.LocationDescriptor;
import com.telmezo.cytadex.protocol.search.MVSearchResponse;
import com.telmezo.cytadex.protocol.search.MVSearchResponseItem;
import com.telmezo.cytadex.protocol.search.MVSearchResultType;

import app.request.ApiRequest;
import app.request.ThriftRequest;

import app.callbacks4.SearchResultFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.thrift.TBase;

public class LocationSearchResponseHandler extends ThriftRequest {

    /**
     * This is keyed by the identity of the descriptor objects in locations, so a lookup needs the
     * same instance, not an equal one.
     */
    public IdentityHashMap distanceByLocation;
    public ArrayList<LocationDescriptor> locations;

    public LocationSearchResponseHandler() {
        super(MVSearchResponse.class);
    }

    @Override
    public final void onResponse(ApiRequest request, TBase response) throws IOException, BadResponseException, ServerException {
        MVSearchResponse res = (MVSearchResponse) response;
        List<MVSearchResponseItem> items = res.results;
        // Stops are not part of location results
        if (items != null) {
            // Removing through the iterator changes the response list in place without a
            // ConcurrentModificationException. STOP.equals also keeps an item with a null type.
            for (Iterator<MVSearchResponseItem> it = items.iterator(); it.hasNext();) {
                MVSearchResponseItem item = it.next();
                if (MVSearchResultType.STOP.equals(item.type)) it.remove();
            }
        }

        // Emptiness is checked again after filtering. Three results that are all stops leave both
        // fields null.
        if (items != null && !items.isEmpty()) {
            locations = new ArrayList<>(items.size());
            distanceByLocation = new IdentityHashMap<>(items.size());
            for (MVSearchResponseItem item : items) {
                LocationDescriptor location = SearchResultFactory.toLocationDescriptor(item);
                locations.add(location);
                // Items without an air distance get no map entry, so looking them up returns null.
                if (item.isSetAirDistance()) distanceByLocation.put(location, item.airDistance);
            }
        }
    }
}
