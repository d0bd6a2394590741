/*
 * Parses the contact prices reply into a list that pairs each payment contact with its activation
 * price. onResponse rejects a reply whose contact prices field is unset. It then converts each
 * entry's contact and, when present, its price, keeping the server's order.
 */
package app.mot.activation

import app.request.ApiRequest
import app.request.ThriftRequest
import com.cytadex.app.mot.model.MotActivationPrice
import com.cytadex.app.mot.model.PaymentContactActivationPrice
import com.cytadex.commons.request.BadResponseException
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetContactsPricesResponse
import org.apache.thrift.TBase
import payment.accountcontacts.PaymentAccountContactMapper
import java.util.ArrayList

class ContactsPricesResponse : ThriftRequest<ContactsPricesRequest, ContactsPricesResponse, MVPTBGetContactsPricesResponse>(MVPTBGetContactsPricesResponse::class.java) {

    var contactPrices: ArrayList<PaymentContactActivationPrice>? = null

    override fun onResponse(request: ContactsPricesRequest, response: MVPTBGetContactsPricesResponse) {

        // An unset field fails the whole response with BadResponseException, while a set but empty
        // list yields an empty result.
        if (!response.isSetContactPrices) {
            throw BadResponseException("Missing contact prices")
        }

        val thriftContactPrices = response.contactPrices
        var activationContactPrices = ArrayList<PaymentContactActivationPrice>(thriftContactPrices.size)

        for (contactPrice in thriftContactPrices) {
            val contact = PaymentAccountContactMapper.convertContact(contactPrice.contact)

            // The price stays null when an entry has no activation price, so consumers of
            // contactPrices must handle contacts without a price.
            var price: MotActivationPrice? = null
            if (contactPrice.isSetActivationPrice) {
                price = ActivationMapper.toActivationPrice(contactPrice.activationPrice)
            }

            activationContactPrices.add(PaymentContactActivationPrice(contact, price))
        }

        // Assigned only after every entry has converted, so an exception during conversion leaves
        // the previous value untouched.
        this.contactPrices = activationContactPrices
    }

}
