/*
 * Declares the get-contacts request, tying the MVPaymentAccountGetContactsRequest protocol type to
 * GetPaymentAccountContactsResponseParser as its parser. The server and API path ids, secured flag
 * and response class go unchanged to RequestBase.
 */
package payment.accountcontacts

import app.request.RequestBase
import com.cytadex.request.RequestContext
import com.telmezo.cytadex.protocol.paymentaccountcontacts.MVPaymentAccountGetContactsRequest

class GetPaymentAccountContactsRequest(context: RequestContext,
                                       serverPathResId: Int,
                                       apiPathResId: Int,
                                       secured: Boolean,
                                       responseClass: Class<GetPaymentAccountContactsResponseParser>
) : RequestBase<GetPaymentAccountContactsRequest, GetPaymentAccountContactsResponseParser, MVPaymentAccountGetContactsRequest>(context, serverPathResId, apiPathResId, secured, responseClass)
