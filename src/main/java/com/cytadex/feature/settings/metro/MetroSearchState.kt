package com.cytadex.feature.settings.metro

import com.cytadex.data.gtfs.metroareas.MetroArea
import com.cytadex.data.gtfs.metroareas.MetroAreaCountries
import com.cytadex.data.gtfs.metroareas.MetroAreaCountry

/**
 * Sealed interface representing different states of the metro area search.
 */
sealed interface MetroSearchState {
    /**
     * Initial loading state.
     */
    data object InitializingState : MetroSearchState

    /**
     * Success state with all metro areas organized by country.
     *
     * @param metroAreas Metro areas organized by countries
     * @param userMetroArea Currently selected user metro area, if any
     * @param searchResults The metro areas that match the current query
     */
    data class SuccessState(
        val metroAreas: MetroAreaCountries,
        val userMetroArea: MetroArea?,
        val searchResults: SearchResults
    ) : MetroSearchState {
        /**
         * Represents the current search results.
         *
         * @param query The search query text
         * @param items Filtered metro areas, each with its country
         */
        data class SearchResults(
            val query: String,
            val items: List<Pair<MetroAreaCountry, MetroArea>>
        )
    }

    /**
     * Error loading metro areas.
     */
    data object ErrorState : MetroSearchState
}
