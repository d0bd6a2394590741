/*
 * Supplies the query parameters for an acknowledgement request as a function on a
 * ParametersBuilder: the metro id, the data source's configId as text, and a fixed apiKey value.
 */
package com.cytadex.data.acknowledgement.remote

import io.ktor.http.ParametersBuilder

internal class AcknowledgementUrlParameters(
    private val metroId: String,
    private val dataSource: DefaultAcknowledgementRemoteDataSource,
) : Function1<ParametersBuilder, Unit> {
    override fun invoke(parameters: ParametersBuilder) {
        with(parameters) {
            append("metroId", metroId)
            append("osTypeId", dataSource.appProperties.configId.toString())
            append("apiKey", "YOUR_API_KEY")
        }
    }
}
