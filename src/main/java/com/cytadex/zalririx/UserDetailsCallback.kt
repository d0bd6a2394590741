/*
 * Turns the SDK's get-user-details callbacks into one nullable result for a waiting coroutine.
 * onResult resumes the continuation with the fetched UserDetails, and the auth, network,
 * not-found, server and unknown error callbacks each log and then resume with null.
 */
package com.cytadex.zalririx

import com.zalririx.sdk.api.domains.user.UserDetails
import com.zalririx.sdk.api.services.User
import continuations.ResultContinuation
import logging.Logger
import java.io.IOException
import kotlin.coroutines.resume

class UserDetailsCallback(private val continuation: ResultContinuation<UserDetails?>) : User.GetUserDetailsDispatcher {
    override fun onAuthError() {
        Logger.log("ZalririxManager", "getUserDetails - onAuthError")
        // Every error becomes null, so the awaiting caller can't tell an auth failure from a
        // missing user or a network problem; only the log line keeps the difference.
        continuation.resume(null)
    }

    override fun onNetworkError(e: IOException) {
        Logger.log("ZalririxManager", "getUserDetails - onNetworkError. exception = ${e.message}")
        continuation.resume(null)
    }

    override fun onNotFound() {
        Logger.log("ZalririxManager", "getUserDetails - onNotFound")
        continuation.resume(null)
    }

    override fun onResult(result: UserDetails) {
        Logger.log("ZalririxManager", "getUserDetails - onResult")
        continuation.resume(result)
    }

    override fun onServerError() {
        Logger.log("ZalririxManager", "getUserDetails - onServerError")
        continuation.resume(null)
    }

    override fun onUnknownError(cause: Exception) {
        Logger.log("ZalririxManager", "getUserDetails - onUnknownError. cause = ${cause.message}")
        continuation.resume(null)
    }
}
