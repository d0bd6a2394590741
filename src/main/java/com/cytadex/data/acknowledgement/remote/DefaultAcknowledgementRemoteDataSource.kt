/*
 * Fetches one metro's acknowledgements from the app server, with query parameters from
 * AcknowledgementUrlParameters, reads the reply as MVAckResponse and returns its acks list.
 */
package com.cytadex.data.acknowledgement.remote

import app.userconfig.AppConfig

import com.cytadex.core.network.Backend
import com.cytadex.core.network.sendAndReadResponse
import com.cytadex.core.network.withUrlParameters
import com.telmezo.cytadex.protocol.metroinfo.MVAck
import com.telmezo.cytadex.protocol.metroinfo.MVAckResponse

import io.ktor.client.HttpClient

internal class DefaultAcknowledgementRemoteDataSource(
    val client: HttpClient,
    val appProperties: AppConfig,
) {
    suspend fun getAcknowledgements(metroId: String): List<MVAck> {
        return client.sendAndReadResponse<MVAckResponse>(
            backend = Backend.APP_SERVER,
            path = "V5/Acknowledgments/GetAcknowledgements",
        ) {
            // Passes this instance, so appProperties must stay readable from the parameter class,
            // which takes configId from it.
            withUrlParameters(AcknowledgementUrlParameters(metroId, this@DefaultAcknowledgementRemoteDataSource))
        }.acks
    }
}
