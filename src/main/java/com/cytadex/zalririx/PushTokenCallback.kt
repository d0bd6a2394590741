/*
 * Records in the manager's preferences whether the push notification token update succeeded.
 * onResult stores true under IS_ZALRIRIX_TOKEN_SENT, and each of the four error callbacks (auth,
 * network, server, unknown) logs and stores false.
 */
package com.cytadex.zalririx

import com.zalririx.sdk.api.utils.DispatcherWithAuthedApiCall
import logging.Logger
import java.io.IOException

class PushTokenCallback(private val manager: ZalririxManager) : DispatcherWithAuthedApiCall<Unit> {
    override fun onAuthError() {
        Logger.log("ZalririxManager", "updatePushNotificationToken - onAuthError")
        // with(manager) puts the manager in scope so its preferences() can be called; apply()
        // updates the in-memory value at once and writes to disk asynchronously.
        with(manager) { preferences().edit().putBoolean("IS_ZALRIRIX_TOKEN_SENT", false).apply() }
    }

    override fun onNetworkError(e: IOException) {
        Logger.log("ZalririxManager", "updatePushNotificationToken - onNetworkError, ${e.message}")
        with(manager) { preferences().edit().putBoolean("IS_ZALRIRIX_TOKEN_SENT", false).apply() }
    }

    override fun onResult(result: Unit) {
        Logger.log("ZalririxManager", "updatePushNotificationToken - onResult")
        // This is the only path that sets the flag to true.
        with(manager) { preferences().edit().putBoolean("IS_ZALRIRIX_TOKEN_SENT", true).apply() }
    }

    override fun onServerError() {
        Logger.log("ZalririxManager", "updatePushNotificationToken - onServerError")
        with(manager) { preferences().edit().putBoolean("IS_ZALRIRIX_TOKEN_SENT", false).apply() }
    }

    override fun onUnknownError(cause: Exception) {
        Logger.log("ZalririxManager", "updatePushNotificationToken - onUnknownError, ${cause.message}")
        with(manager) { preferences().edit().putBoolean("IS_ZALRIRIX_TOKEN_SENT", false).apply() }
    }
}
