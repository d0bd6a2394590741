package analytics

import com.cytadex.core.analytics.model.AnalyticsEvent

/**
 * A common interface for a component which is interested in receiving analytics events as they are emitted.
 *
 */
interface AnalyticsEventListener {

    /**
     * Called when an [AnalyticsEvent] is emitted.
     *
     * @param analyticsEvent The [AnalyticsEvent] that was emitted.
     */
    fun onEvent(analyticsEvent: AnalyticsEvent)
}
