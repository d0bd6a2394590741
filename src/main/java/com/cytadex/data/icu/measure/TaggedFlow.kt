@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cytadex.data.icu.measure

import com.cytadex.feature.tripplan.model.CreateTripPlanDataInputCombineTransform
import com.cytadex.feature.tripplan.model.CreateTripPlanDataInputFlow
import com.cytadex.feature.tripplan.model.FlowArray
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal
import kotlinx.coroutines.flow.onEach

/**
 * Flow that collects [upstream] in the way selected by [kind]:
 * 0 maps each metro area triple to its country id,
 * 1 combines an array of flows for trip plan input,
 * anything else runs [arg] on each value before passing it on.
 */
@Suppress("UNCHECKED_CAST")
class TaggedFlow(
    private val kind: Int,
    private val upstream: Any,
    private val arg: Any,
) : Flow<Any> {
    /**
     * The kind is fixed per instance, so every collection takes the same branch; a wrong upstream
     * or arg type fails only when collection starts.
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        when (kind) {
            1 -> {
                val flows = upstream as Array<Flow<Any>>
                // Combines the array so the trip plan input is rebuilt from the latest value of
                // each flow.
                collector.combineInternal(
                    flows,
                    FlowArray(flows),
                    CreateTripPlanDataInputCombineTransform(null, arg as CreateTripPlanDataInputFlow),
                )
            }
            0 -> {
                val repository = arg as DefaultMeasureSystemRepository
                (upstream as Flow<Any>).collect { value ->
                    val (metroAreaProvider, metroArea, metroAreaCountry) = value as Triple<*, *, *>
                    val countryId = repository.metroInfoRepository.getCountryId(
                        metroAreaProvider as String,
                        metroArea as String,
                        metroAreaCountry as String,
                    )
                    // Emits one country id per upstream triple, in upstream order, with repeated
                    // triples repeated.
                    collector.emit(countryId)
                }
            }
            else -> (upstream as Flow<Any>).onEach(action = arg as (suspend (Any) -> Unit)).collect(collector)
        }
    }
}
