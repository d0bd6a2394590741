package app.request

import com.cytadex.commons.request.Request
import com.cytadex.commons.request.Response

/**
 * Holds a request together with its response.
 */
class RequestResponsePair<RQ : Request<RQ, RS>, RS : Response<RQ, RS>>(val request: RQ, val response: RS)
