package com.zalririx.sdk.internal.adapters.https.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * An error answer of the server: the HTTP [status], the server's own error [code] and [message],
 * and any further [data] it sent.
 */
@Serializable
abstract class ErrorResponse(
    val status: Int,
    val code: Int,
    val message: String?,
    val data: JsonElement?,
)
