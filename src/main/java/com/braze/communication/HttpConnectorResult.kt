/*
 * Bundles an HTTP status code with optional headers and JSON body, defaulting to none.
 */
package com.braze.communication

import org.json.JSONObject

data class HttpConnectorResult(
    val responseCode: Int,
    val responseHeaders: Map<String, List<String>> = emptyMap(),
    val jsonResponse: JSONObject? = null
)
