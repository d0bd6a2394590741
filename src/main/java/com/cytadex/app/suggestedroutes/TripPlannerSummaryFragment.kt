/*
 * Shows the searched origin, destination and an intermediate-stops badge above two child
 * fragments: one for trip options and one for results. Both children are added on first creation
 * and later found by tag. The locations and options are read lazily from the arguments bundle on
 * first use, so the bundle must hold "locations" and "options" entries. updateTripPlan refreshes
 * the header text and passes the new plan to both children. Header taps and toolbar back each log
 * a button-click event and pop this fragment, while a search request launches
 * SuggestRoutesActivity with the options child's options.
 */
package com.cytadex.app.suggestedroutes

import app.analytics2.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.commit
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.R
import com.cytadex.app.tripplanner.TripPlannerBaseFragment
import com.cytadex.app.tripplanner.TripPlannerResultsFragment
import com.cytadex.commons.extension.BundleExtensions
import com.cytadex.itinerary.TripPlanResult
import com.cytadex.transit.LocationDescriptor
import com.cytadex.tripplanner.TripPlannerLocations
import com.cytadex.tripplanner.TripPlannerOptions
import kotlin.LazyThreadSafetyMode

/** Shows the searched locations above the trip plan options and results, which are hosted as child fragments. */
class TripPlannerSummaryFragment : TripPlannerResultsFragment(), TripPlannerBaseFragment.TripPlannerSearchListener {

    /**
     * Read once on first access and then cached, without locking. A missing bundle or "locations"
     * entry throws IllegalStateException.
     */
    private val locations: TripPlannerLocations by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.let { BundleExtensions.getParcelableCompat(it, "locations", TripPlannerLocations::class.java) }
            ?: throw IllegalStateException("Have you used ${TripPlannerSummaryFragment::class.java.simpleName} newInstance(...)?")
    }
    /**
     * Same lookup as locations, for the "options" entry; onCreate hands it to both child
     * fragments.
     */
    private val options: TripPlanOptions by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.let { BundleExtensions.getParcelableCompat(it, "options", TripPlanOptions::class.java) }
            ?: throw IllegalStateException("Have you used ${TripPlannerSummaryFragment::class.java.simpleName} newInstance(...)?")
    }
    /**
     * Unlike the two values above, a missing bundle or entry gives null instead of an exception,
     * and the value goes to the results child as is.
     */
    private val initialResults: List<TripPlanResult>? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.let { BundleExtensions.getParcelableArrayListCompat(it, "initial_results", TripPlanResult::class.java) }
    }

    /**
     * The children are looked up by tag, so if either is absent its update is skipped without
     * error. The options child always receives 0 as its second argument.
     */
    override fun updateTripPlan(locations: TripPlannerLocations, options: TripPlannerOptions) {
        // Casts the parameter so it can be passed to both children; options of any other
        // TripPlannerOptions type throw ClassCastException here.
        options as TripPlanOptions

        viewById<TextView>(R.id.origin).text = getLocationText(locations.origin)
        viewById<TextView>(R.id.destination).text = getLocationText(locations.destination)
        // The badge shows only when routeSequence has a non-empty stops list; a null sequence,
        // null stops or an empty list all hide it.
        viewById<TextView>(R.id.intermediate_badge).visibility =
            locations.routeSequence?.stops?.takeIf { it.isNotEmpty() }?.let { View.VISIBLE } ?: View.GONE

        (childFragmentManager.findFragmentByTag(OPTIONS_FRAGMENT_TAG) as? SuggestedRoutesFragment)
            ?.updateOptions(options, 0)
        (childFragmentManager.findFragmentByTag(RESULTS_FRAGMENT_TAG) as? SuggestedRoutesResultsFragment)
            ?.updateTripPlan(locations, options)
    }

    /**
     * A current-location descriptor shows a short localized label instead of its title; any other
     * type shows its title, which may be null.
     */
    fun getLocationText(locationDescriptor: LocationDescriptor): String? = when {
        locationDescriptor.isOfType(LocationDescriptor.LocationType.CURRENT) -> getString(R.string.trip_plan_current_location_hint_short)
        else -> locationDescriptor.title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation, because after recreation the child fragment manager
        // restores both children and adding them again would duplicate them.
        if (savedInstanceState == null) childFragmentManager.commit {
            // Both children go into containers of the layout inflated in onCreateView. Their tags
            // let updateTripPlan and onTripPlanRequested find them later.
            add(
                R.id.options, SuggestedRoutesFragment.newInstance(options, true),
                OPTIONS_FRAGMENT_TAG
            )
            add(
                R.id.results,
                SuggestedRoutesResultsFragment.newInstance(locations, options, initialResults), RESULTS_FRAGMENT_TAG
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.trip_plan_results_fragment2, container, false)

    override fun onStart() {
        super.onStart()
        // Logged on every start, so returning to this screen logs it again.
        trackEvent(
            AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN).apply {
                putString(AnalyticsAttributeKey.TYPE, "trip_plan_result")
            }.build()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { trackRefineAction("back") }

        // A tap on the container logs "edit", the edit button logs "refine" and toolbar navigation
        // logs "back". All three also close this screen through trackRefineAction.
        val locationsContainer = view.findViewById<ViewGroup>(R.id.locations_container)
        locationsContainer.setOnClickListener { trackRefineAction("edit") }
        view.findViewById<Button>(R.id.edit_button).setOnClickListener { trackRefineAction("refine") }

        // Fills the header from the argument values; updateTripPlan later overwrites the same
        // views.
        locationsContainer.findViewById<TextView>(R.id.origin).text = getLocationText(locations.origin)
        locationsContainer.findViewById<TextView>(R.id.destination).text = getLocationText(locations.destination)
        locationsContainer.findViewById<TextView>(R.id.intermediate_badge).visibility =
            locations.routeSequence?.stops?.takeIf { it.isNotEmpty() }?.let { View.VISIBLE } ?: View.GONE
    }

    /** Reports the button click in refine mode and goes back to the previous screen. */
    fun trackRefineAction(type: String) {
        trackEvent(
            AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).apply {
                putString(AnalyticsAttributeKey.TYPE, type)
                putBoolean(AnalyticsAttributeKey.IS_IN_REFINE_MODE, true)
            }.build()
        )
        // The event is logged before the pop, whichever control was tapped.
        parentFragmentManager.popBackStack()
    }

    /**
     * Does nothing if the options child is absent; otherwise the activity gets that child's
     * options under "options".
     */
    override fun onTripPlanRequested() {
        (childFragmentManager.findFragmentByTag(OPTIONS_FRAGMENT_TAG) as? SuggestedRoutesFragment)?.let { optionsFragment ->
            launchActivity(SuggestRoutesActivity::class.java) { intent ->
                intent.putExtra("options", optionsFragment.options)
            }
        }
    }

    private companion object {
        private const val OPTIONS_FRAGMENT_TAG = "options_fragment_tag"
        private const val RESULTS_FRAGMENT_TAG = "results_fragment_tag"
    }
}
