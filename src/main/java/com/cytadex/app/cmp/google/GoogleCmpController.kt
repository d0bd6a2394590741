package com.cytadex.app.cmp.google

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsRecorder
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.app.cmp.CmpManager
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Google's consent flow on its User Messaging Platform: brings the user's consent information up to
 * date and shows the privacy options form, whose closing [GoogleCmpLauncher] reports.
 */
class GoogleCmpController(private val activity: AppCompatActivity) {

    /** Updates the consent information; a failure is thrown as an [IOException]. */
    suspend fun updateConsentInformation() = suspendCancellableCoroutine<Unit> { continuation ->
        UserMessagingPlatform.getConsentInformation(activity).requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            {
                Logger.debug("GoogleLormeVo", "updateConsentInformation: success")
                continuation.resume(Unit)
            },
            { formError ->
                Logger.debug("GoogleLormeVo", "updateConsentInformation: formErrorCode=${formError.errorCode}, formErrorMsg=${formError.message}")
                continuation.resumeWithException(IOException("consent update failure: code=${formError.errorCode}, msg=${formError.message}"))
            },
        )
    }

    fun showPrivacyOptionsForm() {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, GoogleCmpLauncher(this, activity))
    }

    companion object {
        /** Reports a consent form event of [type] under the ADS flow, with the provider in force. */
        @JvmStatic
        fun reportConsentFormEvent(activity: Activity, type: String) {
            AnalyticsRecorder.sendFlowEvents(
                activity,
                AnalyticsFlowKey.ADS,
                false,
                AnalyticsEvent.Builder(AnalyticsEventKey.CMP)
                    .putString(AnalyticsAttributeKey.TYPE, type)
                    .putString(AnalyticsAttributeKey.CMP_PROVIDER, CmpManager.get().getConfig().provider.analyticType)
                    .build(),
            )
        }
    }
}
