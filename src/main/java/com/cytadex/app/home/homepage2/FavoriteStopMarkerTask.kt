/*
 * Draws favorite stops as star-badged markers once the map is ready, replacing whatever markers an
 * earlier run left behind. It shares the controller's stopMarkers map, which holds each stop's
 * marker handle between runs.
 */
package com.cytadex.app.home.homepage2

import com.cytadex.app.DrawableResources2
import com.cytadex.map.MapFragment
import com.cytadex.map.MarkerZoomStyle
import com.cytadex.transit.TransitStop
import images.StopIconStyle
import app.map.layer.MarkerDescriptors

/**
 * Draws the favorite stop markers on the home map.
 */
class FavoriteStopMarkerTask(val controller: HomeMapController, val stops: List<TransitStop>) :
    MapFragment.MapRefreshCallback {
    override fun onMapReady() {
        val mapFragment = controller.mapFragment

        mapFragment.invalidateMarkers()

        // The handles stored by the previous run are the only way to find and remove its markers,
        // so removal has to happen before the map is cleared and refilled.
        val markers = controller.stopMarkers
        if (markers.isNotEmpty()) {
            // Clear old markers.
            val mapMarkers = markers.values
            val markerLayer = mapFragment.mapDelegate.getMarkerLayer()
            for (marker in mapMarkers) {
                mapFragment.removeMarker(marker, markerLayer)
            }
        }
        markers.clear()

        // Add new markers.
        val stopStyle =
            StopIconStyle(controller.context, DrawableResources2.ic_star_16_favorite)

        for (favMarker in stops) {
            val descriptors =
                MarkerZoomStyle.fromImageSet(favMarker.image, stopStyle, 0xFF)
            val marker = mapFragment.addMarker(favMarker, favMarker, MarkerDescriptors.fromStyles(descriptors))
            // Storing the handle under its stop is what lets the next run remove this marker.
            markers[favMarker] = marker
        }
    }
}
