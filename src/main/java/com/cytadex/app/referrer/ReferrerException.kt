package com.cytadex.app.referrer

/** A failure to reach the install referrer service or to read its details. */
class ReferrerException(message: String, cause: Throwable? = null) : Exception(message, cause)
