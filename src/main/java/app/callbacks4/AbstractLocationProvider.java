/*
 * Turns a LocationList search result into a SearchResultSection and answers later result requests
 * from memory. createLoader builds one row per descriptor through createItem, records each row
 * id's descriptor in descriptorsById, and hands the rows to the subclass's createResultSection.
 * requestResults then looks the id up and returns an already completed task. It only succeeds for
 * rows that createLoader built earlier on the same instance.
 */
package app.callbacks4;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.utils.ApplicationBugException;
import com.cytadex.search.SearchProvider;
import com.cytadex.transit.LocationDescriptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import collections.CollectionUtils;

public abstract class AbstractLocationProvider extends SearchProvider {
    @NonNull
    public final HashMap descriptorsById = new HashMap();

    public AbstractLocationProvider(@NonNull Context context, @NonNull String name) {
        super(context, name);
    }

    @Override
    public final SearchResultSection createLoader(@NonNull Context context, @NonNull String providerId, @NonNull String query, @NonNull Object searchResult) {
        LocationList locationList = (LocationList) searchResult;
        List<LocationDescriptor> list = locationList.descriptors;
        // A null or empty descriptor list yields no section at all.
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        ArrayList arrayList = new ArrayList(list.size());
        for (LocationDescriptor locationDescriptor : list) {
            Integer num = locationList.distances.get(locationDescriptor);
            // -1 marks a descriptor with no known distance, e.g. one that distancesFrom skipped
            // for lacking a location.
            SearchRequest searchRequest = createItem(providerId, query, locationDescriptor, num != null ? num.intValue() : -1);
            this.descriptorsById.put(searchRequest.id, locationDescriptor);
            arrayList.add(searchRequest);
        }
        return createResultSection(context, providerId, arrayList);
    }

    @Override
    @NonNull
    public final Task requestResults(@NonNull ThreadPoolExecutor threadPoolExecutor, @NonNull SearchRequest searchRequest) {
        LocationDescriptor locationDescriptor = (LocationDescriptor) this.descriptorsById.get(searchRequest.id);
        if (locationDescriptor != null) {
            return Tasks.forResult(locationDescriptor);
        }
        // The executor is not used: both outcomes are completed tasks, and the task fails for ids
        // this instance never produced.
        return Tasks.forException(new ApplicationBugException("Unknown location id: " + searchRequest.id));
    }

    @NonNull
    public SearchRequest createItem(@NonNull String providerId, @NonNull String query, @NonNull LocationDescriptor locationDescriptor, int distance) {
        return SearchResultFactory.create(providerId, query, locationDescriptor, null, distance);
    }

    @NonNull
    public abstract SearchResultSection createResultSection(@NonNull Context context, @NonNull String providerId, @NonNull ArrayList arrayList);

    public static final class LocationList {
        public final List<LocationDescriptor> descriptors;
        @NonNull
        public final Map<LocationDescriptor, Integer> distances;

        public LocationList(List<LocationDescriptor> list, LatLonE6 latLonE6) {
            // distancesFrom keys by identity, so the lookups in createLoader work because they use
            // these same list elements.
            this(list, SearchUtils.distancesFrom(list, latLonE6));
        }

        public LocationList(List<LocationDescriptor> list, Map<LocationDescriptor, Integer> map) {
            this.descriptors = list;
            // A null map becomes the empty map, which keeps distances non-null so createLoader can
            // always query it.
            this.distances = map == null ? Collections.EMPTY_MAP : map;
        }

        public LocationList() {
            throw null;
        }
    }
}
