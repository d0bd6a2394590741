package com.cytadex.commons.request

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the request ([Request2.execute]: a local answer, else the server's) on the IO dispatcher,
 * suspending the caller until then. The answer's failures (IOException, ServerException,
 * BadResponseException) are thrown to the caller.
 */
suspend fun <RQ : Request2<RQ, RS>, RS : Response2<*, *>> execute(request: RQ): RS =
    withContext(Dispatchers.IO) { request.execute() }
