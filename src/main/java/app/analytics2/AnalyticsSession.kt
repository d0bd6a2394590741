package app.analytics2

/** A screen or context that takes analytics events into its current session. */
interface AnalyticsSession {
    fun addEvent(event: AnalyticsEvent)
}
