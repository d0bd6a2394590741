package app.analytics2

/** A screen that records its analytics flow through [analyticsRecorder]. */
interface AnalyticsRecordable {
    val analyticsRecorder: AnalyticsReporter
}
