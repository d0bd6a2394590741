/*
 * Handles the outcome of a set-user-details request by logging only. Each of the seven callbacks,
 * from the successful result to the auth, missing-name, network, not-found, server and unknown
 * errors, writes one line tagged ZalririxManager and does nothing else.
 */
package com.cytadex.zalririx

import com.zalririx.sdk.api.domains.user.UserDetails
import com.zalririx.sdk.api.services.User
import logging.Logger
import java.io.IOException

class UpdateUserDetailsCallback : User.SetUserDetailsDispatcher {
    override fun onAuthError() {
        Logger.log("ZalririxManager", "updateUserDetails - onAuthError")
    }

    override fun onFirstOrLastNameMissing() {
        Logger.log("ZalririxManager", "updateUserDetails - onFirstOrLastNameMissing")
    }

    override fun onNetworkError(e: IOException) {
        Logger.log("ZalririxManager", "updateUserDetails - onNetworkError. exception = ${e.message}")
    }

    override fun onNotFound() {
        Logger.log("ZalririxManager", "updateUserDetails - onNotFound")
    }

    /**
     * The returned UserDetails is dropped, so no caller receives the result or any error from
     * here.
     */
    override fun onResult(result: UserDetails) {
        Logger.log("ZalririxManager", "updateUserDetails - onResult")
    }

    override fun onServerError() {
        Logger.log("ZalririxManager", "updateUserDetails - onServerError")
    }

    override fun onUnknownError(cause: Exception) {
        Logger.log("ZalririxManager", "updateUserDetails - onUnknownError. cause = ${cause.message}")
    }
}
