package payment.accountcontacts

import app.request.RequestBase
import com.cytadex.request.RequestContext
import com.telmezo.cytadex.protocol.paymentaccountcontacts.MVPaymentAccountRemoveContactRequest

/**
 * Binds the remove-contact protocol request to its parser. The server and API path ids, secured
 * flag and response class pass unchanged to RequestBase.
 */
class RemovePaymentAccountContactRequest(context: RequestContext,
                                         serverPathResId: Int,
                                         apiPathResId: Int,
                                         secured: Boolean,
                                         responseClass: Class<RemovePaymentAccountContactResponseParser>
) : RequestBase<RemovePaymentAccountContactRequest, RemovePaymentAccountContactResponseParser, MVPaymentAccountRemoveContactRequest>(context, serverPathResId, apiPathResId, secured, responseClass)
