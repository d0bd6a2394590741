/*
 * Builds the screen state for searching metro areas. The user and the repository's countries are
 * combined into an internal state that holds the full country list, the user's own area and a flat
 * list of country and area pairs. That internal state is then combined with the query text, read
 * from searchQueryState through snapshotFlow. A blank query lists every pair; any other query
 * keeps the pairs whose cached name tokens match every query token. Errors are logged and become
 * ErrorState, and onQueryChange keeps the query in both the compose state and the saved state
 * handle.
 */
package com.cytadex.feature.settings.metro

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cytadex.data.gtfs.metroareas.MetroArea
import com.cytadex.data.gtfs.metroareas.MetroAreaCountry
import com.cytadex.data.gtfs.metroareas.MetroAreasRepository
import com.cytadex.data.user.UserRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import logging.Logger
import search.SearchFilterState
import search.SearchTokenizer

class MetroSelectionViewModel(
    dispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle,
    userRepository: UserRepository,
    metroAreasRepository: MetroAreasRepository,
) : ViewModel() {
    private val savedHandle: SavedStateHandle = savedStateHandle
    // Search text: metro area name and aliases, then country name and aliases, single-spaced.
    private val filterCache = SearchFilterState<Pair<MetroAreaCountry, MetroArea>> { (country, metroArea) ->
        (listOf(metroArea.name) + metroArea.keywords + country.name + country.keywords).joinToString(" ")
    }
    /**
     * Starts from the query saved under "searchQuery", or empty if none, so a recreated screen
     * gets its text back.
     */
    internal val searchQueryState: MutableState<String> =
        mutableStateOf(savedStateHandle.get<String>("searchQuery") ?: "")

    /**
     * Recomputed whenever either the user or the countries emit; searchItems pairs each area with
     * its country, so a country with areas A and B gives (country, A) and (country, B).
     */
    private val internalState: Flow<MetroSearchInternalState> =
        combine(userRepository.user, metroAreasRepository.metroAreaCountries) { user, metroAreas ->
                MetroSearchInternalState(
                    metroAreas = metroAreas,
                    userMetroArea = if (user != null) {
                        // Searches the areas of every country and takes the first whose metroId
                        // matches the user's, or null when none matches.
                        metroAreas.countries
                            .flatMap { it.metroAreas }
                            .find { it.metroId == user.metroId }
                    } else {
                        null
                    },
                    searchItems = metroAreas.countries
                        .flatMap { metroAreaCountry ->
                            metroAreaCountry.metroAreas.map { metroAreaCountry to it }
                        },
                )
            }

    /**
     * Upstream work runs on dispatcher; sharing starts with the first subscriber and stops 5
     * seconds after the last one leaves, and the value is InitializingState until the first
     * result.
     */
    internal val uiState: StateFlow<MetroSearchState> =
        combine(
                snapshotFlow { searchQueryState.value },
                internalState
            ) { query, internalState ->
                if (query.isBlank()) {
                    // A blank query, including one of only whitespace, skips filtering and returns
                    // every pair.
                    MetroSearchState.SuccessState.SearchResults(
                        query = query,
                        items = internalState.searchItems
                    )
                } else {
                    // The query must be set on filterCache before filterItems runs, because
                    // filterItems reads the query tokens from there.
                    filterCache.query = if (!query.isBlank()) {
                        SearchFilterState.SearchQueryValue(query)
                    } else {
                        SearchFilterState.SearchQueryValue("")
                    }
                    MetroSearchState.SuccessState.SearchResults(
                        query = query,
                        items = filterItems(internalState.searchItems)
                    )
                }.let { searchResults ->
                    MetroSearchState.SuccessState(
                        metroAreas = internalState.metroAreas,
                        userMetroArea = internalState.userMetroArea,
                        searchResults = searchResults
                    )
                }
            }
            .catch<MetroSearchState> { error ->
                Logger.e(TAG, error, "Failed to retrieve metro areas: ${error.message}")
                // catch ends the flow after this emission, so ErrorState stays as the current
                // value of this collection.
                emit(MetroSearchState.ErrorState)
            }
            .flowOn(dispatcher)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), MetroSearchState.InitializingState)

    // Keeps the items whose name tokens contain every token of the current query.
    private fun filterItems(items: List<Pair<MetroAreaCountry, MetroArea>>): List<Pair<MetroAreaCountry, MetroArea>> {
        return buildList {
            for (current in items) {
                // An empty query text adds every item without tokenizing it.
                if (TextUtils.isEmpty(filterCache.query.text)) {
                    add(current)
                } else {
                    // Each pair is tokenized once and the tokens are kept in the shared cache
                    // under that pair; the lock keeps concurrent filtering from racing on the map.
                    synchronized(filterCache.cache) {
                        filterCache.cache.getOrPut(current) {
                            SearchTokenizer.tokenize(
                                filterCache.mapper(
                                    current
                                )
                            )
                        }
                    }.takeIf(List<*>::isNotEmpty)?.let { nameTokens ->
                        val query = filterCache.query
                        // Items with no name tokens are dropped. Otherwise each query token must
                        // be a substring of some name token: tokens "new" and "yo" match names
                        // "new" and "york". Null query tokens become an empty list, which matches
                        // every item.
                        if (query.tokens.value.orEmpty().all {  token ->
                                nameTokens.any { word -> word.contains(token) }
                            }
                        ) {
                            add(current)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the search query, which is kept under "searchQuery" for a recreated screen.
     */
    fun onQueryChange(query: String) {
        // A changed value makes the snapshotFlow in uiState emit, so the results are filtered
        // again.
        searchQueryState.value = query
        savedHandle["searchQuery"] = query
    }

    companion object {
        private const val TAG = "MetroSelectionViewModel"
    }
}
