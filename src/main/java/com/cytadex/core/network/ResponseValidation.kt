/*
 * Maps failed client-error responses to app-specific exceptions. For statuses 401, 412, 416 and
 * 424, it builds a typed IOException, passes it with the request to the optional handler, and then
 * throws it. Other statuses, and failures that are not ClientRequestException, return without
 * action.
 */
package com.cytadex.core.network

import com.cytadex.core.model.network.MetroIdMismatchException
import com.cytadex.core.model.network.MetroRevisionMismatchException
import com.cytadex.core.model.network.UnauthorizedException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode
import java.io.IOException

internal class ResponseValidation(
    private val requestExceptionHandler: (suspend (exception: Throwable, request: HttpRequest) -> Unit)?
) {
    suspend operator fun invoke(exception: Throwable, request: HttpRequest) {
        // Only ClientRequestException carries a response to inspect; any other failure is ignored
        // here.
        if (exception !is ClientRequestException) return

        val response = exception.response
        val exceptionToThrow: IOException = when (response.status.value) {
            HttpStatusCode.Unauthorized.value -> {
                UnauthorizedException()
            }
            // A 416 needs both the metro id sent in the request and the one reported by the
            // server. If either is absent or empty, a plain IOException is thrown, which skips the
            // handler.
            416 -> {
                val requestMetroId: String? = response.request.headers["Metro-Revision-Metro-Id"]
                if (requestMetroId.isNullOrEmpty()) {
                    throw IOException("Client metro metro id without metro id header")
                }

                val responseMetroId = response.headers["Metro-Revision-Metro-Id"]
                if (responseMetroId.isNullOrEmpty()) {
                    throw IOException("Got metro id mismatch error without metro id header")
                }

                MetroIdMismatchException(requestMetroId, responseMetroId)
            }
            // A 412 reads the id and the revision from the response headers only, and both must be
            // non-empty.
            412 -> {
                val metroId = response.headers["Metro-Revision-Metro-Id"]
                if (metroId.isNullOrEmpty()) {
                    throw IOException("Got metro revision mismatch error without metro id header")
                }
                val metroRevision = response.headers["Metro-Revision-Number"]
                if (metroRevision.isNullOrEmpty()) {
                    throw IOException("Got metro revision mismatch error without metro revision header")
                }
                MetroRevisionMismatchException(metroId, metroRevision)
            }
            424 -> NetworkModule.parseUserError(response)
            else -> return
        }
        // The handler sees the mapped exception before it is thrown.
        requestExceptionHandler?.invoke(exceptionToThrow, request)
        throw exceptionToThrow
    }
}
