package payment.accountcontacts

import app.request.RequestBase
import com.cytadex.request.RequestContext
import com.telmezo.cytadex.protocol.paymentaccountcontacts.MVPaymentAccountResendLinkRequest

/**
 * Binds the resend-link protocol request to its parser. The server and API path ids, secured
 * flag and response class pass unchanged to RequestBase.
 */
class ResendPaymentAccountLinkRequest(context: RequestContext,
                                      serverPathResId: Int,
                                      apiPathResId: Int,
                                      secured: Boolean,
                                      responseClass: Class<ResendPaymentAccountLinkResponseParser>
) : RequestBase<ResendPaymentAccountLinkRequest, ResendPaymentAccountLinkResponseParser, MVPaymentAccountResendLinkRequest>(context, serverPathResId, apiPathResId, secured, responseClass)
