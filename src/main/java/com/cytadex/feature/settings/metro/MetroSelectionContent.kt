/*
 * Renders a metro area picker in Compose. MetroSelectionContent collects the view model's UI state
 * and query and hands them, with the query-change handler, to the stateless MetroSelectionLayout.
 * The layout pins a search bar at the top and, below it, picks a loading indicator, the
 * country-grouped metro list or an error placeholder from MetroSearchState. The grouped list and
 * the search results both call the same onMetroSelected callback. It receives the tapped metro as
 * primary, and as secondary the current selection, or the tapped metro when nothing is selected
 * yet. Whether the search bar is expanded and which country group is open are kept as local
 * saveable state, not in the view model.
 */
package com.cytadex.feature.settings.metro

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cytadex.data.gtfs.metroareas.MetroArea
import com.cytadex.data.gtfs.metroareas.MetroAreaCountries
import com.cytadex.data.gtfs.metroareas.MetroAreaCountry
import placeholder.EmptyPlaceholderList

/**
 * Metro area selection UI: a search bar on top and, below it, the metro list,
 * a loading indicator or an error placeholder depending on the search state.
 */
@Composable
fun MetroSelectionContent(
    viewModel: MetroSelectionViewModel = viewModel(),
    @StringRes titleRes: Int,
    onMetroSelected: (primary: MetroArea, secondary: MetroArea) -> Unit,
) {
    // Collection follows the lifecycle, so state updates pause while the screen is below the
    // started state. The query is read straight from searchQueryState.value instead of through
    // this collection.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    MetroSelectionLayout(
        titleRes = titleRes,
        query = viewModel.searchQueryState.value,
        state = state.value,
        onQueryChanged = viewModel::onQueryChange,
        onMetroSelected = onMetroSelected,
    )
}

/**
 * Layout driven only by its arguments, so any MetroSearchState can be passed in directly. The
 * search bar is always composed, and only the area below it changes with the state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MetroSelectionLayout(
    @StringRes titleRes: Int,
    query: String,
    state: MetroSearchState,
    onQueryChanged: (String) -> Unit,
    onMetroSelected: (primary: MetroArea, secondary: MetroArea) -> Unit,
) {
    // Marking the Box as a traversal group lets the traversalIndex values below order
    // accessibility focus. The search bar at 0 is read before the content at 1, whatever the
    // drawing order.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .semantics { isTraversalGroup = true }
    ) {
        // Only SuccessState carries a user area and search results. In the loading and error
        // states the bar gets nulls and is disabled, so no query can be typed before metro data
        // exists.
        val isSearchResults = state is MetroSearchState.SuccessState
        MetroSearchSheet(
            titleRes = titleRes,
            query = query,
            selectedArea = (state as? MetroSearchState.SuccessState)?.userMetroArea,
            searchResults = (state as? MetroSearchState.SuccessState)?.searchResults,
            onQueryChanged = onQueryChanged,
            onMetroSelected = onMetroSelected,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .semantics { traversalIndex = 0f },
            isEnabled = isSearchResults
        )

        // Each branch gets the same offset, the search bar's window insets plus 72 dp of top
        // padding. This starts the content below the bar, which is aligned to the top of the same
        // Box.
        when (state) {
            MetroSearchState.InitializingState -> {
                MetroLoadingIndicator(
                    modifier = Modifier
                        .windowInsetsPadding(SearchBarDefaults.windowInsets)
                        .padding(top = 72.dp)
                        .semantics { traversalIndex = 1f }
                )
            }

            is MetroSearchState.SuccessState -> {
                MetroLazyList(
                    data = state.metroAreas,
                    selectedArea = state.userMetroArea,
                    onMetroSelected = onMetroSelected,
                    modifier = Modifier
                        .windowInsetsPadding(SearchBarDefaults.windowInsets)
                        .padding(top = 72.dp)
                        .semantics { traversalIndex = 1f }
                )
            }

            MetroSearchState.ErrorState -> {
                MetroErrorPlaceholder(
                    modifier = Modifier
                        .windowInsetsPadding(SearchBarDefaults.windowInsets)
                        .padding(top = 72.dp)
                        .semantics { traversalIndex = 1f }
                )
            }
        }
    }
}

/**
 * Spinner centred horizontally near the top of the area it is given, with 16 dp of padding around
 * it.
 */
@Composable
fun MetroLoadingIndicator(modifier: Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Shown for ErrorState; the title and subtitle come from this module's string resources.
 */
@Composable
fun MetroErrorPlaceholder(modifier: Modifier) {
    EmptyPlaceholderList(
        modifier = modifier,
        title = { Text(text = stringResource(id = R.string.metro_list_error_title)) },
        subtitle = { Text(text = stringResource(id = R.string.metro_list_error_subtitle)) }
    )
}

/**
 * Accordion list with one header row per country, the metros of at most one expanded country
 * beneath its header, and a divider between countries. The expanded country starts as the selected
 * area's country and survives configuration changes through rememberSaveable.
 */
@Composable
fun MetroLazyList(
    data: MetroAreaCountries,
    selectedArea: MetroArea?,
    onMetroSelected: (primary: MetroArea, secondary: MetroArea) -> Unit,
    modifier: Modifier,
) {
    var expandedCountryId by rememberSaveable { mutableStateOf(selectedArea?.countryId) }
    // Lets the loop skip the divider after the last country. With no countries it is -1 and the
    // loop never runs.
    val lastIndex = data.countries.size - 1
    val selectedMetroId = selectedArea?.metroId

    // Scroll initially towards the selected metro area, or to the top if it isn't listed.
    val initialIndex = remember {
        // Computed once without keys, so later changes to data or the selected area do not move
        // the list. A missing country or metro falls back to index 0.
        val countries = data.countries
        val countryId = selectedArea?.countryId
        if (countryId != null) {
            val countryIndex = countries.indexOfFirst { it.countryId == countryId }
            if (countryIndex != -1) {
                val metroId = selectedArea.metroId
                val metroIndex = countries[countryIndex].metroAreas.indexOfFirst { it.metroId == metroId }
                // Counts the items before the target, assuming only the selected country is
                // expanded, so each earlier country adds a header and a divider. With countryIndex
                // 3 and metroIndex 2 the result is 8. Items 0 to 5 are the three collapsed
                // countries, 6 is the selected country's header, and its metros start at 7, so
                // item 8 is the row just above the selected metro.
                if (metroIndex != -1) (countryIndex * 2 + metroIndex).coerceAtLeast(0) else 0
            } else {
                0
            }
        } else {
            0
        }
    }
    // The initial index is applied only when the state is first created; after that the list keeps
    // its own scroll position.
    val state = rememberLazyListState(initialIndex)

    LazyColumn(
        modifier = modifier,
        state = state,
    ) {
        data.countries.forEachIndexed { index, country ->
            item {
                // Tapping a header toggles it. Tapping the open country collapses everything, and
                // tapping another one makes it the single expanded country.
                MetroGroupItem(
                    item = country,
                    isSelected = expandedCountryId == country.countryId,
                    onMetroSelected = { selected ->
                        expandedCountryId =
                            if (expandedCountryId == selected.countryId) null else selected.countryId
                    }
                )
            }
            // Metro rows are emitted only for the expanded country, so every later item index
            // shifts by that country's metro count.
            if (expandedCountryId == country.countryId) {
                // When nothing is selected yet, the tapped metro is passed as both primary and
                // secondary. The selected metro's own row picks nothing.
                items(country.metroAreas) { metro ->
                    MetroCityItem(
                        item = metro,
                        isSelected = metro.metroId == selectedMetroId,
                        onMetroSelected = { selected ->
                            if (selected.metroId != selectedMetroId) onMetroSelected(selected, selectedArea ?: selected)
                        }
                    )
                }
            }
            if (index < lastIndex) {
                item { HorizontalDivider() }
            }
        }
    }
}

/**
 * Country header row with the country name as overline and its keywords, joined with commas, as
 * headline. The radio button has no click handler, so the row's clickable takes the tap and the
 * button only shows whether the group is expanded.
 */
@Composable
fun MetroGroupItem(
    item: MetroAreaCountry,
    isSelected: Boolean,
    onMetroSelected: (MetroAreaCountry) -> Unit,
    modifier: Modifier = Modifier,
) {
    ListItem(
        modifier = modifier.clickable { onMetroSelected(item) },
        overlineContent = { Text(text = item.name) },
        headlineContent = { Text(text = item.keywords.joinToString()) },
        trailingContent = { RadioButton(selected = isSelected, onClick = null) }
    )
}

/**
 * Metro row inside an expanded country. The row takes the tap, and the radio button only shows
 * whether this metro is the current selection.
 */
@Composable
fun MetroCityItem(
    item: MetroArea,
    isSelected: Boolean,
    onMetroSelected: (MetroArea) -> Unit,
    modifier: Modifier = Modifier,
) {
    ListItem(
        modifier = modifier.clickable { onMetroSelected(item) },
        headlineContent = { Text(text = item.name) },
        trailingContent = { RadioButton(selected = isSelected, onClick = null) }
    )
}

/**
 * Search result row for a country and metro pair, showing the country name, the metro name and the
 * metro's keywords joined with commas.
 */
@Composable
fun MetroPairItem(
    pair: Pair<MetroAreaCountry, MetroArea>,
    isPrimarySelected: Boolean,
    onPrimarySelected: (Pair<MetroAreaCountry, MetroArea>) -> Unit,
    modifier: Modifier = Modifier
) {
    ListItem(
        modifier = modifier.clickable { onPrimarySelected(pair) },
        overlineContent = { Text(text = pair.first.name) },
        headlineContent = { Text(text = pair.second.name) },
        supportingContent = { Text(text = pair.second.keywords.joinToString()) },
        trailingContent = { RadioButton(selected = isPrimarySelected, onClick = null) }
    )
}

/**
 * Flat list of result pairs in the order of results.items. The radio button marks the pair whose
 * metro matches the current selection by metroId.
 */
@Composable
fun MetroSearchResultsList(
    selectedArea: MetroArea?,
    results: MetroSearchState.SuccessState.SearchResults,
    onMetroSelected: (primary: MetroArea, secondary: MetroArea) -> Unit,
    modifier: Modifier,
    state: LazyListState = rememberLazyListState(),
) {
    val selectedMetroId = selectedArea?.metroId
    LazyColumn(
        modifier = modifier,
        state = state,
    ) {
        // The same fallback applies here: with no current selection, the chosen metro fills both
        // callback arguments. The selected metro's own row picks nothing.
        items(results.items) { pair ->
            MetroPairItem(
                pair = pair,
                isPrimarySelected = pair.second.metroId == selectedMetroId,
                onPrimarySelected = { selected ->
                    if (selected.second.metroId != selectedMetroId) onMetroSelected(selected.second, selectedArea ?: selected.second)
                }
            )
        }
    }
}

/**
 * Material 3 search bar whose expanded flag is kept here across configuration changes. The query
 * text is owned by the caller and changed through onQueryChanged, and submitting a search only
 * collapses the bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MetroSearchSheet(
    @StringRes titleRes: Int,
    query: String,
    selectedArea: MetroArea?,
    searchResults: MetroSearchState.SuccessState.SearchResults?,
    onQueryChanged: (String) -> Unit,
    onMetroSelected: (primary: MetroArea, secondary: MetroArea) -> Unit,
    modifier: Modifier,
    isEnabled: Boolean,
) {
    var expanded by rememberSaveable { mutableStateOf(false) }

    SearchBar(
        inputField = {
            SearchBarDefaults.InputField(
                query = query,
                onQueryChange = onQueryChanged,
                onSearch = { expanded = false },
                expanded = expanded,
                onExpandedChange = { expanded = it },
                enabled = isEnabled,
                placeholder = { Text(text = stringResource(id = titleRes)) }
            )
        },
        expanded = expanded,
        onExpandedChange = { expanded = it },
        modifier = modifier,
    ) {
        // Results are null outside SuccessState, so an expanded bar then shows no content.
        if (searchResults != null) {
            // Gets a fresh Modifier rather than the caller's, which carries the alignment and
            // traversal settings meant for the bar itself.
            MetroSearchResults(
                selectedArea = selectedArea,
                results = searchResults,
                onMetroSelected = onMetroSelected,
                modifier = Modifier
            )
        }
    }
}

/**
 * Shows a no-results placeholder for an empty result list and the result list otherwise. The list
 * state defaults to one remembered here and is passed down to the list.
 */
@Composable
fun MetroSearchResults(
    selectedArea: MetroArea?,
    results: MetroSearchState.SuccessState.SearchResults,
    onMetroSelected: (primary: MetroArea, secondary: MetroArea) -> Unit,
    modifier: Modifier,
    state: LazyListState = rememberLazyListState(),
) {
    if (results.items.isEmpty()) {
        EmptyPlaceholderList(
            modifier = modifier,
            title = { Text(text = stringResource(id = R.string.metro_search_no_results_title)) },
            subtitle = { Text(text = stringResource(id = R.string.metro_search_no_results_subtitle)) }
        )
    } else {
        MetroSearchResultsList(
            selectedArea = selectedArea,
            results = results,
            onMetroSelected = onMetroSelected,
            modifier = modifier,
            state = state
        )
    }
}
