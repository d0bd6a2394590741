/*
 * Keeps the ads map item's collection loader on the map fragment only while map ads are enabled in
 * configuration and not turned off by an ads-free purchase. updateAdsVisibility compares the
 * wanted state with adsVisible and adds or tears down the loader only when the state changes. It
 * runs whenever the receiver gets a broadcast. The map listener and the receiver are attached in
 * onStart and detached in onStop.
 */
package com.cytadex.app.map.layers

import app.ads.AdManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import c6.a_2
import com.cytadex.app.ads.mapitem.DalviVikHolder
import com.cytadex.map.MapFragment
import config.AppConfiguration
import app.converters.ConfigKeys
import logging.Logger
import mapevents.MapListener
import ui.ConfigComponents

/**
 * This is the map ads layer manager.
 *
 * It adds the map item ads to the map while ads are enabled and should be displayed, and removes them otherwise.
 */
class MapAdsLayerManager(private val context: Context, conf: AppConfiguration, private val mapFragment: MapFragment) : DefaultLifecycleObserver {

    /**
     * This is read once at construction, so later configuration changes are not seen.
     */
    private val adsEnabled: Boolean = conf[ConfigKeys.MAP_ADS_ENABLED]
    /**
     * This flag records the last state that was applied, so repeated calls with the same result do
     * nothing.
     */
    private var adsVisible: Boolean = false
    private val mapListener: MapListener = MapListener(this)

    private val adsMapItem = DalviVikHolder()
    private val mapAdsBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateAdsVisibility()
        }
    }

    fun updateAdsVisibility() {
        // Returning early leaves adsVisible unchanged, so a later call made once the map is ready
        // still applies the change.
        if (!mapFragment.isReady()) return

        val adManager = AdManager.getInstance()
        // Example: with ads enabled and a purchase made, ads stay visible unless the
        // is_ads_free_version flag is also true.
        val fullAdsVisible = adsEnabled && (!adManager.adsFreePurchased || !ConfigComponents.getInstance().getBoolean("is_ads_free_version"))

        if (adsVisible != fullAdsVisible) {
            if (fullAdsVisible) {
                mapFragment.addMapItemCollectionLoader(adsMapItem)
            } else {
                // A null result means no loader was stored under this key. adsVisible is still set
                // to false below.
                val loader = mapFragment.collectionLoaders.remove(adsMapItem.key) as MapFragment.CollectionLoaderRunnable?
                if (loader == null) {
                    Logger.warn("MapFragment", "Attempted to remove a MapItemCollectionLoader that hasn't been added")
                } else {
                    if (mapFragment.started) {
                        mapFragment.handler.removeCallbacks(loader)
                        loader.pendingTask?.cancel(true)
                    }
                    // Once the loader is detached, its map items are removed, both futures are
                    // cancelled and the removal time is stamped.
                    if (mapFragment.isReady()) {
                        mapFragment.mapController.removeItems(loader.items)
                        loader.loadFuture.cancel(true)
                        loader.updateFuture.cancel(true)
                        loader.removedTime = SystemClock.elapsedRealtime()
                        loader.items = null
                    }
                }
            }

            adsVisible = fullAdsVisible
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        mapFragment.addMapListener(mapListener)

        // The receiver is passed with a filter for the ads-updated action, and any intent it
        // receives triggers updateAdsVisibility.
        a_2.a(context).b(mapAdsBroadcastReceiver, IntentFilter("com.cytadex.ads.action.updated"))
    }

    override fun onStop(owner: LifecycleOwner) {
        mapFragment.mapListeners.remove(mapListener)

        a_2.a(context).d(mapAdsBroadcastReceiver)
    }
}
