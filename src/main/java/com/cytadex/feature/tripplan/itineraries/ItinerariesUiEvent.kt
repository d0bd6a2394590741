/*
 * Lists the actions the screen sends upward: a wrapped content action, the pay button's animation
 * ending and a pay button click.
 */
package com.cytadex.feature.tripplan.itineraries

import com.cytadex.feature.tripplan.ui.TripPlanAction

public sealed interface ItinerariesUiEvent {
    public data class ContentUiEvent(val tripPlanContentUiEvent: TripPlanAction) : ItinerariesUiEvent

    public data object PayButtonAnimationFinished : ItinerariesUiEvent

    public data object PayButtonClicked : ItinerariesUiEvent
}
