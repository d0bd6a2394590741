package com.cytadex.feature.tripplan

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import com.cytadex.data.tripplan.model.TripPlanLocation
import com.cytadex.data.tripplan.model.TripPlanTime
import com.cytadex.feature.tripplan.ui.TripPlanUiEvent
import kotlinx.coroutines.flow.Flow

/**
 * What the trip plan screens ask of the rest of the app: location pickers, the itinerary and
 * route screens, payment and the app's settings. The app component provides the implementation.
 * Itineraries are handed on as the app's own itinerary objects, typed Any here.
 */
interface TripPlanBridge {
    val isGtfsSubscriptionEnabled: Boolean

    fun compareOnMapFeatureGate(): Flow<Any?>

    fun applyHiddenTransportsStream(): Flow<Boolean>

    /** The location a picker returned, or null when it returned none. */
    fun parseLocationResult(result: ActivityResult): TripPlanLocation?

    fun pickOrigin(activity: Activity, launcher: ActivityResultLauncher<Intent>, hasLocation: Boolean)

    fun pickDestination(activity: Activity, launcher: ActivityResultLauncher<Intent>, hasLocation: Boolean)

    fun pickIntermediateLocation(activity: Activity, launcher: ActivityResultLauncher<Intent>, hasLocation: Boolean)

    fun openItinerary(context: Context, itinerary: Any, isTransitLineClick: Boolean, isFromHistory: Boolean)

    fun openRouteSummary(context: Context, itinerary: Any, title: String)

    fun openCompareOnMap(context: Context, compareOnMapFeatureGate: Any?, itineraries: List<Any>?)

    fun openTodBanner(
        context: Context,
        time: TripPlanTime,
        origin: TripPlanLocation,
        destination: TripPlanLocation,
        providerId: String?,
        taxiProviderId: String,
    )

    fun openDeepLink(context: Context, url: String, actionText: String?)

    fun onTripPlanError(activity: Activity, error: TripPlanUiEvent.TripPlanError)

    fun onSecondaryAction()

    fun onPayFabClicked(activity: Activity)

    fun onPayButtonClicked(activity: Activity)

    fun onPayButtonAnimationFinished()

    fun onPayAnimationFinished()

    fun startPayment(activity: Activity)
}
