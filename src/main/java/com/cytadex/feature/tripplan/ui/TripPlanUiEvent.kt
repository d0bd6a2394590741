package com.cytadex.feature.tripplan.ui

import com.cytadex.data.tripplan.model.TripPlanLocation
import com.cytadex.data.tripplan.model.TripPlanTime
import com.cytadex.data.tripplan.preferences.TripPlanRouteType
import com.cytadex.data.tripplan.preferences.TripPlanTransportType
import com.cytadex.feature.tripplan.model.TripPlanContentUiMode
import com.cytadex.feature.tripplan.model.TripPlanDay
import com.cytadex.feature.tripplan.model.TripPlanErrorAction
import com.cytadex.feature.tripplan.model.TripPlanIntermediateLocationMode
import com.cytadex.feature.tripplan.model.TripPlanParamLocation

/**
 * What the trip plan screen reports to its activity, which records analytics for it and hands it
 * to the view model, the bridge or another screen.
 */
sealed interface TripPlanUiEvent {
    /** The home button: the app's launcher screen opens in a fresh task. */
    data object NavigateHome : TripPlanUiEvent

    /** The content switches between the map and the trip plan. */
    data class TripPlanAfterMapAction(val contentUiMode: TripPlanContentUiMode) : TripPlanUiEvent

    /** The intermediate location field is opened or closed. */
    data class IntermediateLocationModeChanged(val mode: TripPlanIntermediateLocationMode) : TripPlanUiEvent

    /** The origin field is clicked; location is the origin shown in it. */
    data class TripPlanLocationSelectedEvent(
        val contentUiMode: TripPlanContentUiMode,
        val location: TripPlanParamLocation?,
    ) : TripPlanUiEvent

    /** The destination field is clicked; location is the destination shown in it. */
    data class TripPlanLocationRequestEvent(
        val contentUiMode: TripPlanContentUiMode,
        val location: TripPlanParamLocation?,
    ) : TripPlanUiEvent

    /** The intermediate location field is clicked; location is the stop shown in it. */
    data class UiModeChangeAction(
        val contentUiMode: TripPlanContentUiMode,
        val location: TripPlanParamLocation?,
    ) : TripPlanUiEvent

    /** The route preferences button is clicked. */
    data class UiModeSelectedAction(val contentUiMode: TripPlanContentUiMode) : TripPlanUiEvent

    /** An action of the trip plan content (items, popups), handled by TripPlanEventHandler. */
    data class HandlerEvent(val event: TripPlanAction) : TripPlanUiEvent

    /** A time is picked. */
    data class TimeChanged(val time: TripPlanTime) : TripPlanUiEvent

    /**
     * The earlier or later button: the time moves by offset minutes (negative for earlier) within
     * the selectable days; type names the button for analytics.
     */
    data class TripPlanButtonClickEvent(
        val contentUiMode: TripPlanContentUiMode,
        val tripPlanDays: List<TripPlanDay>,
        val offset: Int,
        val type: String,
    ) : TripPlanUiEvent

    /** Origin and destination swap places. */
    data class SwitchDirections(val contentUiMode: TripPlanContentUiMode) : TripPlanUiEvent

    /** The action offered with a trip plan error is clicked. */
    data class ErrorActionClicked(val action: TripPlanErrorAction) : TripPlanUiEvent

    /**
     * The server does not plan this search here (error 19): the bridge hands its parameters on,
     * as TripPlanContentUiState.Results holds them.
     */
    data class TripPlanError(
        val metroId: String,
        val origin: TripPlanLocation,
        val destination: TripPlanLocation,
        val transportTypes: Set<TripPlanTransportType>,
        val showTimes: TripPlanTime,
        val tripPlanOptions: TripPlanRouteType,
    ) : TripPlanUiEvent

    /** Trip planning is not supported for this metro or input; the screen shows nothing. */
    data object NotSupportedShown : TripPlanUiEvent

    /** The pay button's opening animation has ended. */
    data object SecondaryActionClicked : TripPlanUiEvent

    data object PayFabClicked : TripPlanUiEvent
}
