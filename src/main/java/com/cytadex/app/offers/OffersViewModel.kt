/*
 * Holds the offers screen state and runs its two server calls, fetching the user's offers and
 * claiming one, in viewModelScope, so both are cancelled when the view model is cleared.
 * claimState is a read-only view of offersStateFlow, which starts at Loading. A fetch builds a
 * GetUserOffersRequest on the IO dispatcher. A claim builds a ClaimOfferRequest whose thrift body
 * carries the offer's payment context and id.
 */
package com.cytadex.app.offers

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import com.cytadex.app.StringResourceIds
import com.cytadex.commons.request.execute
import com.cytadex.extension.requestContext2
import com.telmezo.cytadex.protocol.economy_engine.MVClaimOfferRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import offers.ClaimOfferRequest
import offers.ClaimOfferResponseHandler
import offers.GetUserOffersRequest
import offers.GetUserOffersResponseHandler
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OffersViewModel(application: Application, val offersState: SavedStateHandle) :
    AndroidViewModel(application) {

    /**
     * This is internal so that code in the same module can push new states, while callers outside
     * the module only see claimState.
     */
    internal val offersStateFlow = MutableStateFlow<OffersListener>(Loading)

    val claimState: StateFlow<OffersListener> = offersStateFlow

    /** Fetches the user's offers again; [claimState] goes through Loading to the answer. */
    fun fetchOffers(): Job = viewModelScope.launch { fetchOffersCoroutine() }

    /** Claims [offer]; the job ends when the claim's answer is handled. */
    fun claimOffer(offer: Offer): Job = viewModelScope.launch { claimOfferCoroutine(offer) }

    /**
     * withContext(Dispatchers.IO) runs the request build and execute on the IO pool, and the
     * lambda's last value, execute's result, is returned.
     */
    private suspend fun sendGetOffersRequest() = withContext(Dispatchers.IO) {
        val application = getApplication<Application>()
        GetUserOffersRequest(
            application.requestContext2,
            StringResourceIds.server_path_app_server_secured_url,
            StringResourceIds.api_path_get_offers,
            false,
            GetUserOffersResponseHandler::class.java,
        ).execute()
    }

    /**
     * Like the offers request, this runs off the caller's thread (execute's IO dispatcher). The
     * offer's content must be OfferContentClaim, otherwise the cast throws.
     */
    internal suspend fun sendClaimOfferRequest(offer: Offer) = run {
        val application = getApplication<Application>()
        val paymentContext = (offer.content as OfferContentClaim).paymentContext
        val offerId = offer.id

        ClaimOfferRequest(
            application.requestContext2,
            StringResourceIds.server_path_app_server_secured_url,
            StringResourceIds.api_path_claim_offer,
            true,
            ClaimOfferResponseHandler::class.java,
        ).apply {
            // thriftRequest is set inside apply, before execute runs, so the request goes out with
            // its payment context and offer id.
            thriftRequest = MVClaimOfferRequest(paymentContext, offerId)
        }.let { execute(it) }
    }
}
