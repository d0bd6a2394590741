package com.cytadex.commons.request

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends the request and reads its answer on the IO dispatcher, suspending the caller until then.
 * The answer's failures (IOException, ServerException, BadResponseException) are thrown to the
 * caller.
 */
suspend fun <RQ : Request2<RQ, RS>, RS : Response2<*, *>> RQ.execute(): RS =
    withContext(Dispatchers.IO) { sendAndReadResponse() }
