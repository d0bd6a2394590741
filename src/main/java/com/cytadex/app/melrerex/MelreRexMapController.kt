/*
 * Draws the selected arrival on the map: the route polyline up to the arrival stop, vehicle
 * markers styled by selection and trip status, and a camera move. Each method reads the current
 * trips or selection value from the view model and returns early when it is absent. Vehicle
 * markers are tracked by vehicle id, so removeVehicleMarker takes down the marker that
 * showVehicleMarker placed. Callers remove a vehicle's marker and then show it again to restyle
 * it. Route polylines are added once per pattern id and kept. Map item clicks go to a
 * VehicleSelectionListener registered at construction.
 */
package com.cytadex.app.melrerex

import android.content.Context
import android.graphics.Rect
import com.cytadex.app.R
import com.cytadex.commons.geo.BoxE6
import com.cytadex.commons.geo.Polyline
import com.cytadex.commons.utils.Color
import com.cytadex.map.MapFragment
import com.cytadex.map.MapStyles
import com.cytadex.network.model.ServerId
import com.cytadex.util.time.TimeFormats
import com.cytadex.util.time.TimePresentationType
import com.cytadex.util.time.TimeVehicleLocation
import com.cytadex.util.time.VehicleStatus
import geometry.Bounds
import mapitems.MarkerDescriptor
import app.map.layer.MarkerLocationLayer

class MelreRexMapController(
    val context: Context,
    val mapFragment: MapFragment,
    val viewModel: MelreRexViewModel,
    val extraPadding: Rect
) {
    /**
     * Three layers are created at construction: 100 holds ordinary vehicles, 101 the selected
     * vehicle and 102 this arrival layer.
     */
    private val arrivalLayer = mapFragment.mapView.createItemLayer(102)
    /**
     * Polyline handle per pattern id; a present key stops that route from being added again, and
     * no entry is removed here.
     */
    private val routePolylines = mutableMapOf<ServerId, Any?>()
    private val markerIds = mutableListOf<Any>()
    /**
     * Keyed by vehicle id; keeps the location, the layer used and the marker id, so removal
     * targets the layer the marker was added to.
     */
    private val vehicleMarkers = mutableMapOf<String, Triple<TimeVehicleLocation, MarkerLocationLayer, Any?>>()
    private val vehicleLayer = mapFragment.mapView.createItemLayer(100)
    private val selectedVehicleLayer = mapFragment.mapView.createItemLayer(101)
    private val boundsBuilder = Bounds.Builder()
    private var selectedMarkerTag: Any? = null
    private var selectedVehicleTrip: Pair<ServerId, Any>? = null

    init {
        // Registered once per controller; the listener turns clicked vehicles back into a trip
        // selection through the view model.
        mapFragment.addOnMapItemClickListener(VehicleSelectionListener(this))
    }

    /**
     * Picks one camera move in order of priority: vehicle plus stop, then the route up to the
     * stop, then the stop alone. Each branch returns, so only one move happens.
     */
    fun zoomToStopArrival(
        stopArrival: StopArrival
    ) {
        val result = viewModel.tripsUpdate.value ?: return
        val stopLocation = result.stop.location

        // Fit the vehicle and the stop if the vehicle is known.
        when (val vehicle = stopArrival.arrival.vehicleLocation) {
            null -> {}
            else -> {
                mapFragment.fitBounds(extraPadding, BoxE6.fromPoints(vehicle.location, stopLocation), false)
                return
            }
        }

        // Show the entire route up to the arrival stop.
        val routePolyline = result.shapes[stopArrival.arrival.patternId]
                ?.getSegment(0, stopArrival.arrival.stopSequence)
        // The segment runs from sequence 0 to the arrival's stopSequence; a missing shape or
        // segment falls through to centring on the stop.
        if (routePolyline != null) {
            mapFragment.fitBounds(extraPadding, routePolyline.bounds, false)
            return
        }

        // Center the stop.
        mapFragment.centerOn(stopLocation)
    }

    fun addRoutePolyline(stopArrival: StopArrival, patternId: ServerId) {
        // Checked before the trips value is read, so a pattern that is already drawn is skipped
        // and its polyline is never replaced.
        if (routePolylines.containsKey(patternId)) return

        val result = viewModel.tripsUpdate.value ?: return
        val shape = result.shapes[patternId] ?: return
        val polyline: Polyline = shape.getSegment(0, stopArrival.arrival.stopSequence) ?: return
        val style = MapStyles.getTransitLineStyle(context,
                Color.fromResource(context, R.color.stop_arrivals_surface_route))
        routePolylines[patternId] = mapFragment.addPolyline(polyline, style)
    }

    fun showVehicleMarker(stopArrival: StopArrival, vehicle: TimeVehicleLocation) {
        // Selection compares vehicle ids; if the current arrival has no vehicle, nothing matches
        // and the marker is drawn plain.
        val selectedTrip = viewModel.selectionUpdate.value?.currArrival?.arrival?.vehicleLocation?.vehicleId
        val id: String = vehicle.vehicleId
        val status: VehicleStatus = vehicle.status
        val selected = id == selectedTrip
        val layer = if (selected) selectedVehicleLayer else vehicleLayer

        // Both branches choose the icon the same way and differ only in selected or plain style. A
        // trip that has not started gets the clock drawable. OUT_OF_SHAPE, REAL_TIME_MEDIUM and
        // REAL_TIME_LOW get the oval tinted with the type's primary colour attribute. Any other
        // type gets no icon (0, 0).
        val descriptor = when {
            selected -> when {
                status == VehicleStatus.TRIP_NOT_STARTED ->
                    MarkerDescriptor(MapStyles.getSelectedVehicleMarkerStyle(context,
                            stopArrival.line.lineGroup,
                            R.drawable.mvf_clock_solid_16_surface_inverse_emphasis_medium, 0))

                else -> {
                    val type = stopArrival.arrival.run { TimeFormats.getPresentationType(this) }
                    MarkerDescriptor(when (type) {
                        TimePresentationType.OUT_OF_SHAPE, TimePresentationType.REAL_TIME_MEDIUM, TimePresentationType.REAL_TIME_LOW ->
                            MapStyles.getSelectedVehicleMarkerStyle(context, stopArrival.line.lineGroup,
                                    R.drawable.mvf_oval_background, type.primaryColorAttrId)

                        else -> MapStyles.getSelectedVehicleMarkerStyle(context, stopArrival.line.lineGroup, 0, 0)
                    })
                }
            }

            else -> when {
                status == VehicleStatus.TRIP_NOT_STARTED ->
                    MarkerDescriptor(MapStyles.getVehicleMarkerStyle(context,
                            stopArrival.line.lineGroup,
                            R.drawable.mvf_clock_solid_16_surface_inverse_emphasis_medium, 0))
                else -> {
                    val type = stopArrival.arrival.run { TimeFormats.getPresentationType(this) }
                    MarkerDescriptor(when (type) {
                        TimePresentationType.OUT_OF_SHAPE, TimePresentationType.REAL_TIME_MEDIUM, TimePresentationType.REAL_TIME_LOW ->
                            MapStyles.getVehicleMarkerStyle(context, stopArrival.line.lineGroup,
                                    R.drawable.mvf_oval_background, type.primaryColorAttrId)

                        else -> MapStyles.getVehicleMarkerStyle(context, stopArrival.line.lineGroup, 0, 0)
                    })
                }
            }
        }

        // Callers remove any earlier marker for this id first, because the map entry is
        // overwritten and only the stored marker id can be removed later.
        val markerId = mapFragment.addMarker(vehicle.location, vehicle, descriptor, layer)
        vehicleMarkers[id] = Triple(vehicle, layer, markerId)
    }

    fun removeVehicleMarker(vehicleId: String) {
        // Does nothing for an unknown id; otherwise removes the marker id from the layer it was
        // stored with.
        vehicleMarkers.remove(vehicleId)?.run { mapFragment.removeMarker(third, second) }
    }
}
