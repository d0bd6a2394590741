package com.cytadex.data.acknowledgement.remote

import hc0.q0_2

/**
 * Used as the withUrlParameters block; each call adds metroId, osTypeId and apiKey.
 */
internal class AcknowledgementUrlParameters(
    private val metroId: String,
    private val dataSource: DefaultAcknowledgementRemoteDataSource,
) : Function1<q0_2, Unit> {
    override fun invoke(parameters: q0_2) {
        with(parameters) {
            c("metroId", metroId)
            c("osTypeId", dataSource.appProperties.configId.toString())
            c("apiKey", "YOUR_API_KEY")
        }
    }
}
