package payment.accountcontacts

import app.request.RequestBase
import com.cytadex.request.RequestContext
import com.telmezo.cytadex.protocol.paymentaccountcontacts.MVPaymentAccountResendLinkRequest

/**
 * Binds the resend-link protocol request to its parser. Method, timeout and cancel flag pass
 * unchanged to RequestBase.
 */
class ResendPaymentAccountLinkRequest(context: RequestContext,
                                      method: Int,
                                      timeout: Int,
                                      cancelable: Boolean,
                                      responseClass: Class<ResendPaymentAccountLinkResponseParser>
) : RequestBase<ResendPaymentAccountLinkRequest, ResendPaymentAccountLinkResponseParser, MVPaymentAccountResendLinkRequest>(context, method, timeout, cancelable, responseClass)
