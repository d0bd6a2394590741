package com.cytadex.feature.settings.metro

import com.cytadex.data.gtfs.metroareas.MetroArea
import com.cytadex.data.gtfs.metroareas.MetroAreaCountries
import com.cytadex.data.gtfs.metroareas.MetroAreaCountry

/**
 * Internal state holder for loaded data and search functionality.
 * This class is an implementation detail and should not be used externally.
 *
 * @param metroAreas Metro areas organized by countries
 * @param userMetroArea Currently selected user metro area, if any
 * @param searchItems Search-able items
 */
internal data class MetroSearchInternalState(
    val metroAreas: MetroAreaCountries,
    val userMetroArea: MetroArea?,
    val searchItems: List<Pair<MetroAreaCountry, MetroArea>>
)
