package com.cytadex.app.itinerary2

import com.cytadex.itinerary.model.Itinerary
import app.converters2.AbstractItineraryUpdater

/**
 * Represents the stable UI state of the itinerary screen.
 */
internal sealed interface ItineraryUiState {

    /** The itinerary is being loaded. */
    object Loading : ItineraryUiState

    /**
     * Represents a stable state after the initial load completes.
     *
     * @param itinerary        The core immutable itinerary data.
     * @param realTimeInfo     The current real-time info state.
     * @param loading          True if the itinerary is being re-fetched.
     * @param isFavorite       Whether the itinerary is marked as a favorite (if applicable).
     */
    data class Success(
        val itinerary: Itinerary,
        val realTimeInfo: AbstractItineraryUpdater.ItineraryCache,
        val loading: Boolean,
        val isFavorite: Boolean?,
    ) : ItineraryUiState

    /** An error occurred when loading the itinerary. */
    object Error : ItineraryUiState
}
