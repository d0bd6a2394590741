/*
 * Adapts an optional suspend handler into a Ktor validator config block that forwards each
 * response exception with its request; with no handler, it does nothing.
 */
package com.cytadex.core.network

import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.request.HttpRequest

class ResponseValidationBlock(private val customHandler: (suspend (Throwable, HttpRequest) -> Unit)?) :
    (HttpCallValidatorConfig) -> Unit {
    override fun invoke(validation: HttpCallValidatorConfig) {
        validation.handleResponseExceptionWithRequest { cause, request ->
            customHandler?.invoke(cause, request)
        }
    }
}
