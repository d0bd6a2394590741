/*
 * Result of claiming an offer when payment registration steps are still missing.
 */
package offers

import com.cytadex.payment.registration.PaymentRegistrationInstructions

class ClaimOfferMissingStepsResult(val instructions: PaymentRegistrationInstructions) : ClaimOfferResult
