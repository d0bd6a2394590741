/*
 * Represents an HTTP error, built either from response fields or from a caught Throwable. It sorts
 * the error into a Kind by status code and falls back to the Throwable's type.
 */
package com.zalririx.sdk.internal.adapters.https.model

import kotlinx.serialization.json.JsonElement
import java.io.IOException
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * This is an internal data object describing what is actually the HTTP error response.
 */
@Serializable
internal class ErrorResponseImpl : ErrorResponseInternal {
    constructor(
        status: Int,
        code: Int,
        message: String?,
        data: JsonElement? = null,
    ) : super(
        status = status,
        code = code,
        message = message,
        data = data,
    )

    /**
     * Status and code are -1 here, so kind skips every status branch and depends only on whether
     * the Throwable is an IOException.
     */
    constructor(throwable: Throwable) : this(
        status = -1,
        code = -1,
        message = throwable.message,
    ) {
        this.throwable = throwable
    }

    /**
     * The Throwable is left out of serialization, so a deserialized instance has it null.
     */
    @Transient
    override var throwable: Throwable? = null
        private set

    override val isMadeFromThrowable: Boolean
        get() = throwable != null

    private val isIoError: Boolean
        get() = throwable?.let { it is IOException } ?: false

    override val kind: Kind
        get() = when {
            // Status checks run first. For example, 503 gives SERVER_ERROR, while status -1 with
            // an IOException reaches NETWORK_ERROR.
            status == 401 || status == 403 -> Kind.AUTH_ERROR
            status in 500..511 -> Kind.SERVER_ERROR
            status == 404 -> Kind.NOT_FOUND_ERROR
            status == 400 -> Kind.BAD_REQUEST_ERROR
            status == 409 -> Kind.CONFLICT_ERROR
            status == 422 -> Kind.WORKFLOW_ERROR
            isIoError -> Kind.NETWORK_ERROR
            else -> Kind.UNKNOWN_ERROR
        }

    override fun toString(): String =
        "ErrorResponseImpl(status=$status, code=$code, message=$message, throwable=$throwable)"
}
