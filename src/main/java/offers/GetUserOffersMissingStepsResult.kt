/*
 * Result of fetching user offers when payment registration steps are missing.
 */
package offers

import com.cytadex.payment.registration.PaymentRegistrationInstructions

class GetUserOffersMissingStepsResult(val instructions: PaymentRegistrationInstructions) : GetOffersResult
