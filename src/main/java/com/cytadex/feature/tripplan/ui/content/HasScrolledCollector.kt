/*
 * Latches a Compose state flag to true on the first collected value, whatever that value is; later
 * values change nothing.
 */
package com.cytadex.feature.tripplan.ui.content

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class HasScrolledCollector(private val hasScrolled: MutableState<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!hasScrolled.value) {
            hasScrolled.value = true
        }
    }
}
