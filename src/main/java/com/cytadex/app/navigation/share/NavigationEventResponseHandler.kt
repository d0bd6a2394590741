/*
 * Reads a navigation event reply and keeps only its keepHighAccuracy flag, which callers can read
 * once handleResponse has run.
 */
package com.cytadex.app.navigation.share

import com.telmezo.cytadex.protocol.navigationtracking.MVNavigationEventResponse
import requests.ProtocolResponse

class NavigationEventResponseHandler : ProtocolResponse<NavigationEventRequest, MVNavigationEventResponse>(MVNavigationEventResponse::class.java) {

    /**
     * Stays false until a response is handled.
     */
    var keepHighAccuracy = false

    override fun handleResponse(
        request: NavigationEventRequest,
        response: MVNavigationEventResponse,
    ) {
        keepHighAccuracy = response.keepHighAccuracy
    }
}
