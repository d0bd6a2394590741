package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

// Hands the collector to the operator's own collection step.
internal suspend fun ChannelFlowOperator<Any?, Any?>.collectUndispatched(collector: FlowCollector<Any?>) {
    // Runs directly in the caller's coroutine; this wrapper adds no dispatch of its own.
    k(collector)
}
