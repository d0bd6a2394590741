package com.cytadex.app.offers

import offers.ClaimOfferMissingStepsResult
import offers.ClaimOfferOfferResult
import offers.ClaimOfferResult

/**
 * Sends a request to claim the given [offer] and updates the offers list
 * with the updated offer information if claimed successfully.
 *
 * @param offer The offer to be claimed.
 * @return The result of the claim operation, which can be either a successful claim
 * or a missing steps result, in which case the offer is kept as the pending offer.
 */
internal suspend fun OffersViewModel.claimOfferCoroutine(offer: Offer): ClaimOfferResult {
    // The result is returned to the caller unchanged, whichever branch runs.
    val result = sendClaimOfferRequest(offer).result
    when (result) {
        is ClaimOfferOfferResult -> {
            // Replace the claimed offer in the current offers list
            val claimedOffer = result.offer
            // If offers are not loaded yet this list is empty, so a successful claim then
            // publishes an empty OffersLoaded.
            val allOffers = (claimState.value as? OffersLoaded)?.offers ?: emptyList()
            // Only the entry with a matching id is swapped; order and size stay the same.
            val offers = ArrayList(allOffers.map { if (it.id == claimedOffer.id) claimedOffer else it })
            offersStateFlow.value = OffersLoaded(offers)
        }
        is ClaimOfferMissingStepsResult -> {
            offersState["pending_offer"] = offer
        }
    }
    return result
}
