/*
 * Builds the search-server place details request for a search result's place id, and
 * PlaceDetailsResponse turns the reply into a location. call() sends it synchronously, so it can
 * run as a Callable.
 */
package app.request

import app.callbacks4.SearchRequest
import app.resources4.StringResources
import com.cytadex.request.RequestContext
import java.util.concurrent.Callable

/**
 * Gets external location details using its place id.
 */
class PlaceDetailsRequest(requestContext: RequestContext, val searchLocation: SearchRequest, sessionToken: String) : ApiRequest<PlaceDetailsRequest, PlaceDetailsResponse>(
    requestContext, StringResources.server_path_search_server_url, StringResources.api_path_place_details, false, PlaceDetailsResponse::class.java
), Callable<PlaceDetailsResponse> {

    init {
        addParameter("placeId", searchLocation.id)
        // The caller-supplied session token is sent unchanged alongside the place id.
        addParameter("sessionToken", sessionToken)
    }

    override fun call(): PlaceDetailsResponse = sendAndReadResponse()
}
