package com.cytadex.data.core.environment.backend.remote

import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Fetches a backend configuration, a JSON object of host keys, from a URL.
 */
class RemoteConfigDataSource {

    suspend fun fetchConfiguration(configurationUrl: String): JSONObject = withContext(Dispatchers.IO) {
        JSONObject(URL(configurationUrl).readText())
    }
}
