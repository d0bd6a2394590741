/*
 * Loads the most recent stored itinerary for a metro and returns it wrapped in an ItineraryHolder
 * built from the request's Android context and the metro id. The cache comes from the
 * application's request pipeline. The metro's store is loaded and its first item read while
 * holding a lock on that cache, and that item is then resolved against the METRO_CONTEXT data
 * part. An empty store, an exception during resolution, or a null resolution each produce a holder
 * with a null item.
 */
package app.history2

import app.converters2.ItineraryResolver
import app.history.LatestItineraryCache
import app.itinerary.ItineraryHolder
import app.resources4.MetroContext
import appdata.MetroDataLoader
import collections.CollectionUtils
import com.cytadex.app.AppContextWrapper
import com.cytadex.app.CytadexAppApplication
import com.cytadex.app.history.itinerary.LatestItineraryItem
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.network.model.ServerId
import com.cytadex.request.RequestContext

class LatestItineraryLoader : MetroDataLoader() {

    override fun load(
        requestContext: RequestContext,
        appDataManager: AppDataManager,
        metroId: ServerId,
        timeMillis: Long
    ): Any {

        val context = requestContext.androidContext

        val latestItineraryCache = AppContextWrapper.fromContext(context, CytadexAppApplication::class.java)
            .requestPipeline.get(LatestItineraryCache::class.java)

        // Locking on the shared cache instance keeps the store load and the read of its first item
        // together, relative to any other code that synchronizes on the same cache object.
        val latestItineraryItem = synchronized(latestItineraryCache) {
            val store = latestItineraryCache.getLatestItinerary(context, metroId)
            store.load()
            // Only the first stored item is used; the nullable cast lets a null first item reach
            // the check below.
            CollectionUtils.getFirst(store.items) as LatestItineraryItem?
        }

        if (latestItineraryItem == null) {
            return ItineraryHolder(context, metroId, null)
        }

        // A failure to resolve the stored itinerary is treated as having no itinerary
        val resolvedItinerary: Itinerary? = try {
            val metroContext: MetroContext = appDataManager.getDataPart("METRO_CONTEXT")
            ItineraryResolver.resolve(requestContext, metroContext, latestItineraryItem.itinerary)
        } catch (e: Exception) {
            null
        }

        if (resolvedItinerary == null) {
            return ItineraryHolder(context, metroId, null)
        }

        // The new item keeps the stored creation time and time, but carries the resolved itinerary
        // instead of the stored one.
        val latestItineraryWithReferences = LatestItineraryItem(
            latestItineraryItem.creationTime,
            latestItineraryItem.time,
            resolvedItinerary
        )

        return ItineraryHolder(context, metroId, latestItineraryWithReferences)
    }
}
