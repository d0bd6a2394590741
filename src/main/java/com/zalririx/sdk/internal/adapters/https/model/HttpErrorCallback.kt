package com.zalririx.sdk.internal.adapters.https.model

/** Receives the failure of an HTTP call as an error response. */
internal interface HttpErrorCallback {
    fun onFailure(errorResponse: ErrorResponseImpl)
}
