package com.cytadex.data.gtfs.metroareas.remote

import com.cytadex.core.network.Backend
import com.cytadex.core.network.sendAndReadResponse
import com.telmezo.cytadex.protocol.users.MVCountriesResponse
import io.ktor.client.HttpClient

/**
 * The supported metros, grouped by country with their flags, as the app server lists them.
 */
class MetroAreasRemoteDataSource(private val client: HttpClient) {

    suspend fun fetchCountries(): MVCountriesResponse =
        client.sendAndReadResponse<MVCountriesResponse>(Backend.CDN_SERVER, "V4/GetSupportedMetrosWithFlags")
}
