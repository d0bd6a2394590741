package com.cytadex.data.core.environment.backend.remote

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import org.json.JSONObject

/**
 * Fetches a backend configuration, a JSON object of host keys, from a URL.
 */
class RemoteConfigDataSource(private val client: HttpClient) {

    suspend fun fetchConfiguration(configurationUrl: String): JSONObject =
        JSONObject(client.get(configurationUrl).bodyAsText())
}
