package com.zalririx.sdk.internal.adapters.https.interceptors

import com.zalririx.sdk.api.domains.user.UserAuthorizationToken
import com.zalririx.sdk.api.http.AuthorizationStyle
import com.zalririx.sdk.api.http.RotatingAuthorizationStyle
import com.zalririx.sdk.internal.adapters.https.model.ErrorResponse
import com.zalririx.sdk.internal.adapters.https.model.ErrorResponseImpl
import com.zalririx.sdk.internal.utils.JsonSupport
import com.zalririx.sdk.internal.utils.TokenStorage
import kotlinx.serialization.builtins.nullable
import okhttp3.Response
import java.nio.charset.Charset

/**
 * Handles errors relating to authorization.
 *
 * Deletes the stored tokens when rotating access tokens are used, or when a token was sent and the error
 * response does not carry the error code 67207172.
 */
internal class AuthErrorHandler(authStyle: AuthorizationStyle, private val tokenStorage: TokenStorage) {
    /**
     * Evaluated once per instance. A new handler is built per failed response, so a changed style
     * applies next time.
     */
    private val rotatingStyle = authStyle is RotatingAuthorizationStyle

    /**
     * Handles a failed response. Response must not be null.
     */
    fun handleFailedResponse(token: UserAuthorizationToken?, response: Response) {
        // Rotating style always clears on 401/403. Otherwise storage is cleared only if a token
        // was sent and the body lacks the revoked code. With no token it is never cleared.
        if (rotatingStyle || (token != null && !isTokenRevoked(response))) {
            tokenStorage.clearToken(true)
        }
    }

    private fun isTokenRevoked(response: Response): Boolean {
        return try {
            // A response without a body counts as not revoked.
            val responseBody = response.body ?: return false

            val source = responseBody.source()
            // Buffers the whole body. Reading a clone leaves the buffer intact, so the caller can
            // still read the body.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer
            val clone = buffer.clone()
            val content = clone.readString(Charset.forName("UTF-8"))
            // A JSON null body decodes to null and counts as not revoked.
            val error: ErrorResponse? =
                JsonSupport.json().decodeFromString(ErrorResponseImpl.serializer().nullable, content)
            error?.code == 67207172
        } catch (e: Exception) {
            // Any read or parse failure counts as not revoked, so a sent token gets cleared.
            e.localizedMessage
            e.printStackTrace()
            false
        }
    }

    companion object
}
