/*
 * Fetches the user's ad targeting data: calling the request sends it through ApiRequest, and
 * UserTargetingResponseParser turns the reply into a UserAdsTargetingData.
 */
package app.ads.targeting

import com.cytadex.app.useraccount.manager.profile.UserAdsTargetingData
import com.cytadex.commons.request.ServerException
import com.cytadex.request.RequestContext
import app.request.ApiRequest
import java.io.IOException
import java.util.concurrent.Callable

/**
 * User targeting request
 */
class UserTargetingRequest(
    context: RequestContext,
    priority: Int,
    useCache: Boolean,
    responseClass: Class<*>,
) : ApiRequest<UserTargetingRequest, UserTargetingResponseParser>(context, priority, useCache, responseClass), Callable<UserAdsTargetingData?> {
    
    /**
     * Returns null when the response carried no targeting data, and passes server and I/O
     * exceptions on to the caller.
     */
    @Throws(ServerException::class, IOException::class)
    override fun call(): UserAdsTargetingData? = sendAndReadResponse().adsTargetingData

}
