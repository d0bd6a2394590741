/*
 * Adds a classification Kind and an optional originating Throwable on top of the status, code,
 * message and data that ErrorResponse carries.
 */
package com.zalririx.sdk.internal.adapters.https.model

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.Serializable

@Serializable
internal abstract class ErrorResponseInternal : ErrorResponse {
    constructor(
        status: Int,
        code: Int,
        message: String?,
        data: JsonElement?,
    ) : super(
        status = status,
        code = code,
        message = message,
        data = data,
    )

    /**
     * These are the categories an error is mapped into, and UNKNOWN_ERROR covers anything not
     * otherwise classified.
     */
    enum class Kind {
        BAD_REQUEST_ERROR,
        CONFLICT_ERROR,
        AUTH_ERROR,
        NETWORK_ERROR,
        SERVER_ERROR,
        NOT_FOUND_ERROR,
        WORKFLOW_ERROR,
        UNKNOWN_ERROR,
    }

    abstract val throwable: Throwable?

    abstract val isMadeFromThrowable: Boolean

    abstract val kind: Kind
}
