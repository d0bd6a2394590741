/*
 * Holds the home map's shared state: context, analytics recorder, map fragment, favorite stop
 * marker handles and a pending map item. Building it attaches a MapItemSetTracker to the
 * fragment's bounds changes and adds the direct-ad impression listener, so visibility changes
 * reach analytics from construction onward.
 */
package com.cytadex.app.home.homepage2

import analytics.LifecycleAnalyticsTracker
import android.content.Context
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.cytadex.map.MapFragment
import com.cytadex.map.MapItemSetTracker
import com.cytadex.map.items.MapItem
import com.cytadex.transit.TransitStop
import maplayers.MapLayersButtonController

class HomeMapController(
    val context: Context,
    val analyticsRecorder: LifecycleAnalyticsTracker,
    val mapFragment: MapFragment,
) {
    var selection: MapLayersButtonController? = null
    var floatingActionButton: ExtendedFloatingActionButton? = null
    val stopMarkers: HashMap<TransitStop, Any?> = HashMap()
    var pendingItem: Any? = null
    val mapItemsManager = MapItemSetTracker(mapFragment).apply {
        itemsListeners.add(DirectAdImpressionListener(this@HomeMapController))
        this.mapFragment.addBoundsListener(this.boundsListener)
    }

    class FavoriteStopFilter(val favStopIds: ArrayList<Long>) :
        MapFragment.MapItemFilter {
        /**
         * Rejects only stops whose id is in favStopIds; a stop with id 5 and a list of [5] is
         * filtered out, while non-stop items always pass.
         */
        override fun accept(mapItem: MapItem): Boolean =
            mapItem.type !== MapItem.Type.STOP || !favStopIds.contains(mapItem.id)
    }

    /**
     * When the map is not ready, removal is queued through runWhenReady and pendingItem is read
     * again at that point, so the item held then is the one removed.
     */
    fun removePendingItem() {
        val item = pendingItem ?: return
        if (mapFragment.isReady()) {
            mapFragment.removeItem(item)
            pendingItem = null
            return
        }
        // Retry once the map is ready.
        mapFragment.runWhenReady({
            removePendingItem()
            true
        })
    }
}
