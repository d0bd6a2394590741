/*
 * Shows live arrivals for a stop as swipeable cards over a map, with an info overlay on the map
 * and a pay button. onReady builds the views and then observes MelreRexViewModel, which is fed by
 * RefreshTimer between onStartReady and onStopReady using the stopId and lineIds intent extras.
 * Each arrivalsResult replaces the ArrivalsAdapter list. For each arrival, getItemViewType builds
 * a bitmask from MelreRexMetadataType, onCreateViewHolder inflates one ViewFlipper child per set
 * bit, and onBindViewHolder fills whichever children exist. Card swipes go to
 * viewModel.selectArrival, and selectedIndex moves the pager back.
 */
package com.cytadex.app.melrerex

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.AttrIds
import com.cytadex.app.DrawableResources2
import com.cytadex.app.LayoutIds
import com.cytadex.app.CytadexAppActivity
import com.cytadex.app.PluralIds
import com.cytadex.app.StringResourceIds
import com.cytadex.app.ViewIds
import com.cytadex.app.actions.PayFabHelper
import com.cytadex.app.actions.tripOnMap.TripOnMapAvailability
import com.cytadex.lib.ads.AdSource
import com.cytadex.app.ads.CytadexBannerAdView
import com.cytadex.commons.utils.TextViewUtils
import com.cytadex.commons.utils.UiUtils
import com.cytadex.l10n.LinePresentationType
import com.cytadex.location.LocationHelper
import com.cytadex.map.MapFragment
import com.cytadex.map.MapOverlaysLayout
import com.cytadex.network.model.ServerId
import com.cytadex.transit.Schedule
import com.cytadex.util.time.VehicleLocationSource
import com.cytadex.util.time.VehicleStatus
import com.cytadex.view.TimeMetadataView
import com.cytadex.view.TransitLineListItemView
import config.AppConfiguration
import app.converters.ConfigKeys
import app.analytics2.AnalyticsEvent
import kotlin.math.ceil
import locationsource.LocationSource
import app.analytics.tap.MarketingEvent
import app.resources4.MetroContext
import pagetransform.ItemDecoration
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import app.util4.AbstractRequest
import app.analytics.marketing.PostOnStartObserver
import app.util3.MathUtils
import app.util3.StringUtils2

/**
 * Besides the arrivals screen, the class answers TripOnMapAvailability, and it always reports that
 * trip-on-map is not available here.
 */
class MelreRexActivity : CytadexAppActivity(), TripOnMapAvailability {

    companion object {
        /**
         * The first number shown in the slider text before any position is observed; it is paired
         * with a count of 0.
         */
        const val INITIAL_SLIDE_INDEX = 0
    }

    lateinit var stopHeader: TextView
    lateinit var infoView: TextView
    lateinit var viewPager: ViewPager2
    lateinit var pagerIndicator: ScrollingPagerIndicator
    lateinit var resetButton: Button
    lateinit var slidesIndicator: TextView
    lateinit var slidesProgress: View
    lateinit var serviceAlertIndicator: ImageView
    lateinit var payFabHelper: PayFabHelper

    /**
     * Created with the activity but only ticks between onStartReady and onStopReady.
     */
    val refreshTimer = RefreshTimer()

    val viewModel by viewModels<MelreRexViewModel>()

    /**
     * Resolved on first use inside the global layout listener, so the fragment lookup is not
     * repeated on every layout pass.
     */
    val lazyMapFragment: Lazy<MapFragment> = lazy { fragmentById(ViewIds.map_fragment) }

    /**
     * Registered only once a result has been applied, and unregistered while the adapter data is
     * swapped, so page changes caused by the swap are not reported as a "card_selection".
     */
    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewModel.selectArrival(position, "card_selection")
        }
    }

    /**
     * Reused by every global layout pass to receive the pager's visible bounds.
     */
    val visibleRect = Rect()

    override fun createOpenEventBuilder(): AnalyticsEvent.Builder {
        return with(super.createOpenEventBuilder()) {
            set(AnalyticsAttributeKey.NUMBER_OF_RESULTS, viewModel.arrivalsResult.value?.melreRex?.size)
            this
        }
    }

    override fun getLocationSource(): LocationSource {
        return LocationHelper.get(this).permissionAwareHighAccuracyFrequentUpdates
    }

    override fun isTripOnMapAvailable(): Boolean {
        return false
    }

    /**
     * Adds both keys that onReady reads through appDataParts.get, in place on the set returned by
     * super after casting it to HashSet.
     */
    override fun getAppDataPartDependencies(): Set<String> {
        return super.getAppDataPartDependencies().apply {
            this as HashSet<String>
            add("CONFIGURATION"); add("METRO_CONTEXT")
        }
    }

    /**
     * Only the positive button of "empty_results_dialog_tag" acts: it logs the event and closes
     * the screen, while other buttons with that tag do nothing. True is returned for every tag,
     * and the result of super is not used.
     */
    override fun onAlertDialogButtonClicked(tag: String?, which: Int, args: Bundle): Boolean {
        when (tag) {
            "empty_results_dialog_tag" -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    submit(AnalyticsEvent(AnalyticsEventKey.TRIP_ON_MAP_NO_LINES_POPUP_CLICKED))
                    finish()
                }
            }
            else -> super.onAlertDialogButtonClicked(tag, which, args)
        }
        return true
    }

    /**
     * The order matters: every lateinit view field is assigned before the LiveData observers are
     * registered at the end, because an observer can run as soon as the activity is started and it
     * touches those fields.
     */
    override fun onReady(savedInstanceState: Bundle?) {
        super.onReady(savedInstanceState)

        setContentViewWithWindowInsets(LayoutIds.stop_arrivals_activity)

        //region 1. Initialize the map:
        val mapFragment: MapFragment = fragmentById(ViewIds.map_fragment)
        mapFragment.setFollowMode(MapFragment.MapFollowMode.NONE)

        //region 2. Add info bar above the map:
        val mapOverlaysLayout: MapOverlaysLayout = mapFragment.overlaysParent
        // Attached directly to the overlay layout, so the views below are looked up through
        // mapOverlaysLayout and not the activity layout.
        LayoutInflater.from(this).inflate(LayoutIds.stop_arrivals_map_overlay, mapOverlaysLayout, true)

        infoView = mapOverlaysLayout.findViewById(ViewIds.info_view)
        stopHeader = mapOverlaysLayout.findViewById(ViewIds.stop_name)
        stopHeader.isSelected = true
        //endregion

        mapOverlaysLayout.findViewById<ImageButton>(ViewIds.close_button).setOnClickListener { finish() }
        // The zoom button and the reset button below both call activateZoomToRoute(true).
        mapOverlaysLayout.findViewById<ImageButton>(ViewIds.map_zoom_line_button).setOnClickListener { viewModel.activateZoomToRoute(true) }
        //endregion

        //region 3. Add the data view pager:
        val viewPager = findViewById<ViewPager2>(ViewIds.view_pager)
        // The local is used by the closures below, and the field keeps the same pager for the rest
        // of the class.
        this.viewPager = viewPager

        val resources = viewPager.context.resources
        val offset = UiUtils.dpToPixels(resources, 16f)
        // ceil rounds fractional pixels up, e.g. 12dp at density 2.625 is 31.5px and becomes 32px.
        // The same applies to the 24dp margins.
        val offsetExtra = ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12F, resources.displayMetrics)).toInt()
        val margins = ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24F, resources.displayMetrics)).toInt()
        // One ItemDecoration serves as both the page change callback and the page transformer, so
        // it sees scroll events and transforms the same pages.
        val itemDecoration = ItemDecoration(offset, offsetExtra, margins)
        // The ViewPager2 default limit is -1, so this makes it at least 1, and a page on each side
        // is created before it is scrolled to.
        viewPager.offscreenPageLimit = viewPager.offscreenPageLimit.coerceAtLeast(1)
        viewPager.registerOnPageChangeCallback(itemDecoration)
        viewPager.setPageTransformer(itemDecoration)
        val metroContext: MetroContext? = appDataParts.get("METRO_CONTEXT")
        // Throws if METRO_CONTEXT was not loaded, which is why getAppDataPartDependencies requests
        // it.
        viewPager.adapter = ArrivalsAdapter(this, metroContext!!)

        val pagerIndicatorContainer = findViewById<ViewGroup>(ViewIds.pager_indicator_container)

        resetButton = pagerIndicatorContainer.findViewById(ViewIds.reset_button)
        resetButton.setOnClickListener { viewModel.activateZoomToRoute(true) }

        pagerIndicator = pagerIndicatorContainer.findViewById(ViewIds.indicator)

        serviceAlertIndicator = pagerIndicatorContainer.findViewById(ViewIds.service_alert_indicator)
        // INVISIBLE keeps the indicator's space in the layout while hiding it.
        serviceAlertIndicator.visibility = View.INVISIBLE

        slidesIndicator = pagerIndicatorContainer.findViewById(ViewIds.slider_indicator)
        slidesIndicator.text = getString(StringResourceIds.slider_indication, INITIAL_SLIDE_INDEX, 0)
        // Stays hidden until currentPosition first emits.
        slidesIndicator.visibility = View.INVISIBLE

        slidesProgress = pagerIndicatorContainer.findViewById(ViewIds.progress)
        // The spinner shows until the first non-null arrivals result is applied.
        slidesProgress.visibility = View.VISIBLE
        //endregion

        findViewById<CytadexBannerAdView>(ViewIds.ad_banner).setAdSource(AdSource.STOP_ARRIVALS_SCREEN_BANNER)

        val extendedFloatingActionButton =
            findViewById<ExtendedFloatingActionButton>(ViewIds.pay_fab)
        val configuration: AppConfiguration? = appDataParts.get("CONFIGURATION")
        payFabHelper = PayFabHelper(this, ConfigKeys.IS_PAY_FAB_IN_STOP_ARRIVALS_SUPPORTED)
        // configuration may be null here, because it is read without a null check.
        payFabHelper.attach(extendedFloatingActionButton, configuration, null, false)

        // Keeps the map view clear of the area covered by the arrival cards
        findViewById<View>(ViewIds.root).viewTreeObserver.addOnGlobalLayoutListener {
            // Runs on every global layout. It is skipped while the map fragment has no view yet,
            // and then bottom-pads the map by the pager's visible height.
            val mapView = lazyMapFragment.value.view ?: return@addOnGlobalLayoutListener
            viewPager.getGlobalVisibleRect(visibleRect)
            mapView.setPadding(0, 0, 0, visibleRect.height())
        }

        viewModel.currentPosition.observe(this) { position ->
            val count = viewPager.adapter?.itemCount ?: 0
            // Positions are 0-based, so position 0 with 5 cards shows 1 and 5. The count is 0
            // while no adapter is set.
            slidesIndicator.text = getString(StringResourceIds.slider_indication, position + 1, count)
            slidesIndicator.visibility = View.VISIBLE
        }
        viewModel.arrivalsResult.observe(this) { result ->
            result ?: return@observe
            val adapter = viewPager.adapter as ArrivalsAdapter
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
            adapter.arrivals.clear()
            result.melreRex?.let { adapter.arrivals.addAll(it) }
            adapter.notifyDataSetChanged()
            // The indicator is re-attached on every result, so it follows the new item count.
            pagerIndicator.attachToPager(viewPager)
            viewPager.registerOnPageChangeCallback(pageChangeCallback)
            slidesProgress.visibility = View.GONE
        }
        viewModel.resetAvailable.observe(this) {
            resetButton.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.selectedIndex.observe(this) {
            if (it == null)
                return@observe
            // When the item changes, ViewPager2 calls onPageSelected, so while pageChangeCallback
            // is registered the new index is also reported to selectArrival.
            viewPager.currentItem = it
        }

        PostOnStartObserver.register(this, this, MarketingEvent.Builder("live_location_view").build())
    }

    override fun onStartReady() {
        super.onStartReady()
        // Periodic refreshes run only while the screen is started.
        refreshTimer.start()
    }

    override fun onStopReady() {
        super.onStopReady()
        refreshTimer.stop()
    }

    inner class RefreshTimer : AbstractRequest(10000L) {
        /**
         * The extras are re-read on every tick. If either is missing, the tick throws
         * IllegalStateException instead of refreshing.
         */
        override fun onTick() {
            val stopId = intent.getParcelableExtra<ServerId>("stopId") ?: throw IllegalStateException("Did you use MelreRexActivity.createStartIntent(...)?")
            val lineIds = intent.getParcelableArrayListExtra<ServerId>("lineIds") ?: throw IllegalStateException(
                "Did you use MelreRexActivity.createStartIntent(...)?"
            )
            viewModel.refreshArrivals(stopId, lineIds)
        }
    }

    /**
    * A view holder for an arrival.
    */
    class ArrivalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These two views are in every card layout. The nullable fields below depend on which
         * child layouts onCreateViewHolder put into the flipper.
         */
        val lineItemView: TransitLineListItemView = itemView.findViewById(ViewIds.item)
        val flipper: ViewFlipper = itemView.findViewById(ViewIds.view_flipper)

        // This may or may not be available:
        val sampleTimeView: TextView? = flipper.findViewById(ViewIds.sample_time_view)
        val stopsView: TextView? = flipper.findViewById(ViewIds.stops_view)
        val serviceAlertView: TextView? = flipper.findViewById(ViewIds.service_alert_view)
        val pickupDropOffView: TimeMetadataView? = flipper.findViewById(ViewIds.pickup_drop_off_view)
        val congestionView: TimeMetadataView? = flipper.findViewById(ViewIds.congestion_view)
        val descriptionView: TimeMetadataView? = flipper.findViewById(ViewIds.description_view)
    }

    /**
     * Shows one card per arrival. The metadata children of each card are chosen by
     * MelreRexMetadataType flags.
     */
    inner class ArrivalsAdapter(context: MelreRexActivity, metroContext: MetroContext) : RecyclerView.Adapter<ArrivalViewHolder>() {
        /**
         * Filled only by the arrivalsResult observer, which clears it, adds the new list and calls
         * notifyDataSetChanged.
         */
        val arrivals = ArrayList<StopArrival>()

        /**
         * Built once per adapter and shared by every sample-time text it styles.
         */
        val captionSpan: TextAppearanceSpan = StringUtils2.createThemeTextAppearanceSpan(context, AttrIds.textAppearanceCaption, AttrIds.colorOnSurfaceEmphasisLow)

        /**
         * Fetched once per adapter, then applied to every card's line view.
         */
        val lineTemplate = metroContext.getTransitLineListItemTemplate(LinePresentationType.STOP_DETAIL)

        override fun onBindViewHolder(holder: ArrivalViewHolder, position: Int) {
            val arrival = arrivals[position]
            holder.lineItemView.setTransitLine(lineTemplate, arrival.line)

            val lineItemView = holder.lineItemView
            lineItemView.setSchedule(Schedule.fromTime(arrival.arrival))
            // A resource id of 0 is passed when the arrival has no service alert, or that alert
            // has no icon category.
            lineItemView.setIconTopEndDecorationDrawable(arrival.serviceAlert?.status?.category?.smallIconResId ?: 0)

            val sampleTimeView = holder.sampleTimeView
            val flipper = holder.flipper
            if (sampleTimeView != null) {
                val currentLocation = arrival.arrival.vehicleLocation
                if (currentLocation != null) {
                    // Both timestamps go through the same MathUtils.normalizeTime, so the relative
                    // span compares like with like.
                    val now = MathUtils.normalizeTime(System.currentTimeMillis())
                    val updateTime = MathUtils.normalizeTime(currentLocation.time)
                    TextViewUtils.setStartDrawable(sampleTimeView, DrawableResources2.ic_location_16_on_surface_emphasis_medium)

                    val time = DateUtils.getRelativeTimeSpanString(updateTime, now, 0L, DateUtils.FORMAT_ABBREV_RELATIVE).toString()
                    val text = sampleTimeView.context.getString(StringResourceIds.live_location_location_updated, time)
                    // Only the text before the time gets captionSpan. For example, if the time
                    // starts at index 8, characters 0 to 7 are styled and the time keeps the
                    // view's own look. If the time is not found, plain text is shown.
                    val text1 = if (text.indexOf(time) >= 0) SpannableString(text).apply { setSpan(captionSpan, 0, text.indexOf(time), 33) } else text
                    sampleTimeView.text = text1
                }
            }

            val stopsView = holder.stopsView
            if (stopsView != null) {
                // A negative value leaves the view untouched, 0 means the vehicle is at the next
                // stop, and a positive value is a stop count used as the plural quantity.
                val info = arrival.lazyArrivalInfo.value
                if (info >= 0) {
                    val string: String
                    val text2: SpannableString
                    val span: TextAppearanceSpan
                    if (info == 0) {
                        string = stopsView.context.getString(StringResourceIds.live_location_info_next_stop)
                        text2 = SpannableString(string)
                        span = StringUtils2.createThemeTextAppearanceSpan(stopsView.context, AttrIds.textAppearanceCaptionStrong, AttrIds.colorGood)
                    } else {
                        string = stopsView.context.resources.getQuantityString(PluralIds.live_location_stops_away, info, info)
                        text2 = SpannableString(string)
                        span = StringUtils2.createThemeTextAppearanceSpan(stopsView.context, AttrIds.textAppearanceCaption, AttrIds.colorOnSurfaceEmphasisHigh)
                    }

                    val stringInfo = info.toString()
                    // Only the first occurrence of the number is styled. For example, info 3 found
                    // at index 0 spans characters 0 to 1. If the number is absent, as can happen
                    // with the next-stop string, the whole text is styled.
                    val index = string.indexOf(stringInfo)
                    if (index == -1) {
                        text2.setSpan(span, 0, text2.length, 33)
                    } else {
                        text2.setSpan(span, index, index + stringInfo.length, 33)
                    }
                    TextViewUtils.setStartDrawable(stopsView, DrawableResources2.ic_station_16_on_surface)
                    stopsView.text = text2
                }
            }

            val serviceAlertView = holder.serviceAlertView
            val serviceAlert = arrival.serviceAlert
            // Binds only when the card has the alert child and the arrival has an alert. Clicking
            // passes that alert and this activity to the view model.
            if (serviceAlertView != null && serviceAlert != null) {
                val status = serviceAlert.status
                serviceAlertView.text = status.message
                TextViewUtils.setStartDrawable(serviceAlertView, status.category.smallIconResId)
                serviceAlertView.setOnClickListener {
                    viewModel.openServiceAlert(this@MelreRexActivity, serviceAlert)
                }
            }

            // Each metadata view exists only when its flag was in the mask, so absent ones are
            // skipped.
            holder.pickupDropOffView?.setTime(arrival.arrival)
            holder.congestionView?.setTime(arrival.arrival)
            holder.descriptionView?.setTime(arrival.arrival)

            // Flips only when several children were inflated. For example, SAMPLE_TIME plus
            // STOPS_AWAY gives two children that alternate, while a single child stays still.
            if (flipper.childCount > 1) flipper.startFlipping() else flipper.stopFlipping()
        }

        /**
         * viewType is the bitmask from getItemViewType. Layouts are added in enum declaration
         * order, so the flipper's child order follows the enum and not the mask value.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArrivalViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(LayoutIds.stop_arrivals_card_view, parent, false)

            val flipper = view.findViewById<ViewFlipper>(ViewIds.view_flipper)
            for (state in MelreRexMetadataType.entries)
                if (state.isSet(viewType))
                    inflater.inflate(state.layoutId, flipper, true)

            return ArrivalViewHolder(view)
        }


        override fun getItemCount(): Int = arrivals.size

        /**
         * ORs the flag of every active type. For example, an arrival with a vehicle location, a
         * non-negative stop count and an alert gets 2 or 8 or 16, which is 26. If no type is
         * active, the result is 0 and the flipper stays empty.
         */
        override fun getItemViewType(position: Int): Int {
            val arrival = arrivals[position]
            var viewType = 0
            for (type in MelreRexMetadataType.entries) {
                if (type.isActive(arrival)) {
                    viewType = type.apply(viewType)
                }
            }
            return viewType
        }
    }

    /**
     * Each constant owns one distinct bit, from 1 to 512, plus the layout inflated when that bit
     * is set, and isActive decides whether an arrival gets it.
     */
    enum class MelreRexMetadataType(val flag: Int, @field:LayoutRes @param:LayoutRes val layoutId: Int) {
        /**
         * Displays that information about this arrival is currently missing.
         */
        EMPTY(1, LayoutIds.stop_arrivals_card_item_empty_view) {
            override fun isActive(stopArrival: StopArrival): Boolean {
                // This needs a null location, while SAMPLE_TIME and ESTIMATED_LOCATION need a
                // non-null one, so EMPTY is never combined with them.
                return stopArrival.vehicleSupported && stopArrival.arrival.vehicleLocation == null
            }
        },

        /**
         * Displays the time of the latest vehicle location information that was received.
         */
        SAMPLE_TIME(2, LayoutIds.stop_arrivals_card_item_sample_time_view) {
            override fun isActive(stopArrival: StopArrival): Boolean {
                return stopArrival.arrival.vehicleLocation != null
            }
        },

        /**
         * Indicates that the vehicle's location is unknown and is estimated instead.
         */
        ESTIMATED_LOCATION(4, LayoutIds.stop_arrivals_card_estimated_location_view) {
            override fun isActive(stopArrival: StopArrival): Boolean {
                val source = stopArrival.arrival.vehicleLocation?.source
                // With no vehicle location the source is null, so the result is false.
                return source == VehicleLocationSource.ESTIMATION_MED || source == VehicleLocationSource.ESTIMATION_LOW
            }
        },

        /**
         * Displays the number of stops that the vehicle is away from the stop that you're in.
         */
        STOPS_AWAY(8, LayoutIds.stop_arrivals_card_item_stops_away_view) {
            override fun isActive(stopArrival: StopArrival): Boolean {
                // Uses the same threshold as the stopsView binding, so the child exists exactly
                // when it will be filled.
                return stopArrival.lazyArrivalInfo.value >= 0
            }
        },

        /**
         * Displays a service alert which the user can click.
         */
        SERVICE_ALERT(16, LayoutIds.stop_arrivals_card_item_service_alert_view) {
            override fun isActive(stopArrival: StopArrival): Boolean {
                return stopArrival.serviceAlert != null
            }
        },

        /**
         * Displays the pickup/drop-off type of the arrival.
         */
        PICKUP_DROP_OFF(32, LayoutIds.stop_arrivals_card_item_pickup_drop_off_view) {
            override fun isActive(stopArrival: StopArrival): Boolean {
                return TimeMetadataView.hasMetadata(stopArrival.arrival, 48)
            }
        },

        /**
         * Displays the congestion type of the arrival.
         */
        CONGESTION(64, LayoutIds.stop_arrivals_card_item_congestion_view) {
            override fun isActive(stopArrival: StopArrival): Boolean {
                return TimeMetadataView.hasMetadata(stopArrival.arrival, 8)
            }
        },

        /**
         * Displays the description of the arrival.
         */
        DESCRIPTION(128, LayoutIds.stop_arrivals_card_item_description_view) {
            override fun isActive(stopArrival: StopArrival): Boolean {
                // Excluded while DID_NOT_DEPART_YET is active, so these two children never appear
                // on the same card.
                return !isNotDepartYetState(stopArrival) && TimeMetadataView.hasMetadata(stopArrival.arrival, 1)
            }
        },

        /**
         * Displays that vehicle has not departed yet.
         */
        DID_NOT_DEPART_YET(256, LayoutIds.stop_arrivals_card_item_not_depart_view) {
            override fun isActive(stopArrival: StopArrival): Boolean {
                return isNotDepartYetState(stopArrival)
            }
        },

        /**
         * Displays the vehicle icons of the arrival.
         */
        VEHICLE_ATTRIBUTES(512, LayoutIds.stop_arrivals_card_item_vehicle_attributes_view) {
            override fun isActive(stopArrival: StopArrival): Boolean {
                return TimeMetadataView.hasMetadata(stopArrival.arrival, 4)
            }
        };

        /**
         * Returns the mask with this bit added. For example, STOPS_AWAY.apply(2) is 10, and
         * applying the same bit twice changes nothing.
         */
        fun apply(mask: Int) = mask or flag

        /**
         * Parsed as (mask and flag) != 0. For example, with mask 26, SERVICE_ALERT gives 26 and 16
         * = 16, which is true, while EMPTY gives 0, which is false.
         */
        fun isSet(mask: Int) = mask and flag != 0

        fun isNotDepartYetState(stopArrival: StopArrival): Boolean {
            val vehicleLocation = stopArrival.arrival.vehicleLocation
            // A missing vehicle location compares as null, so the result is false.
            return vehicleLocation?.status == VehicleStatus.TRIP_NOT_STARTED
        }

        abstract fun isActive(stopArrival: StopArrival): Boolean
    }

}
