/*
 * Turns a tap on a service alert digest into an analytics event and navigation to the digest's
 * first alert. The instance is itself the click callback, since it implements the one-argument
 * function type, so it can be passed wherever a digest click lambda is expected.
 */
package com.cytadex.feature.dordenex.digest

import alertnavigation.ServiceAlertNavigator
import analytics.AnalyticsEventListener
import android.content.Context
import androidx.compose.runtime.MutableState
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.data.dordenex.model.ServiceAlertCategory
import com.cytadex.domain.dordenex.TransitLineGroupDordeNexDigest

internal class DigestClickHandler(
    private val analyticsTracker: AnalyticsEventListener,
    private val navigator: ServiceAlertNavigator,
    private val context: Context,
    private val metroId: MetroEntityId?,
    private val loadingState: MutableState<Boolean>,
    private val category: ServiceAlertCategory?,
    private val digest: TransitLineGroupDordeNexDigest
) : (TransitLineGroupDordeNexDigest) -> Unit {

    override fun invoke(digest: TransitLineGroupDordeNexDigest) {
        // The loading flag is cleared first, so it is reset even when the early return below
        // leaves without navigating.
        loadingState.value = false

        // A digest with no alert ids ends here, so no event is logged and nothing opens.
        val id = digest.alertIds.firstOrNull() ?: return
        // Each category maps to a fixed analytics label, and a null category falls to else: null
        // gives "unknown", while CRITICAL gives "no_service".
        val analyticsCategory = when (category) {
            ServiceAlertCategory.CRITICAL -> "no_service"
            ServiceAlertCategory.MODIFIED -> "modified_service"
            ServiceAlertCategory.INFO -> "additional_service"
            ServiceAlertCategory.REGULAR -> "good_service"
            else -> "unknown"
        }
        val builder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
        builder.put(AnalyticsAttributeKey.TYPE, "service_alert_details")
        builder.set(AnalyticsAttributeKey.ACTION, "service_alert_details")
        builder.put(AnalyticsAttributeKey.SERVICE_ALERT_TYPE, analyticsCategory)
        // The twitter flag comes from the digest this handler was created for.
        builder.putBoolean(AnalyticsAttributeKey.TWITTER_SHOWN, this.digest.hasTwitterFeed == true)
        analyticsTracker.onEvent(builder.build())
        navigator.openServiceAlert(context, id, metroId)
    }
}
