package app.lazy

import analytics.AnalyticsFlowTracker
import analytics.sink.AnalyticsRecordSink

/**
 * Hands an [AnalyticsFlowTracker] the sink its finished records are submitted to. [id] names the
 * call site.
 */
class ReporterInitializer(private val tracker: AnalyticsFlowTracker, private val id: Int) : () -> AnalyticsRecordSink {
    override fun invoke(): AnalyticsRecordSink = AnalyticsRecordSink.instance
}
