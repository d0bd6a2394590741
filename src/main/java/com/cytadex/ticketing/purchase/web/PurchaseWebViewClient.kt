package com.cytadex.ticketing.purchase.web

import android.app.Activity
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import app.util.ActivityWebViewClient
import logging.Logger

/**
 * The web view client of the web ticket pages: as the app's other web screens, with [onError] told of
 * every load that fails, with its address and its error or HTTP status code.
 */
open class PurchaseWebViewClient(activity: Activity) : ActivityWebViewClient(activity) {

    open fun onError(url: String, code: Int?) {
        Logger.warn("PurchaseWebViewClient", "Failed to load %s, code=%s", url, code)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        onError(request.url.toString(), error.errorCode)
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        super.onReceivedHttpError(view, request, errorResponse)
        onError(request.url.toString(), errorResponse.statusCode)
    }
}
