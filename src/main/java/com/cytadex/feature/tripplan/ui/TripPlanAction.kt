package com.cytadex.feature.tripplan.ui

import com.cytadex.feature.tripplan.model.TripPlanAction as TripPlanActionData
import app.core.model.AppDeepLink2
import kotlinx.collections.immutable.ImmutableList
import taxi.launcher.TaxiLauncherParams

/**
 * Defines the set of actions that the Trip Plan UI can trigger.
 *
 * This sealed interface is the output of the UI when the user interacts with elements
 * on the Trip Plan screen.
 */
sealed interface TripPlanAction {

    /**
     * Action for when a trip plan item in the list is clicked.
     */
    data class TripPlanItemClicked(
        /** The [TripPlanActionData] of the clicked item. */
        val actionData: TripPlanActionData,
    ) : TripPlanAction

    /**
     * Action for when the "Compare on Map" button is clicked for a section.
     */
    data class CompareOnMapClicked(
        /** The identifier of the clicked section. */
        val sectionId: String,
        /** The feature gate of the compare-on-map feature. */
        val compareOnMapFeatureGate: Any,
        /** The itineraries displayed when the button was clicked. */
        val oldItineraryList: ImmutableList<Any>,
    ) : TripPlanAction

    /**
     * Action to dismiss the dialog prompting the user to download the Carpool app.
     */
    data object DownloadCarpoolDialogDismissed : TripPlanAction

    /**
     * Action to initiate the installation of a call-a-taxi app.
     */
    data class DownloadTaxiAppClick(
        /** The [TaxiLauncherParams] of the taxi app. */
        val params: TaxiLauncherParams,
    ) : TripPlanAction

    /**
     * Action to initiate the installation of the Carpool application.
     */
    data class DownloadCarpoolClick(
        /** The deep link for installing the Carpool app. */
        val installDeepLink: AppDeepLink2?,
    ) : TripPlanAction

    /**
     * Action to dismiss the dialog prompting the user to download a call-a-taxi app.
     */
    data object DownloadTaxiAppDialogDismissed : TripPlanAction
}
