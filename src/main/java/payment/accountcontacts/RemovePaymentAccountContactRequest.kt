package payment.accountcontacts

import app.request.RequestBase
import com.cytadex.request.RequestContext
import com.telmezo.cytadex.protocol.paymentaccountcontacts.MVPaymentAccountRemoveContactRequest

/**
 * Binds the remove-contact protocol request to its parser. Method, timeout and cancel flag pass
 * unchanged to RequestBase.
 */
class RemovePaymentAccountContactRequest(context: RequestContext,
                                         method: Int,
                                         timeout: Int,
                                         cancelable: Boolean,
                                         responseClass: Class<RemovePaymentAccountContactResponseParser>
) : RequestBase<RemovePaymentAccountContactRequest, RemovePaymentAccountContactResponseParser, MVPaymentAccountRemoveContactRequest>(context, method, timeout, cancelable, responseClass)
