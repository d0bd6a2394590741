package offers

/**
 * What the server answers to a claim: the claimed offer ([ClaimOfferOfferResult]) or the payment
 * registration steps still missing ([ClaimOfferMissingStepsResult]).
 */
sealed interface ClaimOfferResult
