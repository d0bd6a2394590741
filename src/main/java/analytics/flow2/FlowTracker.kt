package analytics.flow2

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.core.analytics.model.AnalyticsFlowKey

/**
 * What a lifecycle-bound analytics tracker records: its flow, the lifecycle states past which its
 * record opens and reopens, and the events that open and close the record.
 *
 * @param flowKeyProducer gives the flow's [AnalyticsFlowKey].
 */
abstract class FlowTracker(private val flowKeyProducer: () -> Any?) {
    val flowKey: AnalyticsFlowKey
        get() = flowKeyProducer() as AnalyticsFlowKey

    /** The record first opens when the lifecycle moves up from this state (ON_START). */
    open val openState: Lifecycle.State = Lifecycle.State.CREATED

    /** The record closes when the lifecycle falls below this state (ON_STOP) and reopens when it is back up (ON_RESUME). */
    open val reopenState: Lifecycle.State = Lifecycle.State.STARTED

    open fun createOpenEvent(context: Context): AnalyticsEvent.Builder =
        AnalyticsEvent.Builder(AnalyticsEventKey.OPEN_ACTIVITY)

    open fun createCloseEvent(context: Context): AnalyticsEvent.Builder =
        AnalyticsEvent.Builder(AnalyticsEventKey.CLOSE_ACTIVITY)
}
