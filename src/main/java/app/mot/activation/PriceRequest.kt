/*
 * Secured request for activation prices. It targets the secured app server path with the price API
 * path and parses replies into PriceResponse. The init block builds the Thrift body from the
 * GetPricesIntent converted with toMvGetPricesIntent.
 */
package app.mot.activation

import app.request.RequestBase
import com.cytadex.app.StringResourceIds
import com.cytadex.app.mot.model.GetPricesIntent
import com.cytadex.app.mot.model.toMvGetPricesIntent
import com.cytadex.request.RequestContext
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetPriceRequest

class PriceRequest(
    context: RequestContext,
    intent: GetPricesIntent
) : RequestBase<PriceRequest, PriceResponse, MVPTBGetPriceRequest>(
    context,
    StringResourceIds.server_path_app_server_secured_url,
    StringResourceIds.api_path_get_price,
    true,
    PriceResponse::class.java
) {

    init {
        thriftRequest = MVPTBGetPriceRequest(intent.toMvGetPricesIntent())
    }
}
