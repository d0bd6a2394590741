/*
 * Handles each About screen click as a function value. It first logs a button-click analytics
 * event whose type is the event's string form, then builds an intent for that event and starts it
 * from the stored context. Acknowledgements opens an in-app activity, while privacy policy and
 * terms of use open URLs read from string resources with ACTION_VIEW.
 */
package com.cytadex.feature.settings.about

import analytics.AnalyticsEventListener
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.feature.settings.about.acknowledgement.AcknowledgementActivity
import strings.R

/**
 * Handles the About screen's clicks: logs each one and opens the acknowledgements screen, or the
 * privacy policy or terms of use page.
 */
internal class AboutEventHandler(
    private val context: Context,
    private val analyticsEventLogger: AnalyticsEventListener,
) : (AboutEvent) -> Unit {

    override fun invoke(event: AboutEvent) {
        // Logging comes before the intent is built, so the click is recorded even if starting the
        // activity throws.
        analyticsEventLogger.onEvent(
            AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                .put(AnalyticsAttributeKey.TYPE, event.toString())
                .build()
        )
        val intent = when (event) {
            AboutEvent.AcknowledgementsClicked -> Intent(context, AcknowledgementActivity::class.java)
            AboutEvent.PrivacyPolicyClicked ->
                Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.privacy_url)))
            AboutEvent.TermsOfUseClicked ->
                Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.terms_of_use_url)))
        }
        context.startActivity(intent)
    }
}
