package com.cytadex.feature.settings.metro

import com.cytadex.data.gtfs.metroareas.MetroArea
import com.cytadex.data.gtfs.metroareas.MetroAreaCountries
import java.util.AbstractList

/**
 * Sealed interface representing different states of the metro area search.
 */
sealed interface MetroSearchState {
    /**
     * Initial loading state.
     */
    data object Initializing : MetroSearchState

    /**
     * Success state with all metro areas organized by country.
     *
     * @param metroAreas Metro areas organized by countries
     * @param userMetroArea Currently selected user metro area, if any
     * @param searchResults Search results if user is searching, null otherwise
     */
    data class Success(
        val metroAreas: MetroAreaCountries,
        val userMetroArea: MetroArea?,
        val searchResults: SearchResults?
    ) : MetroSearchState {
        /**
         * Represents the current search results.
         *
         * @param query The search query text
         * @param metroAreas Filtered metro areas
         */
        data class SearchResults(
            val query: String,
            val metroAreas: AbstractList<*>
        )
    }

    /**
     * Error loading metro areas.
     */
    data object Error : MetroSearchState
}
