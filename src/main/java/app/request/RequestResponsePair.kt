package app.request

import com.cytadex.commons.request.Request2
import com.cytadex.commons.request.Response2

/**
 * Holds a request together with its response.
 */
class RequestResponsePair<RQ : Request2<RQ, RS>, RS : Response2<RQ, RS>>(val request: RQ, val response: RS)
