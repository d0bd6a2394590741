/*
 * Parses the remove-contact response into the updated contacts, using the same mapper as the
 * get-contacts flow.
 */
package payment.accountcontacts

import app.payment.phone.PaymentAccountContacts
import app.request.ThriftRequest
import com.telmezo.cytadex.protocol.paymentaccountcontacts.MVPaymentAccountRemoveContactResponse

class RemovePaymentAccountContactResponseParser : ThriftRequest<RemovePaymentAccountContactRequest, RemovePaymentAccountContactResponseParser, MVPaymentAccountRemoveContactResponse>(MVPaymentAccountRemoveContactResponse::class.java) {

    /**
     * Reading this before onResponse has run throws UninitializedPropertyAccessException. The
     * response's contacts are converted with no presence check.
     */
    lateinit var contacts: PaymentAccountContacts

    override fun onResponse(request: RemovePaymentAccountContactRequest, response: MVPaymentAccountRemoveContactResponse) {
        contacts = PaymentAccountContactMapper.convertContacts(response.contacts)
    }
}
