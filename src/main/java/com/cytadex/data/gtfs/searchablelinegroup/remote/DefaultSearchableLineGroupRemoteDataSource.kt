/*
 * Fetches the searchable line-group sections for one site from the CDN resources backend. It first
 * builds a request path from the two revisions and a per-site configuration flag, then collects
 * the streamed list into a single result.
 */
package com.cytadex.data.gtfs.searchablelinegroup.remote

import app.userconfig.AppConfig
import com.cytadex.core.network.Backend
import com.cytadex.core.network.createListResourceRequestStream
import com.cytadex.data.configuration.ConfigurationRepository
import com.cytadex.data.gtfs.utils.GtfsConfigKeys
import com.cytadex.data.gtfs.utils.isEmptyString
import com.telmezo.cytadex.protocol.search.MVSearchLineGroupSection
import io.ktor.client.HttpClient
import kotlinx.coroutines.flow.toCollection

class DefaultSearchableLineGroupRemoteDataSource(
    appProperties: AppConfig,
    private val client: HttpClient,
    private val configurationRepository: ConfigurationRepository
) {

    suspend fun getSearchableLineGroups(
        siteName: String,
        agenciesRevision: String,
        modesRevision: String
    ): List<MVSearchLineGroupSection> {
        val path = createApiPath(siteName, agenciesRevision, modesRevision)

        // Every streamed section is gathered into a new ArrayList, so the call returns only once
        // the stream has finished.
        return client.createListResourceRequestStream<MVSearchLineGroupSection>(Backend.CDN_RESOURCES, path)
            .toCollection(ArrayList())
    }

    private suspend fun createApiPath(siteName: String, agenciesRevision: String, modesRevision: String): String {
        var path = "${agenciesRevision}/0"
        // Only an explicit true adds the extra segment; false or a null key leaves it out.
        val isArrivaExperimentAllowed = configurationRepository.getConfigurationKey(siteName, GtfsConfigKeys.hasSpecificLineSearchData) == true

        if (isArrivaExperimentAllowed) {
            path += "/arriva"
        }
        // Example: agencies "a1", site "x", flag off and a modes revision that isEmptyString
        // rejects gives "a1/0/line_search_data_x.gz".
        if (!isEmptyString(modesRevision)) {
            path += "/$modesRevision"
        }
        path += "/line_search_data_$siteName.gz"
        return path
    }
}
