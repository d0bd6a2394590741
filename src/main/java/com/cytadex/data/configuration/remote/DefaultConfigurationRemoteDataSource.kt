/*
 * Fetches the properties configuration for one metro from the CDN backend. A V4/GetConfiguration
 * request carries the metro id as a query parameter, and the response is read as
 * MVPropertiesConfiguration and returned.
 */
package com.cytadex.data.configuration.remote

import com.cytadex.core.network.Backend
import com.cytadex.core.network.sendAndReadResponse
import com.telmezo.cytadex.protocol.conf.MVPropertiesConfiguration
import app.userconfig.AppConfig
import io.ktor.client.HttpClient
import io.ktor.client.request.parameter

class DefaultConfigurationRemoteDataSource(
    private val client: HttpClient, private val appProperties: AppConfig
) {

    suspend fun getConfiguration(metroId: String): MVPropertiesConfiguration {
        return client.sendAndReadResponse<MVPropertiesConfiguration>(
            Backend.CDN_SERVER, "V4/GetConfiguration", null,
        ) {
            parameter("metroId", metroId)
        }
    }
}
