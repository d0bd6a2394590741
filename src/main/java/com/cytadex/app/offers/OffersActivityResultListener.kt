/*
 * Consumes the pending offer that claimOfferCoroutine stored on missing steps. On RESULT_OK it
 * claims that offer again. It refetches offers when the let expression is null, which covers
 * having no pending offer.
 */
package com.cytadex.app.offers

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class OffersActivityResultListener(
    val activity: OffersActivity
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val args = activity.viewModel.offersState.get<Offer>("pending_offer")
        // Cleared before the result code is checked, so any result, including a cancellation,
        // drops the pending offer.
        activity.viewModel.offersState["pending_offer"] = null
        if (result.resultCode == Activity.RESULT_OK) {
            args?.let {
                activity.claimOffer(it)
            }?: activity.viewModel.apply {
                activity.viewModel.viewModelScope.launch {
                    fetchOffersCoroutine()
                }
            }
        }
    }
}
