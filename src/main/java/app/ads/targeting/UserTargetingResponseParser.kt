/*
 * Converts a targeting response into UserAdsTargetingData, which the request reads from
 * adsTargetingData after the reply is parsed.
 */
package app.ads.targeting

import com.cytadex.app.useraccount.manager.profile.UserAdsTargetingData
import com.telmezo.cytadex.protocol.users.MVUserTargetingResponse
import app.request.ThriftRequest

class UserTargetingResponseParser :
    ThriftRequest<UserTargetingRequest, MVUserTargetingResponse>(MVUserTargetingResponse::class.java) {

    /**
     * Stays null until onResponse runs, and is set back to null when a response has no targeting.
     */
    var adsTargetingData: UserAdsTargetingData? = null

    override fun onResponse(request: UserTargetingRequest, response: MVUserTargetingResponse) {
        adsTargetingData = if (response.isSetAdsTargeting()) {
            response.adsTargeting.run {
                // Each map is null when its field is unset; with duplicate keys associate keeps
                // the last entry, so tags a→[x] then a→[y] give a→[y].
                UserAdsTargetingData(
                    if (isSetUserTags()) userTags?.associate { it.key to it.values } else null,
                    if (isSetCustomUserProperty()) customUserProperty?.associate { it.key to it.value } else null
                )
            }
        } else null
    }
}
