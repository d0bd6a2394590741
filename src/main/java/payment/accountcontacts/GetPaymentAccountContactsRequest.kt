package payment.accountcontacts

import app.request.RequestBase
import com.cytadex.request.RequestContext
import com.telmezo.cytadex.protocol.paymentaccountcontacts.MVPaymentAccountGetContactsRequest

/**
 * Binds the get-contacts protocol request to GetPaymentAccountContactsResponseParser. All
 * transport settings pass straight to RequestBase.
 */
class GetPaymentAccountContactsRequest(context: RequestContext,
                                       method: Int,
                                       timeout: Int,
                                       cancelable: Boolean,
                                       responseClass: Class<GetPaymentAccountContactsResponseParser>
) : RequestBase<GetPaymentAccountContactsRequest, GetPaymentAccountContactsResponseParser, MVPaymentAccountGetContactsRequest>(context, method, timeout, cancelable, responseClass)
