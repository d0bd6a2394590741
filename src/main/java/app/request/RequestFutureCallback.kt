/*
 * Passes the outcome of a Guava future into a Play services TaskCompletionSource, so that its Task
 * completes.
 */
package app.request

import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.FutureCallback
import com.cytadex.commons.request.Request2
import com.cytadex.commons.request.Response2
import logging.Logger
import java.io.IOException

class RequestFutureCallback<RQ : Request2<RQ, RS>, RS : Response2<RQ, RS>>(
    private val source: TaskCompletionSource<RequestResponsePair<RQ, RS>>,
    private val token: CancellationToken
) : FutureCallback<RequestResponsePair<RQ, RS>?> {

    override fun onSuccess(result: RequestResponsePair<RQ, RS>?) {
        Logger.log("Requests", "RequestCallback onSuccess: result: ${result?.request.toString()}")
        // A null result, or one that arrives after cancellation, leaves the source untouched.
        // trySetResult also does nothing if the source has already completed.
        if (!token.isCancellationRequested && result != null) {
            source.trySetResult(result)
        }
    }

    override fun onFailure(t: Throwable) {
        // The source takes only Exceptions, so Errors and other non-Exception throwables are
        // wrapped in an IOException.
        val exception = if (t is Exception) {
            t
        } else {
            IOException(t)
        }
        source.trySetException(exception)
    }
}
