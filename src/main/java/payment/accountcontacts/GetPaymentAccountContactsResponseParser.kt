/*
 * Turns a get-contacts protocol response into app models by filling two nullable fields that
 * callers read after onResponse runs. Missing registration steps go through
 * PaymentRegistrationDecoder and contacts through PaymentAccountContactMapper. Each is decoded
 * only when its flag reports it present, so either, both or neither may end up set.
 */
package payment.accountcontacts

import app.payment.phone.PaymentAccountContacts
import app.request.ThriftRequest
import payment.PaymentRegistrationDecoder
import com.cytadex.payment.registration.PaymentRegistrationInstructions
import com.telmezo.cytadex.protocol.paymentaccountcontacts.MVPaymentAccountGetContactsResponse

class GetPaymentAccountContactsResponseParser : ThriftRequest<GetPaymentAccountContactsRequest, GetPaymentAccountContactsResponseParser, MVPaymentAccountGetContactsResponse>(MVPaymentAccountGetContactsResponse::class.java) {

    @JvmField
    var registrationInstructions: PaymentRegistrationInstructions? = null

    @JvmField
    var contacts: PaymentAccountContacts? = null

    override fun onResponse(request: GetPaymentAccountContactsRequest, response: MVPaymentAccountGetContactsResponse) {
        if (response.isMissingSteps) {
            registrationInstructions = PaymentRegistrationDecoder.toRegistrationInstructions(response.missingSteps)
        }

        if (response.isContacts) {
            contacts = PaymentAccountContactMapper.convertContacts(response.contacts)
        }
    }
}
