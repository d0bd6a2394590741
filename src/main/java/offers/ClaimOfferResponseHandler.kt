/*
 * Turns a claim-offer reply into a ClaimOfferResult stored in result. The reply is a union holding
 * either the claimed offer or missing payment registration steps. onResponse picks the branch with
 * isSetClaimedOffer, checks that the union's set field matches, then maps the value through
 * OfferMapper or PaymentRegistrationDecoder.
 */
package offers

import app.request.ThriftRequest
import com.cytadex.app.offers.Offer
import com.telmezo.cytadex.protocol.economy_engine.MVClaimOfferResponse
import com.telmezo.cytadex.protocol.economy_engine.MVOffer
import com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationSteps
import payment.PaymentRegistrationDecoder

class ClaimOfferResponseHandler : ThriftRequest<ClaimOfferRequest, ClaimOfferResponseHandler, MVClaimOfferResponse>(MVClaimOfferResponse::class.java) {

    /**
     * Assigned only at the end of onResponse; reading it before that, or after onResponse threw,
     * raises UninitializedPropertyAccessException.
     */
    lateinit var result: ClaimOfferResult

    override fun onResponse(request: ClaimOfferRequest, response: MVClaimOfferResponse) {
        
        val claimOfferResult: ClaimOfferResult
        
        if (response.isSetClaimedOffer()) {
            if (response.getSetField() != MVClaimOfferResponse._Fields.CLAIMED_OFFER) {
                val fieldName = response.getSetField().fieldName
                throw RuntimeException("Cannot get field 'claimedOffer' because union is currently set to $fieldName")
            }
            // getFieldValue is untyped; this cast relies on the set-field check above.
            val offerObj = response.getFieldValue() as MVOffer
            val toOffer: Offer = OfferMapper.toOffer(offerObj)
            claimOfferResult = ClaimOfferOfferResult(toOffer)
        } else {
            // If claimedOffer is not set, missingSteps is expected; any other set field raises
            // RuntimeException naming that field.
            if (response.getSetField() != MVClaimOfferResponse._Fields.MISSING_STEPS) {
                val fieldName = response.getSetField().fieldName
                throw RuntimeException("Cannot get field 'missingSteps' because union is currently set to $fieldName")
            }
            val stepsObj = response.getFieldValue() as MVMissingPaymentRegistrationSteps
            val decoded = PaymentRegistrationDecoder.toRegistrationInstructions(stepsObj)
            claimOfferResult = ClaimOfferMissingStepsResult(decoded)
        }
        
        this.result = claimOfferResult
    }
}
