/*
 * Builds the search-server request that turns a search result's place id into a location. It sends
 * the place id and an api key as parameters, and LocationForPlaceResponse parses the reply.
 */
package app.request

import com.cytadex.CytadexApplication
import com.cytadex.app.AppContextWrapper
import app.callbacks4.SearchRequest
import app.resources4.StringResources
import com.cytadex.request.RequestContext
import java.util.concurrent.Callable

/**
 * Gets external location details using its place id.
 */
class LocationForPlaceRequest(requestContext: RequestContext, val searchLocation: SearchRequest) : ApiRequest<LocationForPlaceRequest, LocationForPlaceResponse>(requestContext,
    StringResources.server_path_search_server_url, StringResources.api_path_location_for_place_id, false, LocationForPlaceResponse::class.java), Callable<LocationForPlaceResponse> {

    init {
        addParameter("placeId", searchLocation.id)

        // The apiKey parameter takes the environment manager's analyticsKey, reached through the
        // request context's Android context.
        val environmentManager = AppContextWrapper.fromContext(requestContext.context, CytadexApplication::class.java).environmentManager
        addParameter("apiKey", environmentManager.analyticsKey)
    }

    /**
     * Sends synchronously on the calling thread and returns the parsed response.
     */
    override fun call(): LocationForPlaceResponse = sendAndReadResponse()
}
