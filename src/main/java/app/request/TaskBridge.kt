package app.request

import android.content.Context
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.Futures
import com.cytadex.CytadexExecutors
import com.cytadex.commons.request.Request2
import com.cytadex.commons.request.Response2
import com.cytadex.request.RequestContext

/**
 * Submit the [Request] that is being produce by the given [requestProducer], for execution on the [CytadexExecutors] [CytadexExecutors.IO_LISTENABLE] executor.
 * Returns a [CancellableTask] that can be used for obtaining the [Task] related to the given [Request], and to cancel the execution if needed.
 */
internal fun <RQ : Request2<RQ, RS>, RS : Response2<RQ, RS>> submitAsTask(context: Context, requestProducer: Function1<RequestContext, RQ>): CancellableTask<RequestResponsePair<RQ, RS>> {
    val cancellationTokenSource = CancellationTokenSource()
    val cancellationToken = cancellationTokenSource.token;

    // Bound to the same token as the callable, so cancelling the source both stops the request and
    // moves the task to the cancelled state.
    val tcs = TaskCompletionSource<RequestResponsePair<RQ, RS>>(cancellationToken)
    val task = tcs.task

    val future = CytadexExecutors.IO_LISTENABLE.submit(CancellableRequestCallable(context, requestProducer, cancellationToken))

    // The result is delivered to the task completion source on the main thread
    Futures.addCallback(future, RequestFutureCallback(tcs, cancellationToken), CytadexExecutors.MAIN_THREAD)

    // The token source is the only handle for cancelling.
    return CancellableTask(task, cancellationTokenSource)
}
