/*
 * Runs a request as a Callable: call sends it, reads the response and casts it to
 * WalletTicketsResult. Server and IO failures propagate to the caller, and a response of any other
 * type throws ClassCastException.
 */
package app.dispatch3

import android.net.Uri
import app.request.ImageRequest
import com.cytadex.commons.request.RequestResponse
import com.cytadex.commons.request.ServerException
import com.cytadex.request.RequestContext
import java.io.IOException
import java.util.concurrent.Callable

class ResponseRequest(context: RequestContext, uri: Uri, responseClass: Class<*>) :
    ImageRequest<WalletTicketsResult>(context, uri, responseClass), Callable<Any> {
    @Throws(ServerException::class, IOException::class)
    override fun call(): Any {
        val response: RequestResponse = sendAndReadResponse()
        return response as WalletTicketsResult
    }
}
