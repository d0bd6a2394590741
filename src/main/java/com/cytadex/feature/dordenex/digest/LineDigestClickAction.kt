/*
 * Handles a tap on one line digest by choosing one of three outcomes, logging a BUTTON_CLICK
 * analytics event before the first two. With more than one digest in the group it logs a chooser
 * event and sets dismissedState to true. With a single digest and a non-null entityId, several
 * alert ids or a Twitter feed open the line's alert screen through the navigator. Every other case
 * hands the digest to onClick.
 */
package com.cytadex.feature.dordenex.digest

import android.content.Context
import analytics.AnalyticsEventListener
import androidx.compose.runtime.MutableState
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent.AnalyticsEventBuilder
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.data.dordenex.model.ServiceAlertCategory
import com.cytadex.domain.dordenex.TransitLineGroupDordeNexDigest
import com.cytadex.domain.dordenex.TransitLineGroupDordeNexDigests
import navigation.LineDordeNexNavigator

class LineDigestClickAction(
    val alerts: TransitLineGroupDordeNexDigests,
    val analyticsReporter: AnalyticsEventListener,
    val entityId: MetroEntityId?,
    val lineDigest: TransitLineGroupDordeNexDigest,
    val navigator: LineDordeNexNavigator,
    val context: Context,
    val onClick: (line: TransitLineGroupDordeNexDigest) -> Unit,
    val category: ServiceAlertCategory?,
    val dismissedState: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // On this path only dismissedState changes; neither the navigator nor onClick is called.
        if (alerts.digests.size > 1) {
            val builder = AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                addAttribute(AnalyticsAttributeKey.TYPE, "service_alert_clicked")
                putAttribute(AnalyticsAttributeKey.ACTION, "line_digests_chooser")
                addAttribute(AnalyticsAttributeKey.SERVICE_ALERT_TYPE, categoryAsText())
                putBoolean(AnalyticsAttributeKey.TWITTER_SHOWN, lineDigest.hasTwitterFeed)
            }
            analyticsReporter.onEvent(builder.build())
            dismissedState.value = true
        } else {
            entityId?.let { lineGroupId ->
                val rtiLines = lineDigest.alertIds
                val showTwitterFeedLink = lineDigest.hasTwitterFeed
                // Example: alertIds of size 1 with hasTwitterFeed false falls through to onClick,
                // while size 2 or a feed present logs and navigates.
                if (rtiLines.size > 1 || showTwitterFeedLink == true) {
                    val builder = AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                        addAttribute(AnalyticsAttributeKey.TYPE, "service_alert_clicked")
                        putAttribute(AnalyticsAttributeKey.ACTION, "line_service_alerts")
                        addAttribute(AnalyticsAttributeKey.SERVICE_ALERT_TYPE, categoryAsText())
                        putBoolean(AnalyticsAttributeKey.TWITTER_SHOWN, showTwitterFeedLink)
                    }
                    analyticsReporter.onEvent(builder.build())
                    navigator.openLineDordeNex(context, lineGroupId)
                } else {
                    onClick(lineDigest)
                }
            } ?: onClick(lineDigest)
        }
    }

    /**
     * A null category and UNKNOWN both give "unknown"; for example CRITICAL gives "no_service".
     */
    private fun categoryAsText() : String = category?.let {
        when (category) {
            ServiceAlertCategory.CRITICAL -> "no_service"
            ServiceAlertCategory.MODIFIED -> "modified_service"
            ServiceAlertCategory.INFO -> "additional_service"
            ServiceAlertCategory.REGULAR -> "good_service"
            ServiceAlertCategory.UNKNOWN -> "unknown"
        }
    } ?: "unknown"

}
