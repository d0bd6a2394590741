/*
 * Fetches the country listing once from the remote source and turns it into the app's country and
 * metro-area model, which it exposes as a shared cached flow. The upstream flow maps each country
 * and its metro areas, treating null lists as empty, then emits a single value. Collectors share
 * that upstream within the given scope.
 */
package com.cytadex.data.gtfs.metroareas

import com.cytadex.core.common.flow.CachedUpstreamFlow
import com.cytadex.core.common.flow.shareAsCachedState
import com.cytadex.core.model.image.toPersistentImageById
import com.cytadex.data.gtfs.metroareas.remote.MetroAreasRemoteDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow

class DefaultMetroAreasRepository(
    private val scope: CoroutineScope,
    private val remoteDataSource: MetroAreasRemoteDataSource,
) : MetroAreasRepository {

    /**
     * WhileSubscribed(5000) keeps the upstream active for five seconds after the last collector
     * leaves, so brief gaps do not restart the fetch.
     */
    override val metroAreaCountries: CachedUpstreamFlow<MetroAreaCountries> = flow {
        val response = remoteDataSource.fetchCountries()
        val data = response.countries.orEmpty()
            .map { country ->
                val countryId = country.id.toString()
                // Each metro area copies its parent's countryId, so it can be traced back to its
                // country on its own.
                MetroAreaCountry(
                    countryId = countryId,
                    name = country.name,
                    flag = if (country.isSetFlag()) country.flag.toPersistentImageById() else null,
                    keywords = country.keywords.orEmpty(),
                    metroAreas = country.metroAreas.orEmpty()
                        .map { metroArea ->
                            MetroArea(
                                countryId = countryId,
                                metroId = metroArea.id.toString(),
                                name = metroArea.name,
                                keywords = metroArea.keywords.orEmpty(),
                            )
                        },
                )
            }

        emit(MetroAreaCountries(countries = data))
    }.shareAsCachedState(
        tag = "DefaultMetroAreasRepository",
        scope = scope,
        started = SharingStarted.WhileSubscribed(5000),
    )
}
