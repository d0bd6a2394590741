package com.cytadex.commons.request

/**
 * Sends this request as [execute] does (a local answer, else the server's, on the IO dispatcher)
 * and hands back its answer; the answer's failures are thrown to the caller.
 */
suspend fun <RQ : Request2<RQ, RS>, RS : Response2<*, *>> RQ.send(): RS = execute(this)
