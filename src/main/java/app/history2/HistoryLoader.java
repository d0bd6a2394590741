/*
 * Loads the stored trip-plan history for a server, drops items whose itineraries fail resolution
 * against the metro context, and returns the rest as a HistorySnapshot. A visitor pulls the
 * itinerary list out of both online and offline trip-plan items: first to gather every itinerary
 * for a single resolve call, then again to test each item against the resolved list. The snapshot
 * then removes the items picked by a filter, waiting for that to finish, and a failure there is
 * only logged.
 */
package app.history2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Tasks;
import com.cytadex.app.CytadexAppApplication;
import com.cytadex.app.history.model.HistoryItem;
import com.cytadex.app.history.model.OfflineTripPlanHistoryItem;
import com.cytadex.app.history.model.TripPlanHistoryItem;
import com.cytadex.app.AppContextWrapper;
import com.cytadex.commons.appdata.AppDataManager;
import com.cytadex.commons.appdata.AppDataPartLoadFailedException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.history.TripPlanHistoryCache;
import app.util4.PersistedList;
import app.converters2.ItineraryResolver;
import app.resources4.MetroContext;
import app.collections.CollectionFilter;
import logging.Logger;
import app.historymodel.HistorySnapshot;
import appdata.AppDataPartLoader;

public final class HistoryLoader extends AppDataPartLoader
{
    @NonNull
    public final ItineraryExtractor extractor = new ItineraryExtractor();

    /**
     * Returns the itinerary list of either kind of trip-plan item as an Object; callers cast it to
     * List.
     */
    public static final class ItineraryExtractor implements HistoryItem.Visitor
    {
        @Override
        public final Object visitTripPlan(@NonNull TripPlanHistoryItem tripPlanHistoryItem)
        {
            return tripPlanHistoryItem.itineraries;
        }

        @Override
        public final Object visitOfflineTripPlan(@NonNull OfflineTripPlanHistoryItem offlineTripPlanHistoryItem)
        {
            return offlineTripPlanHistoryItem.itineraries;
        }
    }

    @Override
    public final Object loadHistory(@NonNull RequestContext requestContext, @NonNull AppDataManager appDataManager, @NonNull ServerId serverId, long revision)
            throws IOException, AppDataPartLoadFailedException, ServerException
    {
        Context context = requestContext.context;
        TripPlanHistoryCache tripPlanHistoryCache = AppContextWrapper.fromContext(context, CytadexAppApplication.class).components.get(TripPlanHistoryCache.class);
        ArrayList items;
        // History is loaded, and copied into a mutable list so items can be removed below, while
        // holding the cache's lock.
        synchronized (tripPlanHistoryCache)
        {
            PersistedList history = tripPlanHistoryCache.getHistory(context, serverId);
            history.load();
            items = new ArrayList(history.items);
        }
        ArrayList itineraries = new ArrayList();
        Iterator iterator = items.iterator();
        while (iterator.hasNext())
        {
            List itemItineraries = (List) ((HistoryItem)iterator.next()).accept(this.extractor);
            // Items that yield no list add nothing to the batch.
            if (itemItineraries != null)
            {
                itineraries.addAll(itemItineraries);
            }
        }
        List validItineraries;
        try
        {
            // A single resolve call covers the itineraries of all items together.
            validItineraries = ItineraryResolver.resolve(requestContext, (MetroContext)appDataManager.get("METRO_CONTEXT"), itineraries);
        }
        catch (Exception e)
        {
            // With an empty result, every item whose itinerary list is non-empty is dropped below,
            // while an item with an empty list stays, since containsAll of an empty list is true.
            validItineraries = Collections.EMPTY_LIST;
        }
        // Drop history items whose itineraries are no longer valid.
        Iterator iterator2 = items.iterator();
        while (iterator2.hasNext())
        {
            // An item stays only if all of its itineraries survived resolution; for example, an
            // item with itineraries A and B is removed when only A comes back.
            if (!validItineraries.containsAll((List) ((HistoryItem)iterator2.next()).accept(this.extractor)))
            {
                iterator2.remove();
            }
        }
        HistorySnapshot snapshot = new HistorySnapshot(context, serverId, items);
        try
        {
            // Tasks.await blocks this thread until the removal task completes and rethrows its
            // failure, which is caught below.
            Tasks.await(snapshot.remove(CollectionFilter.filter(Collections.unmodifiableList(snapshot.data.items), new com.google.android.gms.internal.mlkit_common.a_2(9))));
        }
        catch (Exception e)
        {
            Logger.warn("HistoryLoader", e, "Failed to remove expired items", new Object[0]);
        }
        return snapshot;
    }
}
