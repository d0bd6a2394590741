/*
 * Holds the main user price and the anonymous price from a price reply. onResponse converts both
 * with ActivationMapper on every reply, replacing any values from an earlier one.
 */
package app.mot.activation

import app.request.ApiRequest
import app.request.ThriftRequest
import com.cytadex.app.mot.model.MotActivationPrice
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetPriceResponse
import org.apache.thrift.TBase

class PriceResponse : ThriftRequest<PriceRequest, PriceResponse, MVPTBGetPriceResponse>(MVPTBGetPriceResponse::class.java) {

    var mainUserPrice: MotActivationPrice? = null
    var anonymousPrice: MotActivationPrice? = null

    override fun onResponse(request: PriceRequest, base: MVPTBGetPriceResponse) {
        request as PriceRequest
        base as MVPTBGetPriceResponse

        mainUserPrice = ActivationMapper.toActivationPrice(base.mainUserPrice)
        anonymousPrice = ActivationMapper.toActivationPrice(base.anonymousPrice)
    }
}
