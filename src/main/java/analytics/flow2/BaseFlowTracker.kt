package analytics.flow2

import androidx.lifecycle.Lifecycle

/**
 * A [FlowTracker] whose record opens and reopens past the lifecycle states its owner gives.
 */
open class BaseFlowTracker(
    flowKeyProducer: () -> Any?,
    override val openState: Lifecycle.State,
    override val reopenState: Lifecycle.State,
) : FlowTracker(flowKeyProducer)
