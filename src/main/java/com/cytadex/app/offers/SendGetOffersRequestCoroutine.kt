/*
 * Builds a GetUserOffersRequest aimed at the secured app server's get-user-offers path and
 * attaches an MVGetUserOffersRequest built from the configured payment context. It sends the
 * request and returns the response handler, whose result fetchOffersCoroutine maps to a state.
 */
package com.cytadex.app.offers

import com.cytadex.app.StringResourceIds
import com.cytadex.commons.appdata.loadPart
import com.cytadex.commons.request.send
import com.cytadex.extension.appDataManager2
import android.app.Application
import config.AppConfiguration
import com.cytadex.extension.requestContext2
import com.telmezo.cytadex.protocol.economy_engine.MVGetUserOffersRequest
import app.converters.ConfigKeys
import offers.GetUserOffersRequest
import offers.GetUserOffersResponseHandler

/**
 * Creates and sends the request to get the user's offers.
 */
internal suspend fun OffersViewModel.sendGetOffersRequest(): GetUserOffersResponseHandler {
    val context = getApplication<Application>()
    val appDataManager = context.appDataManager2
    val config = appDataManager.loadPart<AppConfiguration>("CONFIGURATION")
    val paymentContext = config.get(ConfigKeys.PAYMENT_CONTEXT)
    val requestContext = context.requestContext2

    return GetUserOffersRequest(
        requestContext,
        StringResourceIds.server_path_app_server_secured_url,
        StringResourceIds.api_path_get_user_offers,
        true,
        GetUserOffersResponseHandler::class.java
    ).apply {
        // The !! throws if the configuration lacks a payment context; since fetchOffersCoroutine
        // calls this inside runCatching, that ends as FatalError.
        thriftRequest = MVGetUserOffersRequest(paymentContext!!)
    }.send()
}
