package app.factory

import analytics.AnalyticsFlowTracker
import com.cytadex.core.analytics.model.AnalyticsRecordFactory

/**
 * Creates the record factory of an [AnalyticsFlowTracker] on its first record. [id] names the
 * call site.
 */
class RecordFactoryInitializer(private val tracker: AnalyticsFlowTracker, private val id: Int) : () -> AnalyticsRecordFactory {
    override fun invoke(): AnalyticsRecordFactory = AnalyticsRecordFactory()
}
