package com.cytadex.commons.extension

import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import java.util.concurrent.ExecutorService

/**
 * Runs [block] on this executor and hands its result or its failure to the returned [Task].
 * With a [cancellationToken], the task is cancelled when the token is.
 */
fun <T> ExecutorService.runAsTask(cancellationToken: CancellationToken?, block: suspend CoroutineScope.() -> T): Task<T> {
    val source = if (cancellationToken == null) TaskCompletionSource<T>() else TaskCompletionSource<T>(cancellationToken)
    execute {
        try {
            source.trySetResult(runBlocking(block = block))
        } catch (e: Exception) {
            source.trySetException(e)
        }
    }
    return source.task
}
