/*
 * Declares the resend-link response, which carries no data of its own.
 */
package payment.accountcontacts

import app.request.RequestResponse

class ResendPaymentAccountLinkResponseParser : RequestResponse<ResendPaymentAccountLinkRequest, ResendPaymentAccountLinkResponseParser>()
