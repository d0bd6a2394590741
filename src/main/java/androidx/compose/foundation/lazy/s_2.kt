/*
 * Runs one of four actions picked by kind, casting the three stored values to the types that
 * action expects. Kind 0 reads a state value and an IntRange, builds an n1_2 from them and passes
 * everything to q_2. Kind 1 redraws the map for a selected stop arrival against the one shown
 * before: it swaps vehicle markers when the vehicle changes, and swaps the route highlight and
 * stop markers when the shape changes, then zooms to the arrival. Any other kind forwards the
 * values to Braze calls, so callers must store values whose types fit kind or a cast fails with
 * ClassCastException.
 */
package androidx.compose.foundation.lazy

import androidx.compose.foundation.lazy.layout.n1_2
import com.braze.Braze
import com.cytadex.app.melrerex.StopArrival
import com.cytadex.app.melrerex.MelreRexMapController
import com.cytadex.app.melrerex.TripsUpdateResult
import com.cytadex.map.MapStyles
import com.cytadex.transit.TransitColors
import com.cytadex.transit.TransitPatternShape
import com.cytadex.transit.TransitStop

class s_2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : () -> Any? {
    /**
     * The result is the value of the chosen branch; kind 1 always returns Unit, and any kind other
     * than 0, 1 or 2 falls to the last branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val state = first as androidx.compose.runtime.h0_2
            val span = second as l0_2
            val host = third as e_2
            val itinerariesState = state.getValue() as l_2
            // The range must be an IntRange; the cast fails otherwise.
            val range = span.e.e.getValue() as IntRange
            val rangeMap = n1_2(range, itinerariesState)
            q_2(span, itinerariesState, host, rangeMap)
        }
        1 -> {
            val item = first as StopArrival
            val prevItem = second as StopArrival?
            val controller = third as MelreRexMapController
            val context = controller.context
            val mapFragment = controller.mapFragment
            val arrival = item.arrival
            val line = item.line
            val tripId = arrival.tripId
            val vehicleLocation = arrival.vehicleLocation
            // prevTripId is null when there is no previous item or arrival, so a first item with
            // no earlier one always takes the redraw path.
            val prevTripId = prevItem?.arrival?.tripId
            // Redraw only when the shown trip differs from the previous one
            if (tripId != prevTripId || prevItem == null || item.tripIndex != prevItem.tripIndex) {
                // numStops is the exclusive end of the stop sublist, so a stopIndex of 5 keeps
                // stops 0 to 4; it also bounds the sub-polyline.
                val numStops = arrival.stopIndex
                val shapeId = arrival.shapeId
                val vehicleId = vehicleLocation?.vehicleId
                val prevVehicleId = prevItem?.arrival?.vehicleLocation?.vehicleId
                // A vehicle appearing, disappearing or changing between items all count as a
                // change here.
                if (vehicleId != prevVehicleId) {
                    if (prevItem != null) {
                        val prevArrival = prevItem.arrival
                        if (prevArrival != null) {
                            val prevVehicleLoc = prevArrival.vehicleLocation
                            if (prevVehicleLoc != null) {
                                // Each marker is removed by vehicle id before showVehicleMarker is
                                // called, first for the previous item, then for the current one.
                                controller.removeVehicleMarker(prevVehicleLoc.vehicleId)
                                controller.showVehicleMarker(prevItem, prevVehicleLoc)
                            }
                        }
                    }
                    if (vehicleLocation != null) {
                        controller.removeVehicleMarker(vehicleLocation.vehicleId)
                        controller.showVehicleMarker(item, vehicleLocation)
                    }
                }
                val prevShapeId = prevItem?.arrival?.shapeId
                // Stop markers and the highlight are rebuilt only inside this branch, so a new
                // trip on the same shape keeps them.
                if (shapeId != prevShapeId) {
                    if (prevItem != null) {
                        val prevArrivalShape = prevItem.arrival
                        if (prevArrivalShape != null) {
                            val prevShape = prevArrivalShape.shapeId
                            if (prevShape != null) {
                                val prevSelectedTrip = controller.selectedVehicleTrip
                                if (prevSelectedTrip != null) {
                                    // The pair holds the shape id first and the line handle from
                                    // addLine second, so only the handle is removed here.
                                    mapFragment.removePolyline(prevSelectedTrip.second)
                                    controller.selectedVehicleTrip = null
                                }
                                controller.addRoutePolyline(prevItem, prevShape)
                            }
                        }
                    }
                    if (shapeId != null) {
                        // The current shape's regular polyline is taken out of routePolylines
                        // before the highlighted sub-line replaces it; a null result means none
                        // was stored.
                        val removedPolyline = controller.routePolylines.remove(shapeId)
                        if (removedPolyline != null) {
                            mapFragment.removePolyline(removedPolyline)
                        }
                        // If there is no update, no shape for the id or no points, no highlight is
                        // added and selectedVehicleTrip keeps its earlier value.
                        val tripsUpdate = controller.viewModel.tripsUpdates.d() as TripsUpdateResult?
                        if (tripsUpdate != null) {
                            val shapesMap = tripsUpdate.shapeIdToSegments
                            val shape = shapesMap.get(shapeId) as TransitPatternShape?
                            if (shape != null) {
                                val points = shape.getSubPolyline(0, numStops)
                                if (points != null) {
                                    val color = TransitColors.getColor(context, line.getLineGroup())
                                    val lineStyle = MapStyles.getTransitLineStyle(context, color)
                                    val polygonStyle = TransitColors.getContrastColor(context, color)
                                    controller.selectedVehicleTrip =
                                        Pair(shapeId, mapFragment.addLine(points, lineStyle, polygonStyle))
                                }
                            }
                        }
                    }
                    // Every stored marker is removed and the list cleared before new ones are
                    // added, so markerIds holds only the current pattern's stops.
                    val markerIds = controller.markerIds
                    val layerName = mapFragment.mapView.getDefaultLayer()
                    for (markerId in markerIds) {
                        mapFragment.removeMarker(markerId, layerName)
                    }
                    markerIds.clear()
                    val stopColor = TransitColors.getColor(context, line.getLineGroup())
                    val stopPolygonStyle = MapStyles.getRingMarkerStyle(
                        stopColor,
                        TransitColors.getContrastColor(context, stopColor),
                        4.0f
                    )
                    // Mark every stop of the pattern up to the arrival stop
                    val stopsRef = arrival.patternRef
                    val stopsList = stopsRef?.get()?.stopRefs
                    val childStops = stopsList?.subList(0, numStops)
                    if (childStops != null) {
                        for (childRef in childStops) {
                            // Unresolved stop refs are skipped, so fewer than numStops markers can
                            // be drawn.
                            if (childRef.isResolved()) {
                                val stop = childRef.get() as TransitStop
                                val pos = stop.location
                                val markerId = mapFragment.addMarker(pos, pos, stopPolygonStyle)
                                markerIds.add(markerId)
                            }
                        }
                    }
                }
                // The zoom runs whenever the trip check passes, even if vehicle and shape are
                // unchanged.
                controller.zoomToStopArrival(item)
                Unit
            } else {
                // Same trip and trip index: nothing is redrawn and no zoom happens.
                Unit
            }
        }
        2 -> {
            val event = first as String
            // The event string is passed as the second argument, between the Braze instance and
            // the third value.
            Braze.N(second as Braze, event, third as String)
        }
        else -> {
            // The third value is passed on uncast.
            com.braze.events.d_2.a(first as com.braze.events.d_2, second as Class<*>, third)
        }
    }
}
