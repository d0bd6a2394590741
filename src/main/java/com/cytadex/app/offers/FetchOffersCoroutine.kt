/*
 * Publishes Loading, sends the offers request, then replaces Loading with exactly one outcome
 * state: NotRegistered, EmptyOffers, OffersLoaded or FatalError.
 */
package com.cytadex.app.offers

import offers.GetUserOffersListResult
import offers.GetUserOffersMissingStepsResult

/**
 * Updates the offers state flow with the user's offers from the server.
 */
internal suspend fun OffersViewModel.fetchOffersCoroutine() {
    offersStateFlow.value = Loading

    // Only the request is wrapped, so an exception it throws becomes FatalError instead of
    // propagating to the caller.
    runCatching {
        sendGetOffersRequest()
    }.onSuccess {
        offersStateFlow.value = when (val result = it.result) {
            is GetUserOffersMissingStepsResult -> {
                NotRegistered(instructions = result.instructions)
            }
            is GetUserOffersListResult -> {
                val offers = result.offers
                // Zero offers yield EmptyOffers rather than an empty OffersLoaded.
                if (offers.isEmpty()) {
                    EmptyOffers
                } else {
                    OffersLoaded(offers)
                }
            }
        }
    }.onFailure { throwable ->
        offersStateFlow.value = FatalError(throwable)
    }
}
