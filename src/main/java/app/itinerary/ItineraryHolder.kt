/*
 * Bundles a context, a metro id, the latest itinerary item and the latest-itinerary cache. Only
 * latestItem can be reassigned after construction.
 */
package app.itinerary

import android.content.Context

import com.cytadex.app.AppContextWrapper
import com.cytadex.app.CytadexAppApplication
import com.cytadex.app.history.itinerary.LatestItineraryItem
import com.cytadex.network.model.ServerId

import app.history.LatestItineraryCache

class ItineraryHolder(context: Context, metroId: ServerId, latestItem: LatestItineraryItem?) {
    @JvmField
    var latestItem: LatestItineraryItem?
    @JvmField
    val context: Context
    @JvmField
    val metroId: ServerId
    @JvmField
    val itineraryCache: LatestItineraryCache

    init {
        this.context = context
        this.metroId = metroId
        this.latestItem = latestItem
        // The cache is resolved from the application's request pipeline once, when the holder is
        // constructed.
        itineraryCache = AppContextWrapper.fromContext(
            context,
            CytadexAppApplication::class.java
        ).requestPipeline.get(LatestItineraryCache::class.java)
    }
}
