/*
 * Shows one compact card for the latest itinerary inside a pager parent. It reads the itinerary,
 * source and index from its arguments and records a "content shown" analytics event on each start.
 * It wires the info, trip-on-map, dismiss and card buttons. While the view is alive, it swaps the
 * metadata text for live leg information from the view model's real-time flow. Navigation,
 * dismissal and itinerary selection are delegated to the parent, which must be a
 * LatestItinerariesPagerFragment.
 */
package com.cytadex.app.home.dashboard.suggestions.itinerary

import analytics.flow2.AnalyticsRecorderProvider
import analytics.LifecycleAnalyticsTracker
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.cytadex.app.R
import com.cytadex.app.actions.tripOnMap.TripOnMapEntryPointHelper
import com.cytadex.app.actions.tripOnMap.TripOnMapStopLegsProvider
import com.cytadex.commons.extension.getParcelableCompat
import com.cytadex.core.analytics.extension.lazyAnalyticsRecorder
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.extension.collectWithLifecycle
import com.cytadex.itinerary.model.Itinerary
import app.resources4.SimpleFragment
import app.converters2.ItineraryUtils
import legs.LegInformationHelper
import kotlin.LazyThreadSafetyMode

public class LatestItineraryCompactFragment : SimpleFragment(R.layout.latest_itinerary_compact_fragment),
    AnalyticsRecorderProvider {

    private val analyticsProvider: Lazy<AnalyticsRecorderProvider> = lazyAnalyticsRecorder()

    private val viewModel by viewModels<LatestItineraryCompactCardViewModel>()

    /**
     * The lazy reads fail with a hint to use newInstance when the arguments are missing. NONE is
     * enough because they are only touched on the main thread.
     */
    private val itinerary by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelableCompat("itinerary", Itinerary::class.java)
            ?: error("Have you used ${LatestItineraryCompactFragment::class.java.simpleName} newInstance(...)?")
    }
    private val source by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("source") ?: error("Have you used ${LatestItineraryCompactFragment::class.java.simpleName} newInstance(...)?")
    }
    private val index by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt("index")
            ?: error("Have you used ${LatestItineraryCompactFragment::class.java.simpleName} newInstance(...)?")
    }

    override fun getAnalyticsRecorder(): LifecycleAnalyticsTracker {
        return analyticsProvider.value.analyticsRecorder
    }

    /**
     * Fires on every start, not once per creation. Distance is measured from the first leg's
     * origin to the last leg's destination and sent as a string.
     */
    override fun onStart() {
        super.onStart()
        analyticsRecorder.record(
            AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN).apply {
                put(AnalyticsAttributeKey.TYPE, "suggestions_data_type_route")
                put(AnalyticsAttributeKey.SOURCE, "suggestion_latest_route")
                put(AnalyticsAttributeKey.DISTANCE, itinerary.firstLeg.origin.location.distanceTo(itinerary.lastLeg.destination).toString())
                putInt(AnalyticsAttributeKey.SELECTED_INDEX, index)
            }.build()
        )
    }


    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.apply {
            findViewById<ImageButton>(R.id.more_info).setOnClickListener {
                ContextThemeWrapper(context, R.style.ResourcesV2)
                    .showSimpleTextInformationDialog(
                        title = getString(R.string.resources_information_dialog_title),
                        description = getString(R.string.real_time_dialog_description),
                        iconId = R.drawable.ic_info,
                        onDone = null
                    )
            }
            // The fields below start with static text: the destination title and the scheduled
            // departure time.
            findViewById<TextView>(R.id.destination).text = getString(R.string.to_specific_destination_capitalized, itinerary.lastLeg.destination.title)
            findViewById<TextView>(R.id.metadata).text = getString(R.string.suggested_routes_departure_time, ItineraryUtils.getDepartureTime(context, itinerary))


            // The provider is a lambda, so the controller is read at click time. The controller
            // loads asynchronously and may still be null when the view is bound.
            TripOnMapEntryPointHelper(this@LatestItineraryCompactFragment,
                TripOnMapStopLegsProvider { viewModel.itineraryController },
                source,
                false
            ).bind(findViewById<Button>(R.id.trip_on_map_button))

            findViewById<Button>(R.id.dismiss_button).setOnClickListener { dismiss() }

            // The parent is cast, so the card throws if hosted anywhere else. The navigation
            // source comes from the parent pager rather than from this fragment's own source
            // argument.
            findViewById<View>(R.id.card_view).setOnClickListener {
                val itineraryId = itinerary.id
                val itineraryFragment = this@LatestItineraryCompactFragment.parentFragment as LatestItinerariesPagerFragment
                findNavController().navigate(
                    NavGraphDirections.actionOpenItinerary(itinerary, false, itineraryId,
                        source = itineraryFragment.source,
                        index = index,
                        earliestReferenceTime = null,
                        initialState = ItineraryState.EXPANDED
                    )
                )
                // The selection hand-off runs only when the controller has loaded.
                // prepareToUpdate's result goes to the parent's onItinerarySelected before start
                // is called; with a null controller, the whole chain is skipped.
                viewModel.itineraryController
                    ?.prepareToUpdate()
                    ?.also(itineraryFragment::onItinerarySelected)
                    ?.start()
            }

            // Collection is tied to the view lifecycle, which also drives the flow's
            // WhileSubscribed start and stop. Each cache update overwrites the departure-time text
            // with the second part of the primary leg information.
            viewModel.realTimeInfoFlow.collectWithLifecycle(viewLifecycleOwner) {
                val legInformation = LegInformationHelper.createPrimaryLegInformation(context, itinerary, it)
                findViewById<TextView>(R.id.metadata).text = legInformation.second
            }
        }
    }

    /**
     * Removal is left to the parent pager, keyed by the itinerary id and this card's index.
     */
    private fun dismiss() {
        val itineraryFragment = this@LatestItineraryCompactFragment.parentFragment as LatestItinerariesPagerFragment
        itineraryFragment.dismissItinerary(itinerary.id, index)
    }
}
