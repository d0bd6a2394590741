package com.cytadex.data.gtfs.metrodata.remote

import android.content.Context
import com.cytadex.app.R
import com.cytadex.core.network.Backend
import com.cytadex.core.network.sendAndReadResponse
import com.cytadex.core.network.withUrlParameters
import com.telmezo.cytadex.protocol.gtfs.MVMetroAreaDataResponse
import io.ktor.client.HttpClient
import io.ktor.http.encodeURLPathPart

/**
 * The metro data request: the metro's id, revision and GTFS language as query parameters. A known
 * revision (above 0) is asked of the CDN server; otherwise the app server is asked for the latest
 * (-1). The path is the app's metro data path setting, as the older metro context loader reads it.
 */
class MetroDataRemoteDataSource(private val context: Context, private val client: HttpClient) {

    suspend fun getMetroData(metroId: String, metroRevision: String, metroLanguage: String): MVMetroAreaDataResponse {
        val revision = metroRevision.toLongOrNull() ?: -1
        val backend = if (revision > 0) Backend.CDN_SERVER else Backend.APP_SERVER
        // Each segment of the path setting is encoded, as the older request layer does.
        val path = context.getString(R.string.api_path_metro_data_request_path).split("/").joinToString("/") { it.encodeURLPathPart() }
        return client.sendAndReadResponse<MVMetroAreaDataResponse>(backend, path) {
            withUrlParameters {
                append("metroAreaId", metroId)
                append("metroRevisionNumber", (if (revision > 0) revision else -1).toString())
                if (metroLanguage.isNotEmpty()) append("gtfsLanguage", metroLanguage)
            }
        }
    }
}
