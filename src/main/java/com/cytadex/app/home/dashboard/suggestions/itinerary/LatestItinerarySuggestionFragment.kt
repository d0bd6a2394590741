/*
 * Latest-route version of the suggestion card: it takes its params from the fragment arguments and
 * shows the holder's latest itinerary. It adds an info dialog button and a tooltip.
 * loadLatestItinerary runs both when the fragment view is ready and on every start. It returns
 * early until the fragment is ready and app data is loaded.
 */
package com.cytadex.app.home.dashboard.suggestions.itinerary

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.google.android.material.card.MaterialCardView
import com.cytadex.app.StringResourceIds
import com.cytadex.app.ViewIds
import com.cytadex.genies.Genie
import app.itinerary.ItineraryHolder
import tooltips.GenieTooltip

class LatestItinerarySuggestionFragment : ItinerarySuggestionFragment() {
    private val params by lazy {
        // Read once from the "params" argument; a missing argument throws when the value is first
        // used.
        requireArguments().getParcelable<ItineraryFragmentParams>("params")!!
    }

    override fun getAppDataParts(): MutableSet<String> {
        // Adds the itinerary holder to the parent's parts so loadLatestItinerary can read it.
        return super.getAppDataParts().apply { add("LATEST_ITINERARY_CONTROLLER") }
    }

    override val itineraryParams: ItineraryFragmentParams
        get() = params

    override fun onFragmentViewReady(view: View) {
        loadLatestItinerary()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(ViewIds.more_info).apply {
            visibility = View.VISIBLE
            setOnClickListener {
                SuggestionPageDialog.showDialog(requireCytadexActivity(), StringResourceIds.suggested_routes_latest_route_alert_title, StringResourceIds.suggested_routes_latest_route_alert_body, "suggestions_data_type_route", "suggestion_latest_route"
                )
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Reloads on each start, so a newer latest itinerary replaces the one shown before.
        loadLatestItinerary()
    }

    override fun onResume() {
        super.onResume()

        val fragmentView = view ?: return
        val anchorView = fragmentView.findViewById<MaterialCardView>(ViewIds.card_view)
        val genie = Genie.PERSONALIZED_SUGGESTIONS_LATEST_ROUTE
        // Tooltip anchored to the card, with zero offsets.
        GenieTooltip.show(genie,anchorView, requireCytadexActivity(), 0, 0)
    }

    private fun loadLatestItinerary() {
        // Without this guard the getAppDataPart read below could run before the data is loaded.
        if (!isReady || !appDataManager.isLoaded) {
            return
        }

        (appDataManager.getAppDataPart("LATEST_ITINERARY_CONTROLLER") as ItineraryHolder).latestItem?.itinerary
            ?.also(::showItinerary) ?: showErrorMessage()
    }
}
