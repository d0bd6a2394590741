/*
 * Connects the SDK's token validation callbacks to a suspended coroutine. A failure resumes the
 * continuation with an IOException built from the error hint, a success resumes it with Unit, and
 * the validating step only logs.
 */
package com.cytadex.zalririx

import com.zalririx.sdk.api.oidc.OpenIdConnectAuthError
import com.zalririx.sdk.api.oidc.SubjectToken
import com.zalririx.sdk.api.oidc.TokenExpiry
import com.zalririx.sdk.api.oidc.TokenValidationListener
import kotlinx.coroutines.CancellableContinuation
import logging.Logger
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class OidcTokenListener(private val continuation: CancellableContinuation<Unit>) : TokenValidationListener {
    override fun onFailure(error: OpenIdConnectAuthError) {
        Logger.log("ZalririxManager", "onAuthFailure: error=${error.description}")
        // The exception message comes from error.hint, while the log line above uses
        // error.description.
        val failException = IOException(error.hint)
        continuation.resumeWithException(failException)
    }

    override fun onSuccess(expirationTime: TokenExpiry) {
        Logger.log("ZalririxManager", "onAuthSuccess: expirationTime=${expirationTime.asDebugString()}")
        continuation.resume(Unit)
    }

    /**
     * Leaves the continuation pending, so the awaiting coroutine keeps waiting for onSuccess or
     * onFailure.
     */
    override fun onValidating(subjectToken: SubjectToken) {
        Logger.log("ZalririxManager", "onAuthValidating: token=${subjectToken.asDebugString()}")
    }
}
