/*
 * Shows an itinerary suggestion card: subclasses call showItinerary with a loaded itinerary or
 * showErrorMessage on failure. The view is inflated and its child views are looked up in
 * onViewCreated, so both methods must run after that. showItinerary hides the placeholders and
 * fills the time, legs and departure views. It also starts real-time updates, which later
 * overwrite the departure line through RealTimeMetadataUpdater. The updates pause in onStop and
 * resume in onStart once an itinerary exists. A coroutine decides whether the taxi row is shown,
 * based on app data loaded asynchronously.
 */
package com.cytadex.app.home.dashboard.suggestions.itinerary

import app.analytics2.AnalyticsEvent
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.cytadex.CytadexFragment
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.AttrIds
import com.cytadex.app.LayoutIds
import com.cytadex.app.StringResourceIds
import com.cytadex.app.ViewIds
import com.cytadex.app.actions.tripOnMap.TripOnMapEntryPointHelper
import com.cytadex.app.actions.tripOnMap.TripOnMapStopLegsProvider
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.taxi.providers.TaxiAffiliationType
import com.cytadex.app.taxi.providers.TaxiProvider
import com.cytadex.app.taxi.providers.TaxiProvidersManager
import com.cytadex.commons.appdata.loadCatching
import com.cytadex.commons.utils.UiUtils
import com.cytadex.design.view.list.ListItemView
import com.cytadex.extension.getAppDataManager
import com.cytadex.itinerary.model.Itinerary
import app.converters2.AbstractItineraryUpdater
import app.converters2.ItineraryUtils
import kotlinx.coroutines.launch
import legs.LegInformationFactory
import legspreview.LegsPreviewAdapter
import app.util3.StringUtils2

abstract class ItinerarySuggestionFragment : CytadexFragment<HomeActivity>(HomeActivity::class.java) {

    private lateinit var cardView: MaterialCardView
    /**
     * Kept non-private so subclasses can reach it; it is also the first placeholder hidden when
     * content or an error is shown.
     */
    lateinit var description: TextView
    private lateinit var legsPreviewView: RecyclerView
    /**
     * The description and two placeholder views, all made invisible together once a result or an
     * error arrives.
     */
    private lateinit var placeHolderViewsList: List<View>
    private lateinit var taxiView: ListItemView
    private lateinit var taxiDividerView: ImageView
    private lateinit var tripOnMapEntryPointHelper: TripOnMapEntryPointHelper
    /**
     * Set only by showItinerary; onStart checks isInitialized before resuming updates, so reading
     * it earlier throws.
     */
    private lateinit var itinerary: Itinerary
    private val realTimeHelper by lazy {
        // Created on first use, so requireContext() runs then; the first use is at the earliest
        // onStart, onStop or showItinerary.
        RealTimeMetadataUpdater(this, requireContext())
    }

    /**
     * Supplies the header, destination, source and index used for the view texts and the analytics
     * event.
     */
    abstract val itineraryParams: ItineraryFragmentParams

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(LayoutIds.suggestions_itinerary_fragment, container, false)

    override fun onResume() {
        super.onResume()

        // Sent on every resume, so the same card reports CONTENT_SHOWN each time it returns to the
        // foreground.
        sendAnalyticsEvent(AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
            .addString(AnalyticsAttributeKey.TYPE, "suggestions_data_type_route")
            .addString(AnalyticsAttributeKey.SOURCE, itineraryParams.source)
            .addDouble(AnalyticsAttributeKey.DISTANCE, itineraryParams.origin.location.distanceTo(itineraryParams.destination))
            .addInt(AnalyticsAttributeKey.SELECTED_INDEX, itineraryParams.index)
            .build())
    }

    override fun onStart() {
        super.onStart()
        // Nothing can be updated before showItinerary has supplied an itinerary, so no updates
        // resume until then.
        if (::itinerary.isInitialized) {
            realTimeHelper.resumeUpdates()
        }
    }

    final override fun onStop() {
        super.onStop()
        // Called on every stop, even when no itinerary was shown, which creates the helper if it
        // did not exist yet.
        realTimeHelper.pauseUpdates()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cardView = view.findViewById(ViewIds.card_view)

        legsPreviewView = view.findViewById<RecyclerView>(ViewIds.legs_preview).apply {
            // Gestures on the legs list are forwarded to the card, so tapping the list acts like
            // tapping the card.
            addOnItemTouchListener(CardGestureListener(cardView))
            // Reverses the drawing order: with 3 children, position 0 draws child 2 and position 2
            // draws child 0, so earlier legs draw on top of later ones.
            setChildDrawingOrderCallback { childCount, index -> childCount - 1 - index }
        }

        view.findViewById<TextView>(ViewIds.header).text = itineraryParams.header
        view.findViewById<TextView>(ViewIds.destination)
            .text = getString(StringResourceIds.to_specific_destination_capitalized, itineraryParams.destinationName)

        // The legs provider reads the itinerary field lazily, so it works only after showItinerary
        // has set it.
        tripOnMapEntryPointHelper = TripOnMapEntryPointHelper(this, TripOnMapStopLegsProvider { itinerary.legs }, itineraryParams.source, false)
        description = view.findViewById(ViewIds.description)
        placeHolderViewsList = listOf(
            description,
            view.findViewById(ViewIds.place_holder1),
            view.findViewById(ViewIds.place_holder2),
        )

        taxiDividerView = view.findViewById(ViewIds.more_rides_divider)
        taxiView = view.findViewById(ViewIds.more_rides)
    }

    /**
     * The data parts this card needs loaded; subclasses add their own parts to this set.
     */
    override fun getAppDataParts(): MutableSet<String> = mutableSetOf("TAXI_PROVIDERS_MANAGER", "CONFIGURATION")

    /**
     * Requires onViewCreated to have run, because it writes to views looked up there.
     */
    protected fun showItinerary(itinerary: Itinerary) {
        this.itinerary = itinerary
        // The updater gets the itinerary before resuming, so the first cache update already has a
        // route to describe.
        realTimeHelper.setItinerary(itinerary)
        realTimeHelper.resumeUpdates()

        // INVISIBLE rather than GONE keeps the placeholder space, so the card layout does not
        // shift.
        UiUtils.setVisibility(View.INVISIBLE, placeHolderViewsList)
        viewById<TextView>(ViewIds.relative_time)
            .text = ItineraryUtils.getRelativeTimeText(requireContext(), itinerary)
        viewById<TextView>(ViewIds.arrival_time).text = getString(StringResourceIds.tripplan_itinerary_arrive,
            ItineraryUtils.getArrivalTimeText(requireContext(), itinerary))
        viewById<Flow>(ViewIds.flow).visibility = View.VISIBLE

        legsPreviewView.adapter = LegsPreviewAdapter(requireContext(), itinerary, true)
        legsPreviewView.visibility = View.VISIBLE

        viewById<TextView>(ViewIds.metadata).apply {
            // Initial departure text; RealTimeMetadataUpdater replaces it when real-time data
            // arrives.
            text = getString(StringResourceIds.suggested_routes_departure_time, ItineraryUtils.getDepartureTimeText(requireContext(), itinerary))
            visibility = View.VISIBLE
        }

        tripOnMapEntryPointHelper.setVisible(viewById<Button>(ViewIds.trip_on_map_button))

        // Runs in the fragment's lifecycle scope, so the taxi check is cancelled if the fragment
        // is destroyed first.
        lifecycleScope.launch { updateMoreRides(itinerary) }

        // The click opens the itinerary captured by this call, even if a later call replaces the
        // field.
        cardView.setOnClickListener { view: View ->
            view.context.startActivity(ItineraryActivity.newIntent(view.context, itinerary))
        }
    }

    /**
     * Open so subclasses can change the failure display; the default puts a styled message in the
     * description view.
     */
    protected open fun showErrorMessage() {
        UiUtils.setVisibility(View.INVISIBLE, placeHolderViewsList)

        val spannableStringBuilder = SpannableStringBuilder()
        // The span uses the theme's strong caption appearance with its error color.
        val textAppearanceSpan = StringUtils2.createThemeTextAppearanceSpan(
            requireContext(),
            AttrIds.textAppearanceCaptionStrong,
            AttrIds.colorError
        )
        spannableStringBuilder.append(getString(StringResourceIds.suggested_routes_oops))
        // The span covers the whole appended message, from index 0 to its length.
        spannableStringBuilder.setSpan(textAppearanceSpan, 0, spannableStringBuilder.length, 33)
        description.text = spannableStringBuilder
        description.visibility = View.VISIBLE
    }

    private suspend fun updateMoreRides(itinerary: Itinerary) {
        val config = loadConfiguration()
        val provider = loadProvider()

        // The taxi row needs both parts: for example, a loaded configuration with no deep-link
        // provider still hides it.
        val showMoreRides = provider != null && config != null
        if (!showMoreRides) {
            hideTaxiViews()

            return
        }

        taxiDividerView.visibility = View.VISIBLE
        taxiView.visibility = View.VISIBLE
    }

    private suspend fun loadConfiguration(): Any? {
        val context = requireContext()
        val appDataManager = context.getAppDataManager()
        // Any load failure is turned into null by getOrNull, which hides the taxi views.
        val data = appDataManager.loadCatching<Any>("CONFIGURATION").getOrNull()

        return data
    }

    private suspend fun loadProvider(): TaxiProvider? {
        val context = requireContext()
        val appDataManager = context.getAppDataManager()
        val data = appDataManager.loadCatching<TaxiProvidersManager>("TAXI_PROVIDERS_MANAGER").getOrNull()
            ?: return null

        // Picks the first provider whose affiliation is DEEP_LINK; if none match, the result is
        // null.
        return data.providers.firstOrNull { it.affiliationType == TaxiAffiliationType.DEEP_LINK }
    }

    /** Lets gestures on the legs preview reach the enclosing card. */
    class CardGestureListener(parent: MaterialCardView) : RecyclerView.SimpleOnItemTouchListener() {
        /**
         * Exposes the card so the tap listener built from this object can act on it.
         */
        val card: View = parent
        private val gestureDetector: GestureDetectorCompat = GestureDetectorCompat(parent.context, SuggestionTapListener(this))

        override fun onInterceptTouchEvent(
            rv: RecyclerView,
            e: MotionEvent
        ): Boolean {
            // Returns true when the detector consumes the event, so this listener claims the rest
            // of that gesture from the RecyclerView.
            return gestureDetector.onTouchEvent(e)
        }
    }

    private class RealTimeMetadataUpdater(
        private val fragment: ItinerarySuggestionFragment,
        context: Context,
    ): AbstractItineraryUpdater(context) {
        override fun onCacheUpdated(itineraryRealTimeInfo: AbstractItineraryUpdater.ItineraryCache) {
            // Updates can arrive after the fragment is detached; a null context means the view is
            // gone, so the update is skipped.
            if (fragment.context != null) {
                val context = fragment.requireContext()
                val itinerary = fragment.itinerary
                val legInformation = LegInformationFactory.createPrimaryLegInformation(context, itinerary, itineraryRealTimeInfo)
                // Only the second part of the leg information is shown, and it replaces the
                // departure text set in showItinerary.
                fragment.viewById<TextView>(ViewIds.metadata)?.text = legInformation.second
            }
        }
    }

    companion object {
        /**
         * Uses GONE, unlike the placeholders, so the hidden taxi row and divider take no space in
         * the card.
         */
        private fun ItinerarySuggestionFragment.hideTaxiViews() {
            taxiView.visibility = View.GONE
            taxiDividerView.visibility = View.GONE
        }
    }
}
