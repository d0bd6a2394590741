package app.dispatch3

import app.request.ApiRequest
import app.request.ThriftRequest
import com.cytadex.commons.request.BadResponseException
import com.cytadex.payment.registration.PaymentRegistrationInstructions
import com.telmezo.cytadex.protocol.ticketingV2.MVGetInterCityTicketingAccountInformationResponse
import payment.PaymentRegistrationDecoder

/**
 * A response fills only one of the two fields. The other stays null.
 */
class InterCityAccountInfoResponseHandler : ThriftRequest<InterCityAccountInfoRequest, InterCityAccountInfoResponseHandler, MVGetInterCityTicketingAccountInformationResponse>(
    MVGetInterCityTicketingAccountInformationResponse::class.java
) {

    var accountJsonPayload: String? = null
    var registrationInstructions: PaymentRegistrationInstructions? = null

    override fun onResponse(request: InterCityAccountInfoRequest, response: MVGetInterCityTicketingAccountInformationResponse) {
        val accountInfo = response.accountInformation
        // Account data wins when both are present. Missing steps are read only when account data
        // is absent.
        if (accountInfo.isSetAccountData()) {
            this.accountJsonPayload = accountInfo.getAccountData().accountJsonPayload
        } else if (accountInfo.isSetMissingSteps()) {
            this.registrationInstructions = PaymentRegistrationDecoder.toRegistrationInstructions(accountInfo.getMissingSteps())
        } else {
            // A response with neither branch set is rejected instead of leaving both fields null.
            throw BadResponseException("Response is not account information or missing steps!")
        }
    }
}
