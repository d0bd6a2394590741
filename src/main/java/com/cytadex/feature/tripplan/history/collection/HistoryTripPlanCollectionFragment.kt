package com.cytadex.feature.tripplan.history.collection

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.cytadex.feature.tripplan.history.HistoryTripPlanActivity

/**
 * The trip plans searched lately, on the home screen. A click opens the stored plan in
 * [HistoryTripPlanActivity]; "remove" deletes it from the history.
 */
class HistoryTripPlanCollectionFragment : Hilt_HistoryTripPlanCollectionFragment() {

    private val viewModel by viewModels<HistoryTripPlanCollectionViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = cytadexContent {
        HistoryTripPlanCollectionScreen(viewModel, ::onUiEvent)
    }

    private fun onUiEvent(event: HistoryTripPlanCollectionEvent) {
        when (event) {
            // HistoryTripPlanViewModel reads the id from its SavedStateHandle under this key.
            is HistoryTripPlanCollectionEvent.ItemClick -> startActivity(
                Intent(requireContext(), HistoryTripPlanActivity::class.java)
                    .putExtra("historyTripPlanId", event.historyTripPlanId)
            )
            is HistoryTripPlanCollectionEvent.ItemRemoveClick -> viewModel.removeHistoryTripPlan(event.historyTripPlanId)
        }
    }
}
