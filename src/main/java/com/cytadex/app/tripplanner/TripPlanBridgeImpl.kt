package com.cytadex.app.tripplanner

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import app.res.WalletBridge
import app.util3.ActivityLauncher
import com.cytadex.data.tripplan.model.TripPlanLocation
import com.cytadex.data.tripplan.model.TripPlanTime
import com.cytadex.feature.tripplan.TripPlanBridge
import com.cytadex.feature.tripplan.ui.TripPlanUiEvent
import dagger.Lazy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import logging.Logger

/**
 * The trip plan screens' links to the rest of the app. Paying opens the wallet; links open in the
 * app that handles them. The location search, itinerary, route summary, compare-on-map and
 * on-demand screens are not in the build yet: asking for one is logged and opens nothing.
 */
class TripPlanBridgeImpl(
    private val walletBridge: Lazy<WalletBridge>,
) : TripPlanBridge {

    /** No screen reads it yet. */
    override val isGtfsSubscriptionEnabled: Boolean
        get() = false

    /** Null hides the compare-on-map action: its screen is not in the build. */
    override fun compareOnMapFeatureGate(): Flow<Any?> = flowOf(null)

    /** The user's hidden transport types apply to the search, and the preferences bar shows them. */
    override fun applyHiddenTransportsStream(): Flow<Boolean> = flowOf(true)

    /** No picker screen is in the build, so no result carries a location. */
    override fun parseLocationResult(result: ActivityResult): TripPlanLocation? = null

    override fun pickOrigin(activity: Activity, launcher: ActivityResultLauncher<Intent>, hasLocation: Boolean) =
        notInBuild("location search")

    override fun pickDestination(activity: Activity, launcher: ActivityResultLauncher<Intent>, hasLocation: Boolean) =
        notInBuild("location search")

    override fun pickIntermediateLocation(activity: Activity, launcher: ActivityResultLauncher<Intent>, hasLocation: Boolean) =
        notInBuild("location search")

    override fun openItinerary(context: Context, itinerary: Any, isTransitLineClick: Boolean, isFromHistory: Boolean) =
        notInBuild("itinerary")

    override fun openRouteSummary(context: Context, itinerary: Any, title: String) = notInBuild("route summary")

    override fun openCompareOnMap(context: Context, compareOnMapFeatureGate: Any?, itineraries: List<Any>?) =
        notInBuild("compare on map")

    override fun openTodBanner(
        context: Context,
        time: TripPlanTime,
        origin: TripPlanLocation,
        destination: TripPlanLocation,
        providerId: String?,
        taxiProviderId: String,
    ) = notInBuild("on-demand ride")

    override fun openDeepLink(context: Context, url: String, actionText: String?) {
        ActivityLauncher.startActivity(context, ActivityLauncher.createUrlIntent(url))
    }

    /** The search is planned elsewhere (error 19): the older trip planner is not in the build. */
    override fun onTripPlanError(activity: Activity, error: TripPlanUiEvent.TripPlanError) = notInBuild("trip planner")

    /** The pay button's animation has ended; nothing follows it. */
    override fun onSecondaryAction() = Unit

    override fun onPayFabClicked(activity: Activity) = walletBridge.get().startWalletActivity(activity)

    override fun onPayButtonClicked(activity: Activity) = walletBridge.get().startWalletActivity(activity)

    override fun onPayButtonAnimationFinished() = Unit

    override fun onPayAnimationFinished() = Unit

    override fun startPayment(activity: Activity) = walletBridge.get().startWalletActivity(activity)

    private fun notInBuild(screen: String) {
        Logger.warn(TAG, "The %s screen is not in the build", screen)
    }

    private companion object {
        private const val TAG = "TripPlanBridgeImpl"
    }
}
