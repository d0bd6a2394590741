/*
 * Shows one trip itinerary as a map with a draggable bottom sheet that holds a styled header, a
 * time range, an optional date, previous/next buttons, a favorite button and the list of legs.
 * handleIntent reads the intent extras into a UiConfig and passes the itinerary to the view model,
 * but only on a fresh start. The view model's uiState flow then drives all rendering: a new
 * itinerary is drawn in full, while a repeat of the same itinerary only updates the favorite
 * button or the real-time data. A second flow, appData, supplies the legs view with its region,
 * taxi, price and account sources. Most leg listener callbacks only record analytics events; a few
 * also open a web page or a deep link.
 */
package com.cytadex.app.itinerary2

import app.dispatch3.DimensionUtils
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.format.DateUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import tooltips.GenieTooltip
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.AttrIds
import com.cytadex.app.LayoutIds
import com.cytadex.app.CytadexAppActivity2
import com.cytadex.app.StringResourceIds
import com.cytadex.app.StyleIds
import com.cytadex.app.ViewIds
import com.cytadex.app.actions.ItineraryInfo
import com.cytadex.lib.ads.AdSource
import com.cytadex.app.ads.CytadexBannerAdView
import com.cytadex.app.itinerary2.view.ItineraryLegsView
import com.cytadex.app.itinerary2.view.leg.ItineraryStartLegView
import com.cytadex.app.taxi.providers.TaxiProvider
import com.cytadex.app.taxi.providers.TaxiProvidersManager
import com.cytadex.app.useraccount.manager.UserAccountManager
import app.core.model.AppDeepLink2 as AppDeepLink
import com.cytadex.extension.collectWithLifecycle
import com.cytadex.extension.createAnalyticsRecorder
import com.cytadex.extension.dismissWaitDialog
import com.cytadex.extension.showLoadingWaitDialog
import com.cytadex.genies.Genie
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.itinerary.model.leg.CarLeg
import com.cytadex.itinerary.model.leg.Leg
import com.cytadex.itinerary.model.leg.MultiTransitLinesLeg
import com.cytadex.itinerary.model.leg.TaxiLeg
import com.cytadex.itinerary.model.leg.WaitToMultiTransitLinesLeg
import com.cytadex.itinerary.model.leg.WaitToTaxiLeg
import com.cytadex.itinerary.model.leg.WaitToTransitLineLeg
import com.cytadex.map.MapFragment
import com.cytadex.data.tripplan.model.FenteTixIntegrationItem
import com.cytadex.network.model.ServerId
import com.cytadex.util.time.TimeFormats
import com.cytadex.web.WebViewActivity
import app.itinerary.leg.ItineraryLegView
import app.ads.AdManager
import androidx.core.content.IntentCompat
import app.resources4.MetroContext
import kotlin.math.ceil
import kotlin.math.roundToInt
import config.AppConfiguration
import app.converters2.ItineraryUtils
import app.analytics.marketing.PostOnStartObserver
import app.analytics2.ActivityAnalyticsModel
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsEvent.AnalyticsEventBuilder
import app.analytics2.AnalyticsRecordable
import app.analytics2.AnalyticsReporter
import app.analytics2.AnalyticsUtils
import app.util3.AttributeUtils
import app.util3.CommonUtils2
import app.util3.StringUtils2
import app.analytics.tap.MarketingEvent
import app.accessibility.AccessibilityHelper
import app.ui.tint.ButtonStyles
import melrerex.StopImagesManagerFragment
import app.lines.selection.ItineraryMapController

/** Shows the details of a trip itinerary */
class ItineraryActivity2 :
    CytadexAppActivity2(), AnalyticsRecordable, ItineraryInfo,
    ItineraryLegsView.ItineraryLegsListener {
    /**
     * The itinerary currently on screen. Each Success state's itinerary is compared with it to
     * choose between a full re-render and a light update.
     */
    override var itinerary: Itinerary? = null
    /**
     * The last value given to updateFavoriteState. Null means the favorite button is hidden; the
     * Success branch compares against it to detect a favorite change.
     */
    private var isFavorite: Boolean? = null
    /**
     * Assigned only by handleIntent. The Success rendering reads showDate from it, so handleIntent
     * must have run before a new itinerary is drawn.
     */
    private lateinit var uiConfig: UiConfig

    /**
     * Views are nullable because each findViewById lookup may fail, and every later use goes
     * through a safe call.
     */
    private var titleView: TextView? = null
    private var favoriteButton: Button? = null
    private var legsPreviewView: RecyclerView? = null
    private var progressSwitcher: ViewSwitcher? = null
    private var timeRangeView: TextView? = null
    private var dateView: TextView? = null
    private var prevButtonView: View? = null
    private var nextButtonView: View? = null
    private var legsView: ItineraryLegsView? = null
    /**
     * Stays null when no MapFragment is found, and updateMapPadding then returns at once.
     */
    private var mapPresenter: ItineraryMapController? = null

    val viewModel: ItineraryViewModel by viewModels()

    /**
     * Events recorded here get their screen attributes from ItineraryScreenAnalytics, which reads
     * the itinerary from the activity's intent.
     */
    override val analyticsRecorder: AnalyticsReporter =
        createAnalyticsRecorder(ItineraryScreenAnalytics(this) { com.cytadex.analytics.AnalyticsFlowKey.ITINERARY_ACTIVITY })

    /**
     * -1 is the value selectedIndex reports, so no leg is ever reported as selected.
     */
    private val defaultLegIndex: Int = -1
    /**
     * The converted size is rounded up to whole pixels, so a result such as 13.1 becomes 14. It is
     * used on all four sides of the map padding.
     */
    private val mapPaddingPx: Int = ceil(
        DimensionUtils.toPixels(
            5f,
            1
        )
    ).toInt()

    override val selectedIndex: Int
        get() = defaultLegIndex

    data class UiConfig(
        val similarEnabled: Boolean,
        val disabledLegs: Set<Int>,
        val showDate: Boolean
    ) : Parcelable {
        /**
         * Returns 0 because the parcel carries only ints and no file descriptors.
         */
        override fun describeContents() = 0

        /**
         * Field order must match createFromParcel exactly. For example, similarEnabled=true,
         * disabledLegs={2,4}, showDate=false writes 1, 2, 2, 4, 0, where the count 2 comes before
         * the elements.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (similarEnabled) 1 else 0)
            dest.writeInt(disabledLegs.size)
            disabledLegs.forEach { dest.writeInt(it) }
            dest.writeInt(if (showDate) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UiConfig> {
                override fun createFromParcel(parcel: Parcel): UiConfig {
                    val similarEnabled = parcel.readInt() != 0
                    val size = parcel.readInt()
                    // The element count read just before sizes the set, and LinkedHashSet keeps
                    // the leg indices in the order they were written.
                    val disabledLegs = LinkedHashSet<Int>(size)
                    repeat(size) {
                        disabledLegs.add(parcel.readInt())
                    }
                    val showDate = parcel.readInt() != 0
                    return UiConfig(similarEnabled, disabledLegs, showDate)
                }

                override fun newArray(size: Int): Array<UiConfig?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Used for create Intents of ItineraryActivity2.
     */
    object ItineraryIntentFactory {
        /**
         * Used to create an Intent for ItineraryActivity2
         * @param itinerary The itinerary to show.
         * @param similarAvailable Whether the previous/next similar itinerary buttons are shown.
         * @param disabledLegs Indices of the legs to show as disabled.
         * @param showDate Whether the itinerary date is shown.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            itinerary: Itinerary,
            similarAvailable: Boolean,
            disabledLegs: HashSet<Int>?,
            showDate: Boolean
        ): Intent {
            // These extra keys must match the keys handleIntent and ItineraryScreenAnalytics read.
            // A null disabledLegs puts a null int array, which handleIntent turns into an empty
            // set.
            val intent = Intent(context, ItineraryActivity2::class.java)
            intent.putExtra("itinerary", itinerary)
            intent.putExtra("similarEnabled", similarAvailable)
            intent.putExtra("disabledLegs", disabledLegs?.toIntArray())
            intent.putExtra("showDate", showDate)
            return intent
        }

        @JvmStatic
        fun createDefaultIntent(context: Context, itinerary: Itinerary): Intent {
            // Previous/next buttons shown, no disabled legs, date hidden.
            return createIntent(context, itinerary, similarAvailable = true, disabledLegs = null, showDate = false)
        }
    }

    // = Activity =============================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The steps below must run after the content view is set, since they all look up views in
        // it.
        setContentViewWithWindowInsets(LayoutIds.itinerary_activity2)

        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<CytadexBannerAdView>(ViewIds.ad_banner)?.setAdSource(AdSource.ITINERARY_SCREEN_BANNER)

        // The bottom sheet is required; the !! fails onCreate at once if the layout lacks it.
        val bottomSheetView = findViewById<View>(ViewIds.bottom_sheet_view)!!
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView)
        bottomSheetBehavior.addBottomSheetCallback(ItineraryBottomSheetCallback(this, bottomSheetBehavior))
        val legsPreview = findViewById<View>(ViewIds.legs_preview)!!
        // On every layout change of the legs preview, PeekHeightUpdater.invoke is called through a
        // method reference, so the sheet's peek height follows the preview's size.
        legsPreview.addOnLayoutChangeListener(
            PeekHeightUpdater(bottomSheetBehavior, legsPreview, this, bottomSheetView)::invoke
        )
        val bottomSheetLayoutUpdater = BottomSheetLayoutUpdater(bottomSheetBehavior, this, bottomSheetView)
        // Layout changes of the bottom bars barrier are forwarded to BottomSheetLayoutUpdater. If
        // the barrier view is missing, no listener is attached.
        findViewById<View>(ViewIds.bottom_bars_barrier)?.addOnLayoutChangeListener(
            ItineraryLayoutForwarder(bottomSheetLayoutUpdater)
        )
        // A recreated activity keeps the state the behavior restored rather than jumping back to
        // half expanded.
        if (savedInstanceState == null) {
            // The default state is set only on first creation.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
        }

        // Builds the sheet background from the large-component shape plus the bottom-sheet
        // overlay, then tints it with the theme's colorBackground so the sheet's shape shows in
        // the theme color.
        val shapeDrawable = MaterialShapeDrawable(
            ShapeAppearanceModel.builder(
                this,
                StyleIds.ShapeAppearance_Cytadex_LargeComponent,
                StyleIds.ShapeAppearanceOverlay_Cytadex_BottomSheet
            ).build()
        )
        shapeDrawable.setTint(AttributeUtils.resolveAttribute2(this, android.R.attr.colorBackground).data)
        bottomSheetView.background = shapeDrawable

        titleView = findViewById(ViewIds.title)
        favoriteButton = findViewById<Button>(ViewIds.favorite_button)?.apply {
            setOnClickListener(FavoriteRouteClickListener(this@ItineraryActivity2))
        }

        // Draws children in reverse, so earlier items overlap later ones. With 3 children, drawing
        // step 0 returns 2 and step 2 returns 0.
        legsPreviewView = (findViewById<RecyclerView>(ViewIds.legs_preview))?.apply {
            // draws the children in reverse order
            setChildDrawingOrderCallback { childCount, i -> childCount - i - 1 }
        }

        progressSwitcher = findViewById(ViewIds.progress_switcher)
        timeRangeView = findViewById(ViewIds.itinerary_time_range)
        dateView = findViewById(ViewIds.itinerary_date)
        prevButtonView = findViewById(ViewIds.itinerary_prev)
        nextButtonView = findViewById(ViewIds.itinerary_next)
        // The as? cast yields null if the fragment is missing or of another type, and mapPresenter
        // then stays null.
        val mapFragment = supportFragmentManager.findFragmentById(ViewIds.map_fragment) as? MapFragment
        mapPresenter = mapFragment?.let { ItineraryMapController(this@ItineraryActivity2, it) }
        // The nullable type and this?. let a missing legs view leave legsView null instead of
        // throwing.
        legsView = findViewById<ItineraryLegsView?>(ViewIds.itinerary_legs).apply {
            this?.listener = this@ItineraryActivity2
        }

        // Each emission reuses or creates the stop images fragment and hands the legs view its
        // data sources before a full refresh. Each `as X?` cast gives null for a missing entry but
        // throws if an entry has another type.
        viewModel.appData.collectWithLifecycle(this) { dataParts ->
            val stopImagesManager =
                StopImagesManagerFragment.getOrCreateStopImagesManagerFragment(supportFragmentManager)
            legsView?.let {
                it.liveMapProvider = stopImagesManager
                it.userRegion = dataParts.get("METRO_CONTEXT") as MetroContext?
                it.taxiManager = dataParts.get("TAXI_PROVIDERS_MANAGER") as TaxiProvidersManager?
                it.pricesProvider = dataParts.get("CONFIGURATION") as AppConfiguration?
                it.userAccountManager = dataParts.get("USER_ACCOUNT") as UserAccountManager?
                it.refreshLegs(true)
            }
        }

        viewModel.uiState.collectWithLifecycle(this) { state ->
            dismissWaitDialog()
            when (state) {
                ItineraryUiState.Loading -> {
                    showLoadingWaitDialog()
                }
                // An error closes the screen instead of showing a message.
                ItineraryUiState.Error -> finish()
                is ItineraryUiState.Success -> {
                    val newItineraryState = state

                    val itineraryUpdate = newItineraryState.realTimeInfo
                    val isFav = newItineraryState.isFavorite
                    val newItinerary = newItineraryState.itinerary
                    // The guards switch only when the switcher is not already on the wanted child,
                    // so repeated loading or idle states do not toggle it back.
                    if (newItineraryState.loading) {
                        progressSwitcher?.takeIf { it.currentView.id != ViewIds.progress_animation }
                            ?.showNext()
                    } else {
                        progressSwitcher?.takeIf { it.currentView.id == ViewIds.progress_animation }
                            ?.showPrevious()
                    }
                    // Uses equals on Itinerary. Only a different itinerary redraws the header,
                    // times, map zoom and analytics; an equal one takes the lighter branch below.
                    if (this@ItineraryActivity2.itinerary != newItinerary) {
                        this@ItineraryActivity2.itinerary = newItinerary
                        titleView?.let { titleView ->
                            val durationText =
                                ItineraryUtils.getItineraryDurationString(titleView.context, newItinerary)
                            // FORMAT_NO_NOON and FORMAT_NO_MIDNIGHT keep noon and midnight shown
                            // as clock times, not as words.
                            val formattedEndDate =
                                DateUtils.formatDateTime(
                                    titleView.context,
                                    newItinerary.endTime.timeMillis,
                                    DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_NO_NOON or
                                        DateUtils.FORMAT_NO_MIDNIGHT
                                )
                            val formattedString = titleView.context.getString(
                                StringResourceIds.itinerary_header,
                                durationText,
                                formattedEndDate
                            )
                            val headerSpan = SpannableStringBuilder(formattedString)
                            // Finds the duration inside the localized header so only that part is
                            // emphasized. A result of -1, when the string does not contain it,
                            // skips the styling.
                            val durationIndex = headerSpan.indexOf(durationText.toString(), 0, false)
                            if (durationIndex != -1) {
                                headerSpan.setSpan(
                                    StringUtils2.createTextAppearanceSpan(
                                        titleView.context,
                                        AttrIds.textAppearanceBodySmallStrong,
                                        AttrIds.colorOnSurface
                                    ),
                                    durationIndex,
                                    durationText.length + durationIndex,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                            // Only the first "|" in the localized header gets the low-emphasis
                            // color. The " | " added for the fare is styled separately below.
                            val separatorIndex = headerSpan.indexOf("|", 0, false)
                            if (separatorIndex != -1) {
                                headerSpan.setSpan(
                                    StringUtils2.createTextAppearanceSpan(
                                        titleView.context,
                                        AttrIds.textAppearanceBodySmallStrong,
                                        AttrIds.colorOnSurfaceEmphasisLow
                                    ),
                                    separatorIndex,
                                    separatorIndex + 1,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                            // Like the duration, the end time is located by text search, and the
                            // first match is the one styled.
                            val endDateIndex = headerSpan.indexOf(formattedEndDate.toString(), 0, false)
                            if (endDateIndex != -1) {
                                headerSpan.setSpan(
                                    StringUtils2.createTextAppearanceSpan(
                                        titleView.context,
                                        AttrIds.textAppearanceBodySmallStrong,
                                        AttrIds.colorOnSurface
                                    ),
                                    endDateIndex,
                                    formattedEndDate.length + endDateIndex,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }

                            // Appended only when the itinerary metadata has a fare. The separator
                            // is low emphasis and the fare text, from toString, is medium
                            // emphasis.
                            newItinerary.metadata.fare?.let { fareAmount ->
                                val context = titleView.context
                                val separatorSpannableString =
                                    SpannableString(" | ").apply {
                                        setSpan(
                                            StringUtils2.createTextAppearanceSpan(
                                                context,
                                                AttrIds.textAppearanceBodySmallStrong,
                                                AttrIds.colorOnSurfaceEmphasisLow
                                            ),
                                            0,
                                            length,
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    }
                                val fareText = fareAmount.toString()
                                val fareSpan = SpannableString(fareText).apply {
                                    setSpan(
                                        StringUtils2.createTextAppearanceSpan(
                                            context,
                                            AttrIds.textAppearanceBodySmall,
                                            AttrIds.colorOnSurfaceEmphasisMedium
                                        ),
                                        0,
                                        length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                                headerSpan.append(separatorSpannableString).append(fareSpan)
                            }

                            titleView.text = headerSpan
                        }

                        timeRangeView?.let { timeRangeView ->
                            val startTimeString =
                                DateUtils.formatDateTime(
                                    timeRangeView.context,
                                    newItinerary.startTime.timeMillis,
                                    DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_NO_NOON or
                                        DateUtils.FORMAT_NO_MIDNIGHT
                                )
                            val endTimeString =
                                DateUtils.formatDateTime(
                                    timeRangeView.context,
                                    newItinerary.endTime.timeMillis,
                                    DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_NO_NOON or
                                        DateUtils.FORMAT_NO_MIDNIGHT
                                )
                            // The visible text and the spoken description use different string
                            // resources built from the same two formatted times.
                            timeRangeView.text = getString(
                                StringResourceIds.itinerary_start_end_times,
                                startTimeString,
                                endTimeString
                            )
                            timeRangeView.contentDescription = getString(
                                StringResourceIds.voice_over_itinerary_trip_time,
                                startTimeString,
                                endTimeString
                            )
                            AccessibilityHelper.setContentDescriptionFrom(
                                timeRangeView,
                                timeRangeView.contentDescription
                            )
                        }
                        // A hidden date keeps whatever text it had, since the text is set only
                        // when showDate is true.
                        dateView?.apply {
                            visibility =
                                if (uiConfig.showDate) View.VISIBLE else View.GONE
                            if (uiConfig.showDate) {
                                text =
                                    TimeFormats.formatDate(
                                        context,
                                        newItinerary.startTime.timeMillis
                                    )
                            }
                        }
                        val metadata = newItinerary.metadata
                        // Enabled state comes from the itinerary metadata, while visibility was
                        // already set from UiConfig in handleIntent.
                        prevButtonView?.isEnabled = metadata.hasPrev
                        nextButtonView?.isEnabled = metadata.hasNext
                        // Draws the itinerary with an empty alternatives list and the current
                        // real-time info, then zooms to fit it.
                        mapPresenter?.let { mapPresenter ->
                            mapPresenter
                                .showItineraryWithAlternatives(newItinerary, emptyList(), itineraryUpdate)
                            mapPresenter
                                .zoomToItineraries(listOf(newItinerary), null)
                        }
                        // The legs view gets the new itinerary and real-time data before
                        // refreshLegs(false) redraws it.
                        legsView?.apply {
                            this.visibility = View.VISIBLE
                            this.itinerary = newItinerary
                            this.realTimeInfo = itineraryUpdate
                            refreshLegs(false)
                        }
                        updateFavoriteState(isFav)

                        // Recorded only on the full-render path, so real-time updates of the same
                        // itinerary do not send ITINERARY_LOADED again.
                        analyticsRecorder.addEvent(
                            AnalyticsEventBuilder(
                                AnalyticsEventKey.ITINERARY_LOADED
                            ).with(
                                AnalyticsAttributeKey.NUMBER_OF_STEPS,
                                newItinerary.legs.size
                            )
                                .with(
                                    AnalyticsAttributeKey.ITINERARY_GUID,
                                    newItinerary.id
                                )
                                .with(
                                    AnalyticsAttributeKey.LEGS_WITH_ALTERNATIVES,
                                    ItineraryUtils
                                        .countLegsWithAlternatives(
                                            newItinerary
                                        )
                                )
                                .build()
                        )
                        PostOnStartObserver.attach(
                            this@ItineraryActivity2,
                            this@ItineraryActivity2,
                            MarketingEvent("itinerary_view")
                        )
                    } else {
                        // For an equal itinerary, a changed favorite flag updates only the button
                        // in that emission; otherwise the map and legs are redrawn with the new
                        // real-time info.
                        if (this@ItineraryActivity2.isFavorite != isFav) {
                            updateFavoriteState(isFav)
                        } else {
                            mapPresenter?.showItinerary(
                                newItinerary,
                                itineraryUpdate
                            )
                            legsView?.apply {
                                this.itinerary = newItinerary
                                this.realTimeInfo = itineraryUpdate
                                refreshLegs(false)
                            }
                        }
                    }
                }
            }
        }
        // Runs after the collectors are registered; it sets uiConfig and hands the itinerary to
        // the view model.
        handleIntent(intent, savedInstanceState)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later intent reads, such as those in ItineraryScreenAnalytics, see the
        // new itinerary. Passing a null state makes handleIntent always forward it to the view
        // model.
        setIntent(intent)
        handleIntent(intent, savedInstanceState = null)
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start and asks AdManager for two other screens' banners ahead of time.
        AdManager.getInstance().preloadAds(
            AdSource.ITINERARY_PREVIEW_SCREEN_BANNER,
            AdSource.ITINERARY_SCHEDULE_SCREEN_BANNER
        )
    }

    // = ItineraryLegsListener ========================================================================

    override fun onWaitTaxiClick(
        taxiProvider: TaxiProvider?,
        itinerary: Itinerary,
        legIndex: Int,
        leg: WaitToTaxiLeg
    ) {
        // Reads the leg right after the wait leg. An event is recorded only when that leg is a
        // TaxiLeg, with the provider's server id and whether its app is installed.
        val nextLeg = itinerary.legs[legIndex + 1]
        val appInfo = taxiProvider!!.appInfo
        if (nextLeg !is TaxiLeg) {
            // Only a wait leg followed by its taxi leg is handled
        } else {
            val analyticsEvent =
                AnalyticsEventBuilder(AnalyticsEventKey.TAXI_CLICKED)
                    .with(AnalyticsAttributeKey.PROVIDER, taxiProvider.serverId)
                    .with(
                        AnalyticsAttributeKey.TAXI_APP_INSTALLED,
                        CommonUtils2.isAppInstalled(
                            this,
                            appInfo.applicationId
                        )
                    )
                    .build()
            analyticsRecorder.addEvent(analyticsEvent)
        }
    }

    override fun onCarLegClick(carLeg: CarLeg) {
        // Only records the click; no navigation is started here.
        val analyticsEvent =
            AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                .with(AnalyticsAttributeKey.TYPE, "navigate_clicked")
                .build()
        analyticsRecorder.addEvent(analyticsEvent)
    }

    override fun onWaitTransitLineClick(
        itinerary: Itinerary,
        legIndex: Int,
        leg: WaitToTransitLineLeg
    ) {
        // A single transit line always reports one alternative.
        val analyticsEvent =
            AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                .with(AnalyticsAttributeKey.TYPE, "more_details_schedules_clicked")
                .with(AnalyticsAttributeKey.NUM_OF_ALTERNATIVES, 1)
                .build()
        analyticsRecorder.addEvent(analyticsEvent)
    }

    override fun onWaitMultiTransitLinesClick(
        itinerary: Itinerary,
        legIndex: Int,
        leg: WaitToMultiTransitLinesLeg
    ) {
        // Reports the number of alternative lines on the clicked wait leg.
        val analyticsEvent =
            AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                .with(AnalyticsAttributeKey.TYPE, "more_details_schedules_clicked")
                .with(AnalyticsAttributeKey.NUM_OF_ALTERNATIVES, leg.alternatives.size)
                .build()
        analyticsRecorder.addEvent(analyticsEvent)
    }

    override fun onWaitMultiTransitLegTrainAssistClick(view: View) {
        // The web page address is taken from the view's view_tag_param1 tag. The `as String` cast
        // requires that tag to be set to a String.
        val analyticsEvent =
            AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                .with(
                    AnalyticsAttributeKey.TYPE,
                    "train_leg_assistance_button_clicked"
                )
                .build()
        analyticsRecorder.addEvent(analyticsEvent)
        startActivity(
            WebViewActivity.createIntent(
                this,
                view.getTag(ViewIds.view_tag_param1) as String,
                getString(StringResourceIds.itinerary_train_assistance_chatbot_title)
            )
        )
    }

    override fun onFenteTixItemClick(
        itineraryIntegrationItem: FenteTixIntegrationItem,
        flow: FenteTixIntegrationItem.FlowType
    ) {
        val providerId = itineraryIntegrationItem.serviceId
        val itemId = itineraryIntegrationItem.itemId

        // The click is always recorded before the flow is handled.
        val analyticsEvent =
            AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                .with(
                    AnalyticsAttributeKey.TYPE,
                    "micro_mobility_integration_button_clicked"
                )
                .with(AnalyticsAttributeKey.PROVIDER, providerId)
                .with(AnalyticsAttributeKey.ITEM_ID, itemId)
                .build()
        analyticsRecorder.addEvent(analyticsEvent)

        // RESERVE and UNLOCK end after the analytics event. DEEP_LINK opens the item's link only
        // when it is non-null.
        when (flow) {
            // RESERVE and UNLOCK would open the purchase screen, which is out of the build.
            FenteTixIntegrationItem.FlowType.RESERVE, FenteTixIntegrationItem.FlowType.UNLOCK -> {}
            FenteTixIntegrationItem.FlowType.DEEP_LINK -> {
                val deepLink = itineraryIntegrationItem.deepLink
                deepLink?.open(this@ItineraryActivity2)
            }
        }
    }

    override fun onDeepLinkClick(deepLink: AppDeepLink?) {
        // A null link returns without recording anything.
        deepLink ?: return
        val targetApp = deepLink.applicationId

        // The type depends on whether the target app is installed: "open_app" if installed,
        // otherwise "download_app". The link is opened either way.
        val analyticsEvent =
            AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                .with(
                    AnalyticsAttributeKey.TYPE,
                    if (CommonUtils2.isAppInstalled(
                            this,
                            targetApp
                        )
                    ) "open_app" else "download_app"
                )
                .with(AnalyticsAttributeKey.PROVIDER, targetApp)
                .build()
        analyticsRecorder.addEvent(analyticsEvent)
        deepLink.open(this@ItineraryActivity2)
    }

    override fun onLegSegmentChanged(legIndex: Int, legType: Int) {
        // The step index is sent as a one-based string, so legIndex 0 is reported as "1".
        val analyticsEvent =
            AnalyticsEventBuilder(AnalyticsEventKey.DROP_DOWN)
                .with(
                    AnalyticsAttributeKey.ITINERARY_STEP_TYPE,
                    AnalyticsUtils.legTypeToString(legType)
                )
                .with(AnalyticsAttributeKey.ITINERARY_STEP_INDEX, "${legIndex + 1}")
                .build()
        analyticsRecorder.addEvent(analyticsEvent)
    }

    override fun onLegClick(
        legIndex: Int,
        itinerary: Itinerary,
        leg: Leg,
        legView: ItineraryLegView<*>
    ) {
        // The start view is reported as step 0 with type "start_step". Any other leg is reported
        // one-based, so legIndex 2 becomes 3.
        val isStartLeg = legView is ItineraryStartLegView

        val updatedLegIndex = if (isStartLeg) 0 else legIndex + 1
        val updatedLegSelectionIndex = if (isStartLeg) -1 else legIndex
        val legTypeString =
            if (isStartLeg) "start_step" else AnalyticsUtils.legTypeToString(leg.type)

        val analyticsEvent =
            AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                .with(AnalyticsAttributeKey.TYPE, "itinerary_step_button_type")
                .with(AnalyticsAttributeKey.ITINERARY_STEP_TYPE, legTypeString)
                .with(AnalyticsAttributeKey.ITINERARY_STEP_INDEX, updatedLegIndex)
                .build()
        analyticsRecorder.addEvent(analyticsEvent)
    }

    override fun onServerIdClick(rideId: ServerId) {
        val analyticsEvent =
            AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                .with(AnalyticsAttributeKey.TYPE, "view_ride_clicked")
                .with(AnalyticsAttributeKey.ID, rideId)
                .build()
        analyticsRecorder.addEvent(analyticsEvent)
    }

    override fun onAlertDialogDismissed(alertTag: String?, props: Bundle) {
        // Only the favorite-route limit dialog records a dismiss event. super is called for every
        // tag.
        if (alertTag == "favorite_route_limit_dialog_tag") {
            onActionClick(
                AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                    .with(
                        AnalyticsAttributeKey.TYPE,
                        "favorite_route_limit_dialog_dismiss"
                    )
                    .build()
            )
        }

        super.onAlertDialogDismissed(alertTag, props)
    }

    // = ItineraryPrimaryTransitLegListener ======================================================

    override fun onMultiTransitLinesClick(
        metroContext: MetroContext,
        itinerary: Itinerary,
        multiTransitLinesLeg: MultiTransitLinesLeg
    ) {
        // Records the number of alternative lines on the leg whose line is being changed.
        val analyticsEvent =
            AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                .with(AnalyticsAttributeKey.TYPE, "change_line_clicked")
                .with(
                    AnalyticsAttributeKey.NUM_OF_ALTERNATIVES,
                    multiTransitLinesLeg.alternatives.size
                )
                .build()
        analyticsRecorder.addEvent(analyticsEvent)
    }

    // = ItineraryInfo ==========================================================

    override fun onActionClick(event: AnalyticsEvent) {
        // Events from the ItineraryInfo side go to the same recorder as this screen's own events.
        analyticsRecorder.addEvent(event)
    }

    // = Private ==============================================================

    fun handleIntent(intent: Intent, savedInstanceState: Bundle?) {
        // Missing extras default to showing previous/next and hiding the date. Duplicate disabled
        // legs collapse in the set, so [1,1,3] becomes {1,3}.
        val similarAvailable = intent.getBooleanExtra("similarEnabled", true)
        val disabledLegs = intent.getIntArrayExtra("disabledLegs")?.toSet() ?: emptySet()
        val showDate = intent.getBooleanExtra("showDate", false)
        uiConfig = UiConfig(similarAvailable, disabledLegs, showDate)

        // Both buttons show or hide together, since uiConfig.similarEnabled holds the same value
        // as similarAvailable.
        prevButtonView?.visibility = if (similarAvailable) View.VISIBLE else View.GONE
        nextButtonView?.visibility = if (uiConfig.similarEnabled) View.VISIBLE else View.GONE
        legsView?.disabledLegs = uiConfig.disabledLegs

        // The itinerary is given to the view model only on a fresh start; a restored instance does
        // not pass it again. If the intent has no itinerary, nothing is set.
        IntentCompat.getParcelableExtra(intent, "itinerary", Itinerary::class.java)?.let { itinerary ->
            itinerary.takeIf { savedInstanceState == null }?.let { newItinerary ->
                // Skipped when restoring from a saved state.
                viewModel.setItinerary(newItinerary)
            }
        }
    }

    fun updateFavoriteState(isFavorite: Boolean?) {
        // Stored before the early return, so the Success branch compares against the latest value
        // even when there is no button.
        this.isFavorite = isFavorite
        favoriteButton?.isEnabled = true
        // The with block returns from the whole method when there is no favorite button.
        with(favoriteButton ?: return) {
            // A null flag hides the button entirely.
            if (isFavorite == null) {
                visibility = View.GONE
            } else {
                // A favorite gets the outlined favorite style and the activated state; otherwise
                // the icon-only style with no theme overlay (0) and not activated.
                if (isFavorite) {
                    ButtonStyles.applyMaterialButtonStyle(
                        this,
                        StyleIds.ThemeOverlay_Cytadex_Button_TextButton_Favorite,
                        AttrIds.outlinedRoundedButtonMediumStyle,
                        StyleIds.Widget_Cytadex_OutlinedRoundedButton_Medium
                    )
                    contentDescription = context.getString(StringResourceIds.voiceover_favorite_routes_saved)
                    this.isActivated = true
                } else {
                    ButtonStyles.applyMaterialButtonStyle(
                        this,
                        0,
                        AttrIds.roundedButtonMediumIconOnlyStyle,
                        StyleIds.Widget_Cytadex_RoundedButton_Medium_IconOnly
                    )
                    contentDescription = context.getString(StringResourceIds.voiceover_favorite_routes_save)
                    this.isActivated = false
                }
                visibility = View.VISIBLE
                // The save-favorite tooltip is offered only while the itinerary is not a favorite.
                if (!this.isActivated) {
                    GenieTooltip.INSTANCE.show(
                        Genie.ITINERARY_SAVE_FAVORITE_ROUTE,
                        this,
                        this@ItineraryActivity2,
                        0,
                        0
                    )
                }
            }
        }
    }

    /**
     * Returns early when there is no map, when the sheet is fully expanded, or when the sheet's
     * parent is not a CoordinatorLayout.
     */
    fun updateMapPadding(bottomSheetView: View, bottomSheetBehavior: BottomSheetBehavior<View>) {
        val mapFragment = mapPresenter?.mapFragment ?: return
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) return
        val coordinatorLayout = bottomSheetView.parent as? CoordinatorLayout ?: return

        // The lazy values are computed only when the condition below reads them.
        val computedSlideOffset by lazy {
            bottomSheetBehavior.calculateSlideOffset()
        }
        val cachedExpandedOffset by lazy {
            computedSlideOffset * (coordinatorLayout.height - bottomSheetBehavior.peekHeight)
        }
        // Gives the sheet's visible share of the parent height, rounded to two decimals. With
        // slide offset 0.25, height 2000 and peek 400: 0.25×1600=400, plus 400 is 800, /2000 gives
        // 0.40.
        val computedOffsetPercentage by lazy {
            val multiplier = 100
            val collapsedVisibleHeight = bottomSheetBehavior.peekHeight
            ((cachedExpandedOffset + collapsedVisibleHeight) / coordinatorLayout.height * multiplier).roundToInt() /
                multiplier.toFloat()
        }
        // Pad the map only while the sheet is not above its half expanded position
        if (!(computedOffsetPercentage > bottomSheetBehavior.halfExpandedRatio)) {
            // Applied when the share is at most halfExpandedRatio, for example 0.40 against 0.5.
            // The bottom padding is the sheet's height minus its top, plus mapPaddingPx: height
            // 1200 and top 800 give 400 + mapPaddingPx.
            mapFragment.setMapPadding(
                mapPaddingPx,
                mapPaddingPx,
                mapPaddingPx,
                (bottomSheetView.height - bottomSheetView.top) + mapPaddingPx
            )
        }
    }

    // = Inner Classes ========================================================

    class ItineraryScreenAnalytics(
        activity: Activity,
        function: () -> Any?
    ) : ActivityAnalyticsModel(activity, function) {
        /**
         * Adds the wheelchair flag and the count of wait-on-vehicle legs, both read from the
         * itinerary in the activity's current intent. Without an itinerary they are false and 0.
         * When activityRef.get() is null, the base builder is returned without them.
         */
        override fun createEventBuilder(context: Context): AnalyticsEvent.Builder {
            val event = super.createEventBuilder(context)
            (activityRef.get())?.let { activity ->
                (activity.intent)?.let { intent ->
                    IntentCompat.getParcelableExtra(intent, "itinerary", Itinerary::class.java).let { itinerary ->
                        val isWheelchairAccessible = itinerary?.metadata?.isAccessible ?: false
                        val numberOfVehicles =
                            itinerary?.let { ItineraryUtils.countWaitOnVehicleLegs(itinerary) } ?: 0

                        event.with(
                            AnalyticsAttributeKey.WHEELCHAIR_ACCESSIBLE,
                            isWheelchairAccessible
                        )
                            .with(
                                AnalyticsAttributeKey.NUM_OF_WAIT_ON_VEHICLE_LEGS,
                                numberOfVehicles
                            )
                    }
                }
            }
            return event
        }
    }
}
