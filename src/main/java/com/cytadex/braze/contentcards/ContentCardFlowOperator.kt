package com.cytadex.braze.contentcards

import com.cytadex.data.configuration.ConfigurationStreamCollector
import com.cytadex.data.configuration.DefaultConfigurationRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the upstream flow: kind 0 emits the most important content card of a class, any other
 * kind emits the configuration stream of a [DefaultConfigurationRepository].
 */
class ContentCardFlowOperator(
    private val upstream: Flow<Any?>,
    private val param: Any,
    private val kind: Int,
) : Flow<Any?> {
    /**
     * param must match kind, meaning a Class for 0 and a DefaultConfigurationRepository otherwise.
     * A mismatch throws ClassCastException when collected.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) = when(kind) {
        0 -> upstream.collect(MostImportantCardCollector(collector, param as Class<*>))
        else -> upstream.collect(ConfigurationStreamCollector(collector, param as DefaultConfigurationRepository))
    }
}
