package com.cytadex.feature.tripplan.ui

import app.core.model.AppDeepLink
import com.cytadex.feature.tripplan.model.TripPlanAction
import taxi.launcher.TaxiLauncherParams

/**
 * What the trip plan content (its items and the download prompts) reports; TripPlanEventHandler
 * acts on it.
 */
sealed interface TripPlanEvent {
    /** The carpool app's download prompt is accepted; installDeepLink opens its store page. */
    data class DownloadCarpoolClick(val installDeepLink: AppDeepLink?) : TripPlanEvent

    data object DownloadCarpoolDialogDismissed : TripPlanEvent

    /** The taxi app's download prompt is accepted. */
    data class DownloadTaxiAppClick(val params: TaxiLauncherParams) : TripPlanEvent

    data object DownloadTaxiAppDialogDismissed : TripPlanEvent

    /** A trip plan item (itinerary, banner, show more, ...) is clicked. */
    data class TripPlanItemClicked(val actionData: TripPlanAction) : TripPlanEvent

    /** Compare on map of a section; the bridge opens it for the section's itineraries. */
    data class CompareOnMapClicked(
        val sectionId: String,
        val compareOnMapFeatureGate: Any?,
        val oldItineraryList: List<Any>?,
    ) : TripPlanEvent
}
