/*
 * Runs suspend work only while a LifecycleOwner is at least in the given state. The block is
 * cancelled when the owner drops below that state and relaunched when it returns, so flow
 * collection restarts the same way.
 */
package com.cytadex.core.common.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

inline fun LifecycleOwner.repeatWithLifecycle(
    state: Lifecycle.State,
    crossinline block: suspend CoroutineScope.() -> Unit
) {
    lifecycleScope.launch {
        repeatOnLifecycle(state) { block() }
    }
}

fun <T> Flow<T>.collectWithLifecycle(owner: LifecycleOwner, state: Lifecycle.State, collector: FlowCollector<T>) {
    owner.repeatWithLifecycle(state) { collect(collector) }
}
