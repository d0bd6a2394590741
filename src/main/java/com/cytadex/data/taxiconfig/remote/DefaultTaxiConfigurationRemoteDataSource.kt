/*
 * Fetches the taxi setup from the CDN backend in one request and returns the decoded response. The
 * URL parameters are the caller's API key, the app's current locale and the app's configuration
 * id.
 */
package com.cytadex.data.taxiconfig.remote

import app.userconfig.AppConfig
import com.cytadex.app.InjectingApplication
import com.cytadex.core.common.util.LocaleUtils
import com.cytadex.core.network.Backend
import com.cytadex.core.network.sendAndReadResponse
import com.cytadex.core.network.withUrlParameters
import com.telmezo.cytadex.protocol.taxi.MVTaxiMetroConfigurationResponse
import io.ktor.client.HttpClient

class DefaultTaxiConfigurationRemoteDataSource(
    private val appContext: InjectingApplication<*, *, *>,
    private val appProperties: AppConfig,
    private val client: HttpClient
) {

    suspend fun getTaxiConfiguration(apiKey: String): MVTaxiMetroConfigurationResponse {
        // The locale is looked up on every call, so a language change takes effect on the next
        // fetch.
        val locale = LocaleUtils.getLocale(appContext)
        val configId = appProperties.configId
        // The type argument picks the response type that sendAndReadResponse decodes the body
        // into.
        return client.sendAndReadResponse<MVTaxiMetroConfigurationResponse>(
            backend = Backend.CDN_SERVER,
            path = "V5/TaxiIntegrationController/GetTaxiMetroFullConfig",
        ) {
            // Each parameter is sent as a string, so configId and locale go through toString.
            withUrlParameters {
                append("apiKey", apiKey)
                append("locale", locale.toString())
                append("configId", configId.toString())
            }
        }
    }
}
