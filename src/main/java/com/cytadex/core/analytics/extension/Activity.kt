package com.cytadex.core.analytics.extension

import analytics.LifecycleAnalyticsTracker
import analytics.flow2.ActivityFlowTracker
import com.cytadex.core.components.CytadexComponentActivity

/**
 * Creates analytics recorder provider for Cytadex activities
 *
 * @param flowKeyProducer analytics recorder factory flow key producer.
 * @receiver Cytadex base activity.
 * @return analytics recorder provider with attached lifecycle.
 */
fun CytadexComponentActivity.createAnalyticsRecorder(flowKeyProducer: () -> Any?): LifecycleAnalyticsTracker {
    // Wraps the key producer in a tracker bound to this activity and hands it to the overload
    // below.
    return createAnalyticsRecorder(ActivityFlowTracker(this, flowKeyProducer))
}

fun CytadexComponentActivity.createAnalyticsRecorder(config: ActivityFlowTracker): LifecycleAnalyticsTracker {
    // The tracker gets the application context, not this activity, as its context source.
    return LifecycleAnalyticsTracker(this::getApplicationContext, config, lifecycle)
}
