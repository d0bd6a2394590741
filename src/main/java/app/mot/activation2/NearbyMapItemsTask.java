/*
 * Gathers the map items near a location. It reads a list of radii, fetches the map tiles that
 * cover the largest radius, and waits for all tile requests. It then keeps only the items inside
 * the smallest radius that holds at least one item, sorts them by distance and transforms them
 * before returning.
 */
package app.mot.activation2;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.commons.geo.Geofence;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.map.items.MapItem;
import com.cytadex.map.items.MapItemsRequest;
import com.cytadex.map.items.MapItemsResponse;
import com.cytadex.request.RequestContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.crypto.adapters.DispatchAdapter;
import app.callbacks5.CallbackAdapter;
import collections.ListTransformer;
import config.AppConfiguration;
import app.config3.IntListConfig;
import app.util4.GeoDistanceUtils;
import io.RadiusOverrides;
import app.converters.ConfigKeys;
import app.util3.ArrayUtils;
import app.util3.Preconditions2;

/**
 * A utility {@link Callable} that finds the {@link com.cytadex.map.items.MapItem} objects around the user's location,
 * using the smallest configured radius that contains any of them.
 */
public final class NearbyMapItemsTask implements Callable
{
    @NonNull
    public final RequestContext requestContext;

    @NonNull
    public final AppConfiguration configuration;

    @NonNull
    public final LatLonE6 location;

    /**
     * Construct a new {@link Callable} task object
     *
     * @param requestContext A series of runtime context properties
     * @param configuration The overall application configuration object
     * @param location The users location
     */
    public NearbyMapItemsTask(@NonNull RequestContext requestContext,
                              @NonNull AppConfiguration configuration,
                              @NonNull LatLonE6 location)
    {
        Preconditions2.checkNotNull(requestContext, "requestContext");
        this.requestContext = requestContext;
        this.configuration = configuration;
        Preconditions2.checkNotNull(location, "location");
        this.location = location;
    }

    @NonNull
    @Override
    @WorkerThread
    public final Object call()
            throws Exception {
        // A radius override, when present, replaces the configured MOT_NEARBY_RADII list entirely.
        List radii = (List) RadiusOverrides.INSTANCE.radii;
        if (radii == null) {
            IntListConfig radiiKey = ConfigKeys.MOT_NEARBY_RADII;
            radii = configuration.get(radiiKey);
        }

        int[] fences;
        if (radii == null) {
            fences = null;
        } else {
            fences = ArrayUtils.toIntArray(radii);
            // Sorting ascending lets the loop below try the tightest radius first and makes the
            // last entry the widest.
            Arrays.sort(fences);
        }
        // With no radii available, the task returns an empty list without making any request.
        if (fences == null || fences.length == 0) {
            return Collections.emptyList();
        }

        int maxDistance = fences[fences.length - 1];
        LatLonE6 coordinates = this.location;
        // Tiles are requested only for the widest circle, because every smaller radius lies inside
        // it.
        List mapRequests = MapItemsRequest.getTilesForCircle(coordinates, maxDistance);

        //noinspection all,all,unchecked
        List tasks = ListTransformer.transform(mapRequests, null, new CallbackAdapter(this, 14));

        // whenAllSuccess fails when any tile task fails, and Tasks.await then throws, so one
        // failed tile aborts the whole call.
        Tasks.await(Tasks.whenAllSuccess(tasks));

        List<MapItem> candidates = new ArrayList();

        for (Task task : (List<Task>) tasks) {
            // Tasks with a null result add nothing to the candidates.
            if (task.isSuccessful() && task.getResult() != null) {
                candidates.addAll(((MapItemsResponse) task.getResult()).items);
            }
        }

        ArrayList<MapItem> results = new ArrayList(candidates.size());

        // Use the smallest radius that contains any item
        for (int aFence : fences) {
            // Example: radii 500, 200, 1000 sort to 200, 500, 1000. If no item lies within 200 but
            // two lie within 500, those two are returned and 1000 is never tried.
            // Location.distanceTo measures in meters and is compared against the fence radius.
            Geofence geofence = new Geofence(coordinates, aFence);

            for (MapItem candidate : candidates) {
                if (!(candidate.location.toLocation(null).distanceTo(geofence.center.toLocation(null)) <= geofence.radius)) {
                    continue;
                }
                results.add(candidate);

                if (results.size() >= Integer.MAX_VALUE) {
                    break;
                }
            }

            // Stopping at the first non-empty fence keeps results from mixing two radii; if no
            // fence holds any item, the result is empty.
            if (!results.isEmpty()) {
                break;
            }
        }

        Collections.sort(results, GeoDistanceUtils.distanceComparator(coordinates));
        return ListTransformer.transform(results, null, new DispatchAdapter(17));
    }

}
