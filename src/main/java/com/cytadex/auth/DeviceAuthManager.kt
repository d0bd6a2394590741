package com.cytadex.auth

import android.content.Context
import androidx.annotation.Keep
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.cytadex.CytadexExecutors
import logging.Logger
import app.prefs.Preference

object DeviceAuthManager {
    /**
     * Whether the Cytadex token is used; the device token migration runs while it is unset.
     */
    @JvmField
    val useCytadexTokenFlag: Preference.BooleanPreference =
        Preference.BooleanPreference("use_cytadex_token", false)

    /**
     * Retrieves the device access token on the computation executor.
     */
    @JvmStatic
    fun getTokenTask(context: Context): Task<String> {
        // The token read, including any device token migration, runs on the computation executor.
        return Tasks.call(CytadexExecutors.COMPUTATION) {
            // The stored tokens are reached through the application's entry points.
            context.applicationContext.accessToken
        }.addOnFailureListener(CytadexExecutors.COMPUTATION) {
            Logger.error("DeviceAuthManager", it, "Failed to refresh token wrapper")
        }
    }

    /**
     * Thrown when the device authentication fails.
     */
    @Keep
    class AuthException : RuntimeException {
        constructor(centralMessage: String?) : super(centralMessage)

        constructor(centralMessage: String?, cause: Throwable?) : super(centralMessage, cause)
    }
}
