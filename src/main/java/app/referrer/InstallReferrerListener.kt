/*
 * On an OK connection result it reads the referrer details and hands them to ReferrerManager; on
 * any other code it marks a tracking condition and reports an error; either way it then ends the
 * connection.
 */
package app.referrer

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.cytadex.app.CytadexAppApplication
import com.cytadex.app.referrer.ReferrerException
import com.cytadex.app.tracking.TrackingCondition
import crash.CrashReporter
import logging.Logger
import app.referrer2.ReferrerManager
import trace.StackTraceFilter

/**
 * Handles the install referrer connection result. The same class also serves as a stack trace filter,
 * in which case [app] holds the filters to try and [client] the final fallback filter.
 */
internal class InstallReferrerListener : InstallReferrerStateListener, StackTraceFilter {
    /**
     * Holds the CytadexAppApplication for the referrer callbacks, or the filter array for filter;
     * each path casts it unchecked, so it must be set before use.
     */
    @JvmField
    var app: Any? = null

    /**
     * Holds the InstallReferrerClient for the callbacks, or a Crashlytics MiddleOutStrategy for
     * filter.
     */
    @JvmField
    var client: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun filter(raw: Array<StackTraceElement>): Array<StackTraceElement> {
        // Traces of at most 1024 frames are returned as they are.
        if (raw.size <= 1024) {
            return raw
        }
        val filters = app as Array<StackTraceFilter>
        var filtered = raw
        for (i in 0 until 1) {
            val filter = filters[i]
            if (filtered.size <= 1024) {
                break
            }
            filtered = filter.filter(raw)
        }
        // If filtering still leaves more than 1024 frames, say 3000, the middle-out strategy trims
        // the result.
        if (filtered.size > 1024) {
            return (client as com.google.firebase.crashlytics.internal.stacktrace.MiddleOutStrategy).getTrimmedStackTrace(filtered)
        }
        return filtered
    }

    override fun onInstallReferrerServiceDisconnected() {
        // A disconnect is only logged; nothing here reconnects.
        Logger.log("ReferrerManager", "onInstallReferrerServiceDisconnected")
        CrashReporter.getInstance().log("onInstallReferrerServiceDisconnected")
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val client = this.client as InstallReferrerClient
        val app = this.app as CytadexAppApplication
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            Logger.log("ReferrerManager", "Established connection to Google Play")
            try {
                val referrerDetails = client.installReferrer
                ReferrerManager.handleReferrerDetails(app, referrerDetails)
            } catch (e: Throwable) {
                val error = ReferrerException("Could not parse install referrer", e)
                ReferrerManager.reportReferrerError(app, -100, error)
            }
        } else {
            Logger.log(
                "ReferrerManager", "Couldn't establish connection to Google Play, responseCode=%s", responseCode
            )
            // A failed connection marks the deep-link tracking condition, then reports the error
            // with the service's response code.
            TrackingCondition.INSTALL_REFERRER_DEEPLINK.mark(app)
            ReferrerManager.reportReferrerError(
                app, responseCode, ReferrerException("Couldn't establish connection to Google Play")
            )
        }
        // Reached after either branch, because the catch absorbs failures in handling.
        client.endConnection()
    }
}
