package com.cytadex.data.dordenex.alerts.remote

import android.content.Context
import app.dordenex.model.AgencyDordeNex
import app.dordenex.model.MetroDordeNex
import app.servicealert.ServiceAlert2
import com.cytadex.app.R
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.core.model.time.UtcTime
import com.cytadex.core.network.Backend
import com.cytadex.core.network.sendAndReadResponse
import com.cytadex.core.network.withUrlParameters
import com.cytadex.data.dordenex.model.ServiceAlertPreview
import com.cytadex.data.dordenex.toTransitLineGroupAlerts
import com.telmezo.cytadex.protocol.dordeNex.MVGetAllServiceAlertDigestsResponse
import com.telmezo.cytadex.protocol.dordeNex.MVServiceAlertDetails
import io.ktor.client.HttpClient

/**
 * Asks the CDN backend for the digests of all the service alerts of one metro, at the app's
 * api_path_all_service_alert_digests path with the parameters ServiceAlertDigestsRequest sends, and
 * reads them as the metro's alerts: its own alerts, and each agency's alerts and line groups'
 * digests.
 */
class MetroDordeNexRemoteDataSource(
    private val context: Context,
    private val client: HttpClient,
) {
    suspend fun getMetroDordeNex(metroId: String, metroRevision: String): MetroDordeNex {
        val response = client.sendAndReadResponse<MVGetAllServiceAlertDigestsResponse>(
            backend = Backend.CDN_SERVER,
            path = context.getString(R.string.api_path_all_service_alert_digests),
        ) {
            withUrlParameters {
                append("langId", context.getString(R.string.lang_id))
                append("metroAreaId", metroId)
            }
        }
        return MetroDordeNex(
            updateTime = UtcTime.now(),
            metroId = metroId,
            metroRevision = metroRevision,
            metroDordeNex = response.metroAlerts.orEmpty().mapTo(ArrayList()) { it.toServiceAlertPreview() },
            agencyDordeNex = response.alertsForAgency.orEmpty().mapTo(ArrayList()) { agency ->
                AgencyDordeNex(
                    MetroEntityId(metroId, agency.agencyId.toString()),
                    agency.agencyAlerts.orEmpty().mapTo(ArrayList()) { it.toServiceAlertPreview() },
                    agency.lineAlerts.orEmpty().mapTo(ArrayList()) { it.toTransitLineGroupAlerts(metroId) },
                )
            },
        )
    }

    /** The alert's id, status, title and times, as its details read them. */
    private fun MVServiceAlertDetails.toServiceAlertPreview(): ServiceAlertPreview =
        ServiceAlert2(this).let { ServiceAlertPreview(it.alertId, it.status, it.title, it.publicationTime, it.startTime, it.endTime) }
}
