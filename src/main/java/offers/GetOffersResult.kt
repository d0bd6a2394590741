package offers

/**
 * What the server answers to the user's offers request: the offers ([GetUserOffersListResult]) or
 * the payment registration steps still missing ([GetUserOffersMissingStepsResult]).
 */
sealed interface GetOffersResult
