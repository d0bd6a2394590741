package app.analytics.marketing

import app.analytics.tap.MarketingEvent

/**
 * Logs marketing analytics events.
 */
fun interface MarketingEventListener {
    /**
     * Logs the given event.
     * @param event the event to log.
     */
    fun onEvent(event: MarketingEvent)
}
