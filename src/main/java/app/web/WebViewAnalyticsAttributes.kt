/*
 * Extends the activity flow tracker so that both the open and the close analytics events also
 * carry the web view URL taken from the activity's intent.
 */
package app.web

import analytics.flow2.ActivityFlowTracker
import android.content.Context
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.components.CytadexComponentActivity

class WebViewAnalyticsAttributes(activity: CytadexComponentActivity, fallback: () -> Any?) :ActivityFlowTracker(activity, fallback) {

    override fun createCloseEvent(context: Context): AnalyticsEvent.Builder {
        return super.createCloseEvent(context).apply {
            // If the activity reference is cleared or has no intent, the ?. chain yields null, and
            // that null is what gets passed on as the URL.
            withOptionalString(AnalyticsAttributeKey.WEB_VIEW_URL, activityRef.get()?.intent?.let { getUrlFromIntent(it) })
        }
    }

    override fun createOpenEvent(context: Context): AnalyticsEvent.Builder {
        return super.createOpenEvent(context).apply {
            withOptionalString(AnalyticsAttributeKey.WEB_VIEW_URL, activityRef.get()?.intent?.let { getUrlFromIntent(it) })
        }
    }
}
