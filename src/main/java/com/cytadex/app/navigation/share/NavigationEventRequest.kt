/*
 * Declares the protocol request that sends an MVNavigationEventRequest and ties its reply to
 * NavigationEventResponseHandler through responseClass. Retry and id settings pass straight to
 * ProtocolRequest.
 */
package com.cytadex.app.navigation.share

import com.cytadex.request.RequestContext
import com.telmezo.cytadex.protocol.navigationtracking.MVNavigationEventRequest
import requests.ProtocolRequest

class NavigationEventRequest(
    context: RequestContext,
    requestId: Int,
    isRetryable: Boolean,
    responseClass: Class<NavigationEventResponseHandler>,
) : ProtocolRequest<NavigationEventRequest, NavigationEventResponseHandler, MVNavigationEventRequest>(context, requestId, isRetryable, responseClass)
