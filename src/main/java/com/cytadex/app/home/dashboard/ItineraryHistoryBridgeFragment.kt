package com.cytadex.app.home.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cytadex.CytadexActivity
import com.cytadex.CytadexFragment2
import com.cytadex.app.R
import com.cytadex.feature.tripplan.history.collection.HistoryTripPlanCollectionFragment
import app.converters.ConfigKeys
import config.AppConfiguration

/**
 * Bridge fragment to load ItineraryHistorySection or [HistoryTripPlanCollectionFragment]
 */
class ItineraryHistoryBridgeFragment :
    CytadexFragment2<CytadexActivity>(CytadexActivity::class.java) {
    override fun initPresenter(view: View) {
        // Readable here because "CONFIGURATION" is listed in getConfigurationKeys.
        val config: AppConfiguration = appDataParts.get<AppConfiguration>("CONFIGURATION")!!
        val streamTrips: Boolean = config.get(ConfigKeys.TRIP_PLAN_HISTORY_ENABLED)
        val transaction = childFragmentManager.beginTransaction()
        // TRIP_PLAN_HISTORY_ENABLED picks which history UI fills R.id.container. The choice is
        // made each time the view is ready. ItineraryHistorySection is in no source, so without
        // TRIP_PLAN_HISTORY_ENABLED the section stays empty.
        val fragment = if (streamTrips) HistoryTripPlanCollectionFragment()
        else return

        transaction.replace(
            R.id.container,
            fragment, null
        )
        transaction.commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.itinerary_history_section_bridge, container, false)
    }

    override fun getConfigurationKeys(): Set<String> {
        // Must include every key this fragment reads through appDataParts.
        return setOf("CONFIGURATION")
    }
}
