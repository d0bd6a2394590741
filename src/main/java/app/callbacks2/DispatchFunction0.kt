/*
 * A single no-argument function object whose behaviour is picked by kind, with two untyped
 * operands that each branch casts to the types it needs. Most branches forward the operands to one
 * library or app call. One branch reconciles map markers and route polylines with a fresh trips
 * update. Others wrap a value in a UI action for a callback, or handle up navigation. A kind
 * paired with operands of the wrong types fails with a ClassCastException only when invoke runs.
 * Branches that only assign or call back yield Unit.
 */
package app.callbacks2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.k1_2
import androidx.compose.ui.h_2
import com.braze.Braze
import com.braze.configuration.CachedConfigurationProvider
import com.braze.models.push.BrazeNotificationPayload
import com.braze.models.response.m_2
import com.braze.support.WebContentUtils
import com.braze.ui.support.ViewUtils
import com.cytadex.app.melrerex.TripsUpdateResult
import com.cytadex.app.melrerex.MelreRexMapController
import com.cytadex.feature.tripplan.model.TripPlanResultItem
import com.cytadex.feature.tripplan.model.TripPlanAction
import com.cytadex.feature.tripplan.ui.TripPlanUiAction
import com.cytadex.map.MapFragment
import com.cytadex.util.time.TimeVehicleLocation
import io.ktor.http.Url
import app.map.layer.MarkerLocationLayer
import app.map.layer.MarkerLayer
import navigation.NavigationHost
import storage.FileLocator
import taxi.launcher.TaxiLauncherParams
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * kind picks the branch in invoke. The values 0 to 15 each have their own branch, and any other
 * value falls to the last one, which stores first into the holder given as second.
 */
class DispatchFunction0(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> ViewUtils.f(
            first as View, second as ViewGroup
        )
        // Calls the function held in second and stores its result in the ref given as first.
        1 -> { (first as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = (second as () -> Any?)() }
        2 -> {
            val context = first as Context
            val name = (second as androidx.datastore.preferences.a_2).a
            // The file name is the store name plus a fixed suffix, so the name "settings" gives
            // "settings.preferences_pb".
            FileLocator.locate(context, "$name.preferences_pb")
        }
        // Operand order is swapped here: second is the Bundle and first is the String. Case 11
        // swaps them the same way.
        3 -> BrazeNotificationPayload.i(second as Bundle, first as String)
        4 -> {
            val result = first as TripsUpdateResult
            val controller = second as MelreRexMapController

            // Trip ids known to the server are the keys of shapeIdToSegments. The selected trip
            // and any trip markers missing from them are removed below.
            val serverTripIds = result.shapeIdToSegments.keys
            // With no selected trip the left side is null, and the let block does nothing.
            if (controller.selectedVehicleTrip?.first !in serverTripIds) {
                controller.selectedVehicleTrip?.let {
                    controller.mapFragment.removeMapItem(it.second)
                    controller.selectedVehicleTrip = null
                }
            }

            // Entries are dropped with the iterator's own remove(), which keeps the walk valid
            // while markerIds shrinks. Each removed marker key is also cleared from the map
            // fragment.
            with(controller.markerIds.iterator()) {
                forEach { (tripId, markerKey) ->
                    if (tripId !in serverTripIds) {
                        remove()
                        controller.mapFragment.removeMarker(markerKey)
                    }
                }
            }

            // Route polylines are keyed by vehicle id and kept only for vehicles present in
            // vehicleIdToPosition.
            val vehiclesIds = result.vehicleIdToPosition.keys
            with(controller.routePolylines.iterator()) {
                forEach { (vehicleId, routeDrawable) ->
                    if (vehicleId !in vehiclesIds) {
                        remove()
                        controller.mapFragment.removeMarker(routeDrawable.f(), routeDrawable.e() as MarkerLayer)
                    }
                }
            }

            result.melreRex.forEach {
                val tripId = it.arrival.tripId
                // A route polyline is added only for a trip that has no marker yet and is not the
                // selected trip, so repeated updates do not add it twice.
                if (tripId != null && controller.markerIds[tripId] == null && tripId != controller.selectedVehicleTrip?.first) {
                    controller.addRoutePolyline(it, tripId)
                }

                it.arrival.vehicleLocation?.let { vehicleLocation ->
                    val serverTripId = vehicleLocation.vehicleId
                    val vehicleRouteMap = controller.routePolylines[serverTripId]

                    if (vehicleRouteMap != null) {
                        val now = System.currentTimeMillis()
                        // Both ages are whole minutes, truncated, so a location 179 seconds old
                        // counts as 2.
                        val newApproxMin = TimeUnit.MILLISECONDS.toMinutes(now - vehicleLocation.timestamp)
                        val oldApprox = TimeUnit.MILLISECONDS.toMinutes(now - (vehicleRouteMap.d() as TimeVehicleLocation).timestamp)

                        // Rebuild the marker when the location age crosses the 2 or 5 minute mark
                        if (newApproxMin < 2L && oldApprox >= 2L || newApproxMin < 5L && oldApprox >= 5L) {
                            // Only a drop across a mark counts. A stored age of 6 with a new age
                            // of 1 rebuilds, as does 3 with 1, while 4 with 3 just moves the
                            // marker.
                            controller.removeVehicleMarker(serverTripId)
                            controller.showVehicleMarker(it, vehicleLocation)
                        } else {
                            MapFragment.moveLayerMarker(
                                vehicleRouteMap.e() as MarkerLocationLayer, vehicleRouteMap.f(), vehicleLocation.location, controller.boundsBuilder
                            )
                        }
                    } else {
                        // This vehicle has no entry yet, so a fresh marker is shown for it.
                        controller.showVehicleMarker(it, vehicleLocation)
                    }
                }
            }
        }
        5 -> {
            val onAction = first as (TripPlanUiAction) -> Unit
            val taxiLauncherParams = second as TaxiLauncherParams
            // The callback receives a DownloadTaxiAppClick that wraps the taxi launcher params.
            onAction(TripPlanUiAction.DownloadTaxiAppClick(taxiLauncherParams))
        }
        6 -> com.braze.requests.d_2.a(first as com.braze.requests.d_2, second as m_2)
        7 -> Url.b(first as ArrayList<*>, second as Url)
        8 -> com.braze.storage.j_2.a(first as kotlin.jvm.internal.Ref.ObjectRef<*>, second as com.braze.storage.j_2)
        9 -> WebContentUtils.j(first as File, second as String)
        10 -> Braze.m0(first as Activity, second as Braze)
        11 -> CachedConfigurationProvider.f(second, first as String)
        12 -> (first as app.analytics.marketing.MarketingEventListener).onMarketingEvent(second as app.analytics.tap.MarketingEvent)
        13 -> {
            val onAction = first as (TripPlanAction) -> Unit
            val resultItem = second as TripPlanResultItem.PromotionBannerResultItem
            // The banner's deep link and analytic data are passed on with isExternalLaunch set to
            // false.
            onAction(
                TripPlanAction.PromotionBannerActionData(
                    resultItem.deepLink, resultItem.analytic, isExternalLaunch = false
                )
            )
        }
        14 -> com.braze.events.d_2.b(first as Class<*>, second)
        15 -> {
            val activity = first as Activity?
            val navigationHost = second as NavigationHost?
            val isActivityUpHandled = activity?.onNavigateUp() == true
            if (!isActivityUpHandled && navigationHost != null) {
                navigationHost.backHandler.handleBack()
            }
            // Returns Unit so this branch has the same value whichever path was taken.
            Unit
        }
        else -> { (second as k1_2<h_2>).value = first as h_2 }
    }
}
