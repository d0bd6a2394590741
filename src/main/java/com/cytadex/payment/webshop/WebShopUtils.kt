/*
 * Fetches the web shop url by running a WebShopInstructionsRequest and reading the url its handler
 * stored. Any Exception is logged and turned into null. getWebShopUrl wraps the suspend call in a
 * coroutine and hands the result back through a SingleLiveEvent.
 */
package com.cytadex.payment.webshop

import android.content.Context
import app.lifecycle.SingleLiveEvent
import app.resources.StringIds
import com.cytadex.commons.request.execute
import com.cytadex.extension.requestContext2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Sends request to bring web shop url
 * */
internal fun getWebShopUrl(context: Context, scope: CoroutineScope): SingleLiveEvent<String?> = SingleLiveEvent<String?>().apply {
    scope.launch {
        // Observers get a value only after the request ends, and null if it failed.
        setValue(sendWebShopUrlRequest(context))
    }
}

internal suspend fun sendWebShopUrlRequest(context: Context): String? = try {
    execute(
            WebShopInstructionsRequest(
                    context.requestContext2,
                    StringIds.server_path_app_server_secured_url,
                    StringIds.api_path_webshop_instructions,
                    false,
                    WebShopInstructionsHandler::class.java
            )
    ).url
} catch (e: Exception) {
    Logger.d(TAG, e, "Failed to get web shop url.")
    null
}

private const val TAG = "WebShopRequest"
