package analytics.flow2

import analytics.LifecycleAnalyticsTracker

/**
 * A screen (activity or fragment) that owns an analytics recorder. Fragments without their own
 * look it up on their parent fragment or activity, and events are recorded through it.
 */
interface AnalyticsRecorderProvider {
    val analyticsRecorder: LifecycleAnalyticsTracker
}
