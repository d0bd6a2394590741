/*
 * Returns one value picked by caseIndex, with any index outside 0 to 9 reading b from a
 * TransitStop.
 */
package com.cytadex.feature.tripplan.nogroup

import android.content.res.Resources
import com.cytadex.itinerary.model.leg.WaitToTransitLineLeg
import com.cytadex.transit.TransitStop
import io.ktor.client.plugins.DoubleReceivePluginKt

class SelectorLambda(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> (value as ItineraryNoGroupingLineLeg).originStop
            // Cases 1, 2 and 6 only cast value and return a constant, so their one effect is
            // throwing on a wrong type or null.
            1 -> {
                value as androidx.compose.ui.semantics.b0_2
                Unit
            }
            2 -> {
                value as Resources
                true
            }
            3 -> (value as WaitToTransitLineLeg).i
            4 -> hc0.g_2.d(value as Char)
            // The b cast only checks its type; the fixed message then goes to c on the object from
            // DoubleReceivePluginKt.a().
            5 -> {
                val pluginScope = value as io.ktor.client.plugins.api.b_2
                pluginScope.b as io.ktor.client.plugins.h0_2
                DoubleReceivePluginKt.a()
                    .c("The SaveBodyPlugin plugin is deprecated and can be safely removed. Request bodies are now saved in memory by default for all non-streaming responses.")
                Unit
            }
            6 -> {
                value as io.ktor.serialization.b_2
                Unit
            }
            // The only case that accepts null without throwing.
            7 -> value == null
            8 -> m2.g_2(value as Map<*, *>)
            9 -> (value as Int)
            else -> (value as TransitStop).b
        }
    }
}
