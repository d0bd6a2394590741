/*
 * Builds the client request for an interstitial ad. The base SdkRequest gets the response class
 * and the resource ids for the server and API path, and init fills protocolRequest from config.
 */
package app.ads3

import android.content.Context
import app.protocol.mapping.AdTargetingMapper
import app.protocol.mapping.SdkRequest
import app.resource.StringResourceIds
import com.cytadex.ads.interstitial.InterstitialAdConfig
import com.telmezo.cytadex.protocol.directsales.MVGetInterstitialAdRequest

/**
 * A client side request object for a get interstitial ads request.
 */
class InterstitialAdRequest(context: Context, val config: InterstitialAdConfig) :
    SdkRequest<
            InterstitialAdRequest,
            InterstitialAdResponse,
            MVGetInterstitialAdRequest>(
        context,
        InterstitialAdResponse::class.java,
        StringResourceIds.server_path_app_server_url,
        StringResourceIds.api_path_ads_get_interstitial
    ) {
    init {
        protocolRequest = MVGetInterstitialAdRequest(
            config.adUnitId,
            AdTargetingMapper.toProtocol(config.targeting)
        ).apply {
            // The consent payload is set after construction, so it goes along with the ad unit id
            // and the mapped targeting.
            consentPayload = config.consentPayload
        }
    }
}
