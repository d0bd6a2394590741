/*
 * Helpers for collecting a flow only while a lifecycle is active, and for turning flows of Result
 * into flows of LoadResult.
 */
package com.cytadex.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.util3.LoadResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Each time the owner reaches state, collection restarts from a fresh collect, and it is cancelled
 * when the owner drops below that state; lifecycleScope ends it on destroy.
 */
fun <T> Flow<T>.collectWithLifecycle(lifecycleOwner: LifecycleOwner, state: Lifecycle.State = Lifecycle.State.STARTED, collector: FlowCollector<T>) {
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(state) {
            collect(collector)
        }
    }
}

// Failures, thrown or emitted, become a LoadResult carrying an Exception
fun <T> Flow<Result<T>>.asDataResult(): Flow<LoadResult<T>> = catch { emit(Result.failure(it)) }.map { result ->
    result.fold(
            onSuccess = { LoadResult<T>(it) },
            onFailure = { LoadResult<T>(it as? Exception ?: RuntimeException(it)) }
    )
}
