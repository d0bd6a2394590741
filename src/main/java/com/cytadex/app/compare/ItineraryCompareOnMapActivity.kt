/*
 * Shows the itineraries passed in the launching intent as swipeable cards over a map and draws the
 * selected card's itinerary on the map with the others as alternatives. loadItineraries fills the
 * adapter's list in place, hands the same list to the real-time updater and sets how many pages
 * stay built. Each page selection updates the destination header, the map and analytics. Real-time
 * cache updates rebind every card and redraw the current itinerary. Updates start on resume and
 * stop on pause, and the first page selection after each load zooms the map to fit all
 * itineraries.
 */
package com.cytadex.app.compare

import app.analytics2.AnalyticsEvent
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.compare.callbacks.HeaderHeightLayoutListener
import app.compare.callbacks.ItemClickListener
import app.compare.callbacks.MapPaddingLayoutListener
import app.compare.callbacks.MapZoomStateListener
import callbacks.ViewRouteClickListener
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.LayoutIds
import com.cytadex.app.CytadexAppActivity
import com.cytadex.app.ViewIds
import com.cytadex.commons.extension.getListExtra
import com.cytadex.commons.utils.UiUtils
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.location.LocationHelper
import com.cytadex.map.MapFragment
import app.itinerary.legs2.ItineraryBinder
import itinerarylegs.ItineraryViewFactory
import app.lines.selection.ItineraryMapController
import java.util.Collections
import kotlin.math.ceil
import kotlin.math.max
import location.LocationProvider
import app.analytics.marketing.PostOnStartObserver
import app.analytics.tap.MarketingEvent
import app.converters2.AbstractItineraryUpdater
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import ticketholder.SparseViewHolder
import viewpager.ItineraryPageTransformer

/**
 * Every data change is signalled with notifyDataSetChanged, because the list is replaced as a
 * whole or the shared real-time cache changes for all cards.
 */
@SuppressLint("NotifyDataSetChanged")
class ItineraryCompareOnMapActivity : CytadexAppActivity() {

    /**
     * Assigned in onCreateActivity, and mapPresenter's lazy initializer reads it, so the presenter
     * must not be touched before that assignment.
     */
    private lateinit var mapFragment: MapFragment
    private lateinit var viewPager: ViewPager2
    private lateinit var destinationHeader: TextView

    private val pageChangeListener: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            // Uses getOrNull because the position can point past the list after it has been
            // replaced, and then nothing is updated.
            override fun onPageSelected(position: Int) {
                val itineraryAdapter = adapter
                val itinerary = itineraryAdapter.items.getOrNull(position)
                val alternatives = itineraryAdapter.readOnlyItems
                if (itinerary == null) return

                destinationHeader.text = itinerary.getLastLeg().getDestination().caption
                // Subtracting removes the first entry equal to the selected itinerary, so with
                // three items and position 1 the alternatives are items 0 and 2.
                mapPresenter.showItineraryWithAlternatives(itinerary, alternatives - itinerary, realTimeManager.cache)
                // Despite its name, the flag only gates a one-time zoom that fits all itineraries,
                // including the selected one, into visibleRect after each load.
                if (needsRealTimeUpdate) {
                    mapPresenter.zoomToItineraries(alternatives, visibleRect)
                    needsRealTimeUpdate = false
                }

                val analyticsEvent = AnalyticsEvent.Builder(AnalyticsEventKey.ITINERARY_SELECTED).apply {
                    put(AnalyticsAttributeKey.ITINERARY_GUID, itinerary.guid)
                    put(AnalyticsAttributeKey.ITINERARY_INDEX, position)
                }.build()
                sendAnalyticsEvent(analyticsEvent)
            }
        }

    /**
     * Lazy, so it is created on first use, which is the loadItineraries call inside
     * onCreateActivity.
     */
    private val realTimeManager by lazy { RealTimeInfoListener(this) }

    private val mapPresenter by lazy { ItineraryMapController(this, mapFragment) }

    /**
     * One adapter for the activity's whole life, and its list is mutated in place rather than
     * swapped.
     */
    private val adapter: ItineraryAdapter = ItineraryAdapter()

    private val visibleRect = Rect()
    private var needsRealTimeUpdate = true

    /**
     * Re-arms the zoom flag first so the next page selection fits the map to the new set of
     * itineraries.
     */
    private fun loadItineraries(intent: Intent) {
        needsRealTimeUpdate = true

        // A missing extra becomes an empty list, which closes the activity at the end of this
        // method.
        val itineraries =
            getListExtra<Itinerary>(intent, "itineraries", Itinerary::class.java) ?: emptyList()

        // Cleared and refilled in place so that readOnlyItems, an unmodifiable view over this same
        // list, stays current.
        adapter.items.also {
            it.clear()
            it += itineraries
        }
        adapter.notifyDataSetChanged()

        realTimeManager.itineraries = itineraries
        // Updates are restarted for the new list only if the activity is already started, and
        // otherwise onResumeActivity starts them.
        if (isStarted) {
            realTimeManager.startUpdates()
        }

        // ViewPager2 rejects a limit of 0, so the limit is clamped to 1..10, for example 0 items
        // give 1, 4 give 4 and 25 give 10.
        val offscreenPageLimit = itineraries.size.coerceIn(1, 10)
        viewPager.offscreenPageLimit = offscreenPageLimit

        if (itineraries.isEmpty()) finish()
    }

    override fun getLocationProvider(): LocationProvider =
        LocationHelper.get(this).permissionAwareHighAccuracyFrequentUpdates

    /**
     * Adds three service names to the set required by the parent.
     */
    override fun getRequiredServices(): MutableSet<String> =
        super.getRequiredServices().apply {
            add("USER_ACCOUNT")
            add("TWITTER_SERVICE_ALERTS_FEEDS")
            add("TAXI_PROVIDERS_MANAGER")
        }

    /**
     * Null intents are ignored, and setIntent keeps getIntent returning the latest itineraries.
     */
    override fun onNewIntentReceived(intent: Intent?) {
        if (intent != null) {
            setIntent(intent)
            loadItineraries(intent)
        }
    }

    /**
     * The map fragment is looked up first because the overlay is inflated into its overlays parent
     * and the buttons and header are found there.
     */
    override fun onCreateActivity(savedInstanceState: Bundle?) {
        super.onCreateActivity(savedInstanceState)
        setContentViewWithWindowInsets(LayoutIds.itinerary_compare_on_map_activity)

        mapFragment = fragmentById(ViewIds.map_fragment)
        val mapOverlays = mapFragment.overlaysParent
        LayoutInflater.from(this).inflate(
            LayoutIds.itinerary_compare_on_map_overlay, mapOverlays, true
        )

        destinationHeader = mapOverlays.findViewById(ViewIds.destination)
        UiUtils.addHeightListener(destinationHeader, HeaderHeightLayoutListener(this))

        mapOverlays.findViewById<ImageButton>(ViewIds.close_button).setOnClickListener {
            finish()
        }

        mapOverlays.findViewById<ImageButton>(ViewIds.map_target_button).setOnClickListener {
            mapPresenter.zoomToMyLocation()
        }

        mapOverlays.findViewById<ImageButton>(ViewIds.map_overview_button).setOnClickListener {
            mapPresenter.zoomOverview()
        }

        mapOverlays.findViewById<ImageButton>(ViewIds.map_zoom_button).setOnClickListener {
            mapPresenter.enableMapInteraction()
        }

        mapFragment.addMapListener(MapZoomStateListener(this))

        viewPager = findViewById(ViewIds.view_pager)
        // Sizes in pixels for 16dp margin, 12dp peek and 24dp page margin, with the last two
        // rounded up, so at density 2.625 the 12dp peek is 31.5 and becomes 32px.
        val layoutMargin = UiUtils.dpToPx(viewPager.context.resources, 16)
        val peekInPx = ceil(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 12.0f, viewPager.context.resources.displayMetrics
            ).toDouble()
        ).toInt()
        val pageMarginPx = ceil(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24.0f, viewPager.context.resources.displayMetrics
            ).toDouble()
        ).toInt()

        // The transformer also acts as item decoration so neighbouring pages peek in
        val pageTransformer = ItineraryPageTransformer(layoutMargin, peekInPx, pageMarginPx)
        // ViewPager2's default limit is -1, so this forces at least one built neighbour, letting
        // the peeking pages render before loadItineraries sets the real limit.
        viewPager.offscreenPageLimit = max(1, viewPager.offscreenPageLimit)
        viewPager.addItemDecoration(pageTransformer)
        viewPager.setPageTransformer(pageTransformer)
        viewPager.adapter = adapter

        // Registered before loadItineraries fills the adapter, so it is in place when the first
        // page is selected.
        viewPager.registerOnPageChangeCallback(pageChangeListener)
        findViewById<ScrollingPagerIndicator>(ViewIds.indicator).apply {
            // Dots are drawn even when only one itinerary is present.
            visibleDotThreshold = 1
            attachToPager(viewPager)
        }

        viewPager.viewTreeObserver.addOnGlobalLayoutListener(MapPaddingLayoutListener(this))

        loadItineraries(intent)

        PostOnStartObserver.attach(
            this, this, MarketingEvent.Builder("compare_on_map_view").build()
        )
    }

    /**
     * Each resume logs an impression with the current card count and starts updates, paired with
     * stopUpdates in onPauseActivity.
     */
    override fun onResumeActivity() {
        super.onResumeActivity()

        val analyticsEvent = AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN).apply {
            put(AnalyticsAttributeKey.TYPE, "compare_on_map_impression")
            put(AnalyticsAttributeKey.NUMBER_OF_ITINERARIES, adapter.items.size)
        }.build()
        sendAnalyticsEvent(analyticsEvent)

        realTimeManager.startUpdates()
    }

    override fun onPauseActivity() {
        super.onPauseActivity()
        realTimeManager.stopUpdates()
    }

    /**
     * Rebinds every card, each reading the shared cache in onBindViewHolder, then redraws only the
     * current page's itinerary with the new info. If the current item is out of range, the map is
     * left as it is.
     */
    private class RealTimeInfoListener(private val activity: ItineraryCompareOnMapActivity) :
        AbstractItineraryUpdater(activity) {

        override fun onCacheUpdated(itineraryRealTimeInfo: AbstractItineraryUpdater.ItineraryCache) {
            activity.adapter.apply {
                notifyDataSetChanged()

                val itinerary =
                    activity.viewPager.currentItem.let { items.getOrNull(it) } ?: return
                activity.mapPresenter.showItinerary(itinerary, itineraryRealTimeInfo)
            }
        }
    }

    /**
     * Inner, so that binding can read the activity's real-time cache.
     */
    private inner class ItineraryAdapter : RecyclerView.Adapter<SparseViewHolder>() {

        val items = mutableListOf<Itinerary>()
        val readOnlyItems: List<Itinerary> = Collections.unmodifiableList(items)

        override fun getItemCount() = items.size

        /**
         * The view type comes from the binder chosen for each itinerary. onBindViewHolder maps it
         * back with ItineraryBinder.from, and onCreateViewHolder builds the matching view with
         * ItineraryViewFactory.
         */
        override fun getItemViewType(position: Int) =
            ItineraryBinder.forItinerary(items[position]).viewType

        override fun onBindViewHolder(holder: SparseViewHolder, position: Int) {
            val itineraryHolder = holder

            val itinerary = items[position]
            val itineraryBinder = ItineraryBinder.from(getItemViewType(position))
            val itineraryRealTimeInfo = realTimeManager.cache
            itineraryBinder.bind(itineraryHolder, itinerary, itineraryRealTimeInfo)

            // Listeners are set on every bind, so a recycled holder always carries the itinerary
            // and position it currently shows.
            itineraryHolder.getViewById<Button>(ViewIds.start_button).setOnClickListener(
                ItemClickListener(this, itinerary, position, 0)
            )

            itineraryHolder.getViewById<Button>(ViewIds.view_route_button).setOnClickListener(
                ViewRouteClickListener(this, itinerary, position)
            )
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SparseViewHolder {
            val inflater = LayoutInflater.from(parent.context)

            // The card is inflated without attaching it, then the type-specific itinerary view is
            // added into its container.
            val viewContainer = inflater.inflate(LayoutIds.compare_on_map_card_view, parent, false)
            val itineraryViewContainer = viewContainer.findViewById<ViewGroup>(ViewIds.itinerary_container)

            val itineraryView = ItineraryViewFactory.forViewType(viewType)
                .createView(itineraryViewContainer)
            itineraryViewContainer.addView(itineraryView)

            return SparseViewHolder(viewContainer)
        }
    }

    companion object {

        const val DEFAULT_POSITION = 0
    }

}
