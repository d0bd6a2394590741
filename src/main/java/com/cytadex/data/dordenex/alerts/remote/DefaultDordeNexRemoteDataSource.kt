/*
 * Fetches the details of one service alert from the CDN backend. The request is built from the
 * entity's metroId and id, sent to the by-id path, and the alert is taken from the response. The
 * repository wraps the result in ServiceAlert2, and this code catches no request failure.
 */
package com.cytadex.data.dordenex.alerts.remote

import com.cytadex.app.InjectingApplication
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.core.network.Backend
import com.cytadex.core.network.sendAndReadResponse
import com.telmezo.cytadex.protocol.dordeNex.MVGetServiceAlertByIdRequest
import com.telmezo.cytadex.protocol.dordeNex.MVGetServiceAlertByIdResponse
import com.telmezo.cytadex.protocol.dordeNex.MVServiceAlertDetails
import io.ktor.client.HttpClient
import app.userconfig.AppConfig

class DefaultDordeNexRemoteDataSource internal constructor(
    private val context: InjectingApplication<*, *, *>,
    private val appProperties: AppConfig,
    private val client: HttpClient,
) {
    suspend fun getServiceAlert(id: MetroEntityId): MVServiceAlertDetails {
        return client.sendAndReadResponse<MVGetServiceAlertByIdResponse>(
            backend = Backend.CDN_SERVER,
            path = GET_SERVICE_ALERT_BY_ID,
            request = MVGetServiceAlertByIdRequest(id.metroId, id.id),
        ).getServiceAlert()
    }

    private companion object {
        /**
         * Relative endpoint path, sent together with Backend.CDN_SERVER.
         */
        private const val GET_SERVICE_ALERT_BY_ID = "V5/ServiceAlerts/ServiceAlertById"
    }
}
