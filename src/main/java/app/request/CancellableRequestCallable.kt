/*
 * Runs one request on the calling thread in guarded steps: it reads the user request context,
 * builds the request from it, sends it and pairs the request with its response. The cancellation
 * token is checked before each step, and the result is null as soon as cancellation shows.
 */
package app.request

import android.content.Context
import com.google.android.gms.tasks.CancellationToken
import com.cytadex.commons.request.Request2
import com.cytadex.commons.request.Response2
import com.cytadex.extension.userRequestContextOrNull
import com.cytadex.request.RequestContext
import java.util.concurrent.Callable

class CancellableRequestCallable<RQ : Request2<RQ, RS>, RS : Response2<RQ, RS>>(
    private val context: Context,
    private val requestProducer: (RequestContext) -> RQ,
    private val token: CancellationToken
) : Callable<RequestResponsePair<RQ, RS>?> {

    override fun call() = if (!token.isCancellationRequested) {
        val requestContext = context.userRequestContextOrNull
        if (!token.isCancellationRequested) {
            val request = requestProducer.invoke(requestContext)
            val response = request.sendAndReadResponse()
            // A response that arrives after cancellation is dropped, so the caller gets null and
            // never a stale pair.
            if (!token.isCancellationRequested) {
                RequestResponsePair(request, response)
            } else {
                null
            }
        } else {
            null
        }
    } else {
        null
    }
}
