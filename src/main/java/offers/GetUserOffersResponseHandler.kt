/*
 * Turns a get-user-offers reply into a GetOffersResult stored in result. The reply is a union
 * holding either a list of offers or missing payment registration steps. The branch is chosen by
 * isOffers, the union's set field is checked against it, and then either each offer is mapped
 * through OfferMapper or the steps are decoded by PaymentRegistrationDecoder.
 */
package offers

import app.request.ThriftRequest
import com.cytadex.app.offers.Offer
import com.telmezo.cytadex.protocol.economy_engine.MVGetUserOffersResponse
import com.telmezo.cytadex.protocol.economy_engine.MVOffers
import com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationSteps
import payment.PaymentRegistrationDecoder

class GetUserOffersResponseHandler : ThriftRequest<GetUserOffersRequest, GetUserOffersResponseHandler, MVGetUserOffersResponse>(MVGetUserOffersResponse::class.java) {

    /**
     * Assigned only at the end of onResponse; reading it before that, or after a thrown mismatch,
     * raises UninitializedPropertyAccessException.
     */
    lateinit var result: GetOffersResult

    override fun onResponse(request: GetUserOffersRequest, response: MVGetUserOffersResponse) {
        
        val getOffersResult: GetOffersResult
        
        if (response.isOffers()) {
            if (response.getSetField() != MVGetUserOffersResponse._Fields.OFFERS) {
                // The field name for the error message is looked up through getFieldDesc rather
                // than read from the enum value.
                val fieldName = MVGetUserOffersResponse.getFieldDesc(response.getSetField() as MVGetUserOffersResponse._Fields).name
                throw RuntimeException("Cannot get field 'offers' because union is currently set to $fieldName")
            }
            val offersObj = response.getFieldValue() as MVOffers
            val offersList = offersObj.offers
            
            // Sized to the list up front; the mapped offers keep the server's order, and an empty
            // list gives an empty result.
            val mappedOffers = ArrayList<Offer>(offersList.size)
            val offersIterator = offersList.iterator()
            while (offersIterator.hasNext()) {
                mappedOffers.add(OfferMapper.toOffer(offersIterator.next()))
            }
            
            getOffersResult = GetUserOffersListResult(mappedOffers)
        } else {
            // If isOffers is false, missingSteps is expected; any other set field raises
            // RuntimeException.
            if (response.getSetField() != MVGetUserOffersResponse._Fields.MISSING_STEPS) {
                val fieldName = MVGetUserOffersResponse.getFieldDesc(response.getSetField() as MVGetUserOffersResponse._Fields).name
                throw RuntimeException("Cannot get field 'missingSteps' because union is currently set to $fieldName")
            }
            val stepsObj = response.getFieldValue() as MVMissingPaymentRegistrationSteps
            val decoded = PaymentRegistrationDecoder.toRegistrationInstructions(stepsObj)
            getOffersResult = GetUserOffersMissingStepsResult(decoded)
        }
        
        this.result = getOffersResult
    }
}
