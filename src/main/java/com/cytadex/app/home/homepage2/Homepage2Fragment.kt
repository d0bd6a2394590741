/*
 * Builds the home screen: a map under a draggable bottom sheet, a search entry, an ad banner, an
 * optional subscription promo, dashboard section fragments, and a compact card strip that rides
 * above the sheet. onViewCreated wires the views and starts collecting the view model's UI state,
 * which adds or removes the section fragments by tag. The sheet callback, the global layout
 * listener and the card animation all feed updateMapPadding, so the map's visible area follows the
 * sheet and card tops. Map drags collapse the sheet through a listener that is registered only
 * between onStart and onStop. Search picks, the trip plan actions and the favourite action each
 * open another activity.
 */
package com.cytadex.app.home.homepage2

import analytics.flow2.AnalyticsRecorderProvider
import analytics.flow2.BaseFlowTracker
import android.content.Intent
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.core.widget.NestedScrollView.OnScrollChangeListener
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.cytadex.app.AttrIds
import com.cytadex.app.DrawableResources2
import com.cytadex.app.LayoutIds
import com.cytadex.app.StyleIds
import com.cytadex.app.ViewIds
import com.cytadex.lib.ads.AdSource
import com.cytadex.app.ads.CytadexBannerAdView
import com.cytadex.app.ads.promo.CytadexPlusBannerContentCardType
import com.cytadex.app.home.dashboard.FavoriteLocationEditorActivity
import com.cytadex.core.analytics.model.AnalyticsFlowKey
import com.cytadex.data.tripplan.model.TripPlanTime
import com.cytadex.feature.tripplan.TripPlanActivity
import com.cytadex.feature.tripplan.TripPlanArgs
import com.cytadex.feature.tripplan.TripPlanLocationMapper
import com.cytadex.commons.utils.TextViewUtils
import com.cytadex.commons.utils.UiUtils
import com.cytadex.core.analytics.extension.createAnalyticsRecorder
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.extension.collectWithLifecycle
import com.cytadex.map.MapFragment
import com.cytadex.app.search.AppSearchLocationCallback
import com.cytadex.search.SearchLocationActivity
import com.cytadex.transit.LocationDescriptor
import app.resources4.SimpleFragment
import app.converters.ConfigKeys
import logging.Logger
import app.map.layer.MapFragmentProvider
import app.aldetor.LocationInfoDialogFragment
import app.subscriptions.SubscriptionManager
import app.util3.AttributeUtils
import kotlin.math.sign

/**
 * Holds all of the components on the new homepage layout (bottom sheet, traffic on map, map related buttons,...)
 */
class Homepage2Fragment : SimpleFragment(LayoutIds.homepage_2_fragment), AnalyticsRecorderProvider, LocationInfoDialogFragment.SetOriginResult, MapFragmentProvider {

    /**
     * Assigned in onViewCreated; like every lateinit view here, reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var payFabContainer: FragmentContainerView
    /**
     * Public so other code can reach the sheet; its y is the reference point for the card strip
     * and the map padding.
     */
    lateinit var bottomSheet: CoordinatorLayout
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    lateinit var bottomSheetAppBar: AppBarLayout
    private lateinit var mapFragment: MapFragment
    /**
     * The card strip is positioned by setting y by hand, not by layout, so every sheet move has to
     * update it explicitly.
     */
    lateinit var compactCardsContainer: FragmentContainerView
    /**
     * Gate read by showCompactCards; while false the strip never appears, whatever the sheet
     * state.
     */
    var compactCardsEnabled = false
    /**
     * Set once the strip has been shown; animateCompactCards and the visibility rule in
     * onStateChanged both depend on it.
     */
    var compactCardsShown = false
    /**
     * Non-null only between onStart and onStop, so the map holds at most one drag listener and
     * never holds it while stopped.
     */
    private var mapMoveListener: MapDragCollapseListener? = null

    /**
     * The flow tracker gets a lambda for its key plus the CREATED and STARTED lifecycle states;
     * the recorder it yields is also used by the sheet callback for state events.
     */
    override val analyticsRecorder = createAnalyticsRecorder(
        BaseFlowTracker(
            { AnalyticsFlowKey.HOMEPAGE2_FRAGMENT },
            Lifecycle.State.CREATED,
            Lifecycle.State.STARTED
        )
    )

    /**
     * Scoped to this fragment, so the UI state survives configuration changes but not the
     * fragment's removal.
     */
    private val viewModel by viewModels<Homepage2ViewModel>()

    /** A place picked in the home page's search is planned to, as the dashboard's search hands its pick to the trip plan. */
    private val searchLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getParcelableExtra<LocationDescriptor>(SearchLocationActivity.EXTRA_RESULT)
            ?.takeIf { result.resultCode == SearchLocationActivity.RESULT_CODE }?.let(::onPlanTripTo)
    }

    /**
     * Order matters here: the sheet behaviour and the card container must be assigned before the
     * listeners that read them can fire.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapFragment = childFragmentManager.findFragmentById(ViewIds.map_fragment) as MapFragment

        // An 8 dp gap in pixels; it is passed to the sheet callback as the space kept between the
        // cards and the sheet top.
        val collapsedPeek = UiUtils.dpToPx(view.context, 8f)

        payFabContainer = view.requireViewById(ViewIds.pay_fab_fragment)
        bottomSheet = view.requireViewById(ViewIds.bottom_sheet_container)
        bottomSheetAppBar = view.requireViewById(ViewIds.bottom_sheet_app_bar)
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        val scrollView: NestedScrollView = view.requireViewById(ViewIds.scroll_view)

        val darkOverlay = view.requireViewById<View>(ViewIds.dark_overlay)

        bottomSheetBehavior.addBottomSheetCallback(HomepageBottomSheetCallback(bottomSheetBehavior, scrollView, darkOverlay, collapsedPeek))
        // Turning off fit-to-contents lets the Material sheet rest half expanded as well as
        // collapsed and expanded.
        bottomSheetBehavior.isFitToContents = false
        // With this ratio the half-expanded sheet takes 60% of the parent height.
        bottomSheetBehavior.halfExpandedRatio = 0.6f
        // The screen opens half expanded, which is also the only state from which showCompactCards
        // will reveal the cards.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED

        // Elevation of the app bar's shape background depends on scroll direction: +1 when content
        // scrolls down, −1 when it scrolls up, 0 when unchanged.
        scrollView.setOnScrollChangeListener(OnScrollChangeListener { _, _, newScrollY, _, oldScrollY ->
            val direction = (newScrollY - oldScrollY).sign
            val drawable = bottomSheetAppBar.background
            // Elevation can only be set on a MaterialShapeDrawable; any other background makes the
            // listener do nothing.
            if (drawable !is MaterialShapeDrawable) {
                return@OnScrollChangeListener
            }
            // Scrolling down drops the elevation to 0 dp, and scrolling up raises it to 8 dp; each
            // early return skips the write when the value is already in place.
            val elevation = if (direction > 0) {
                when {
                    drawable.elevation == 0f -> return@OnScrollChangeListener
                    newScrollY < 10 -> 0f
                    else -> 0f
                }
            } else if (direction < 0) {
                when {
                    drawable.elevation > 0f -> return@OnScrollChangeListener
                    newScrollY > 0 -> 8f
                    else -> 8f
                }
            } else {
                return@OnScrollChangeListener
            }
            // dpToPx turns the dp value into pixels, so 8 dp becomes 24 px on a 3x density screen.
            drawable.elevation = UiUtils.dpToPx(requireContext(), elevation)
        })
        // This shaped background replaces whatever the layout set, so the scroll listener above
        // finds a MaterialShapeDrawable from here on.
        val appBarContent = MaterialShapeDrawable(
            ShapeAppearanceModel.builder(
                view.context, StyleIds.ShapeAppearance_Cytadex_LargeComponent, StyleIds.ShapeAppearanceOverlay_Cytadex_BottomSheet
            ).build()
        )
        // Resolved from the theme at run time, so the tint follows light and dark themes.
        appBarContent.setTint(AttributeUtils.resolveAttribute2(view.context, android.R.attr.colorBackground).data)
        bottomSheetAppBar.background = appBarContent

        val searchProxy = view.requireViewById<View>(ViewIds.search_proxy)
        // Passing 0 as the overlay means only the circle appearance style applies.
        val searchBackground = MaterialShapeDrawable(
            ShapeAppearanceModel.builder(
                view.context, StyleIds.ShapeAppearance_Cytadex_CircleComponent, 0
            ).build()
        )
        searchBackground.setTint(AttributeUtils.resolveAttribute2(view.context, AttrIds.colorNeutral1).data)
        searchBackground.setStrokeColor(ColorStateList.valueOf(AttributeUtils.resolveAttribute2(view.context, AttrIds.colorNeutral2).data))
        searchBackground.strokeWidth = 2f

        val rippleColor = ColorStateList.valueOf(AttributeUtils.resolveAttribute2(view.context, AttrIds.colorControlHighlight).data)
        // The same shape is both content and mask, so the touch ripple stays clipped to the
        // rounded search pill.
        searchProxy.background = RippleDrawable(rippleColor, searchBackground, searchBackground)

        val searchBarTextView = view.requireViewById<TextView>(ViewIds.search_bar_text_view)
        // create can return null, in which case the text view keeps no animated drawable and
        // nothing is started.
        AnimatedVectorDrawableCompat.create(view.context, DrawableResources2.anim_hp_search_bar)?.apply {
            TextViewUtils.applyDrawable(searchBarTextView, this)
            start()
        }

        // Every tap opens the text search from the homepage; the map tab stays hidden because
        // inMap is false.
        searchProxy.setOnClickListener {
            navigateToLocationSearch(
                inMap = false, forLocation = false, type = "text", source = "homepage_new"
            )
        }
        view.requireViewById<View>(ViewIds.search_icon).isVisible = false

        // DASHBOARD_BANNER is the ad source set on the banner view.
        val adView = view.requireViewById<CytadexBannerAdView>(ViewIds.ad_banner)
        adView.setAdSource(AdSource.DASHBOARD_BANNER)

        val promoContainer = view.requireViewById<FragmentContainerView>(ViewIds.homepage2_subscription_promo)
        val fragmentManager = childFragmentManager
        val fragmentFactory = fragmentManager.fragmentFactory
        // A null result means no promo fragment is created, and the promo container stays empty.
        val promoFragment = SubscriptionManager.createPromoCellFragment(
            view.context, fragmentFactory, CytadexPlusBannerContentCardType.DASHBOARD_HOME_BANNER, false, null
        )
        if (promoFragment != null) {
            // Posting defers the transaction until after the current pass;
            // commitNowAllowingStateLoss then runs it at once and does not throw if the state has
            // already been saved.
            view.post {
                val transaction = fragmentManager.beginTransaction()
                transaction.replace(ViewIds.homepage2_subscription_promo, promoFragment)
                transaction.commitNowAllowingStateLoss()
            }
        }

        compactCardsContainer = view.requireViewById(ViewIds.cards)
        // The strip starts level with the sheet top, as if hidden behind it, until
        // showCompactCards moves it up.
        compactCardsContainer.y = bottomSheet.y

        // Recomputes the map padding after every layout pass, covering size changes that the sheet
        // callback does not report.
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            updateMapPadding(view, bottomSheetBehavior)
        }
        // The listener is tied to window attachment, so it is removed on detach and added again on
        // reattach, not leaked onto a stale ViewTreeObserver.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
        })
        // The attach callback fires only on a future attach, so a view that is already attached
        // needs the listener added here.
        if (view.isAttachedToWindow) {
            view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }

        // Collection follows the view lifecycle, so emissions arriving after the view is destroyed
        // never touch these views.
        viewModel.uiState
            .collectWithLifecycle(viewLifecycleOwner) { uiState ->
                val conf = uiState.conf
                if (conf != null) {
                    // A missing SHOW_SEARCH_BAR value hides the search entry; with a null conf the
                    // visibility is left as it was.
                    view.requireViewById<View>(ViewIds.search_proxy).isVisible = conf.get(ConfigKeys.SHOW_SEARCH_BAR) ?: false
                }
                val dashboardSections = uiState.sections
                if (dashboardSections.isEmpty()) {
                    // The views are removed here, and the section fragments with them, so a later
                    // non-empty list adds them again.
                    view.requireViewById<LinearLayout>(ViewIds.dashboard_sections).removeAllViews()
                    // Uses commit, so the removal runs asynchronously, after this emission is
                    // handled.
                    val emptyTransaction = childFragmentManager.beginTransaction()
                    removeSectionFragments(emptyTransaction)
                    emptyTransaction.commit()
                    return@collectWithLifecycle
                }
                Logger.debug("Homepage2Fragment", "Sections: $dashboardSections")
                if (dashboardSections.isNotEmpty()) {
                    // If all dash board sections have been added, ignore
                    if (dashboardSections.all { childFragmentManager.findFragmentByTag(it.name) != null }) return@collectWithLifecycle

                    val context = view.context
                    val manager = childFragmentManager
                    val transaction = manager.beginTransaction()

                    // Section fragments found by tag, across every known section, are removed in
                    // the same transaction that re-adds the current list.
                    removeSectionFragments(transaction)

                    dashboardSections.forEach { section ->
                        val fragment = section.instantiate(context, manager.fragmentFactory) ?: return@forEach
                        // Fragments are added in list order under the section name as tag, which
                        // is the same tag that removeSectionFragments and the check above look up.
                        transaction.add(ViewIds.dashboard_sections, fragment, section.name)
                    }
                    transaction.commit()
                }
            }
    }

    /** Removes in [transaction] every known section's fragment found by tag. */
    private fun removeSectionFragments(transaction: FragmentTransaction) {
        // Walks every section in HomepageSections.ALL, not just the current list, so a section
        // dropped from the list also loses its fragment.
        HomepageSections.ALL.forEach { section ->
            val fragment = childFragmentManager.findFragmentByTag(section.name) ?: return@forEach
            transaction.remove(fragment)
        }
    }

    /**
     * Gives MapFragmentProvider callers the child map fragment found in onViewCreated.
     */
    override fun getMapFragment(): MapFragment {
        return mapFragment
    }

    /**
     * Opens the location search, with its history, for the [source] that asks; its map tab shows
     * only for a search from the map. The search screen reads neither [type] nor [forLocation].
     * The place picked plans a trip there.
     */
    private fun navigateToLocationSearch(inMap: Boolean, forLocation: Boolean, type: String, source: String) {
        // The fourth argument is !inMap, and the two zeros and other flags are passed as they are.
        val callback = AppSearchLocationCallback(0, 0, false, !inMap, true, false)
        // Going through searchLauncher sends the result back to the callback registered above,
        // which plans a trip to the picked place.
        searchLauncher.launch(SearchLocationActivity.createIntent(requireContext(), callback, source, SearchLocationActivity::class.java))
    }

    /**
     * Slides the cards from their current y down to the sheet top over 300 ms, slowing as they
     * land; nothing happens if they were never shown.
     */
    private fun animateCompactCards() {
        if (!compactCardsShown) return
        val animator = ValueAnimator.ofFloat(compactCardsContainer.y, bottomSheet.y).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
            addUpdateListener { animation ->
                compactCardsContainer.y = animation.animatedValue as Float
                // Here the cards are passed as the reference view, so each frame's padding is
                // taken from the card top as it descends.
                updateMapPadding(compactCardsContainer, bottomSheetBehavior)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Sets the final position to the sheet top as it is when the animation ends,
                    // since the sheet may have moved during the 300 ms.
                    compactCardsContainer.y = bottomSheet.y
                }
            })

        }
        animator.start()
    }

    /**
     * Shows the cards at most once per fragment instance, since nothing shown resets
     * compactCardsShown. The y is set in a post so it uses the sheet position after layout. Here
     * the cards' bottom sits bottomSheetPeek above the sheet top.
     */
    private fun showCompactCards(bottomSheetPeek: Float) {
        // All three conditions must hold: the sheet is half expanded, the cards are enabled, and
        // they have not been shown yet.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED && compactCardsEnabled && !compactCardsShown) {
            compactCardsContainer.visibility = View.VISIBLE
            compactCardsShown = true
            compactCardsContainer.post {
                // For example, a sheet top at 1200 px, cards 300 px tall and a 24 px gap put the
                // cards at y 876.
                compactCardsContainer.y = bottomSheet.y - compactCardsContainer.height - bottomSheetPeek
            }
        }
    }

    /**
     * Each location action leaves for another screen. The map marks no pending item (its item
     * layer is not in the build), so there is none to drop first.
     */
    override fun onSetFavoriteLocation(descriptor: LocationDescriptor) {
        // Opens the favourite editor for the chosen place.
        startActivity(FavoriteLocationEditorActivity.createIntent(requireContext(), descriptor))
    }

    /**
     * Part of SetOriginResult; this fragment has no map selection to clear.
     */
    override fun clearMapSelection() {
    }

    override fun onPlanTripTo(descriptor: LocationDescriptor) {
        // The mapped place goes in the second argument slot, with the current time and autoSearch
        // set so the plan screen searches right away.
        startActivity(tripPlanIntent(TripPlanArgs(null, TripPlanLocationMapper.fromLocationDescriptor(descriptor), null, TripPlanTime.now(), autoSearch = true)))
    }

    override fun onPlanTripFrom(descriptor: LocationDescriptor) {
        // Mirrors onPlanTripTo, except the mapped place goes in the first argument slot.
        startActivity(tripPlanIntent(TripPlanArgs(TripPlanLocationMapper.fromLocationDescriptor(descriptor), null, null, TripPlanTime.now(), autoSearch = true)))
    }

    /** The trip plan screen with its args, as the home chips open it. */
    private fun tripPlanIntent(args: TripPlanArgs): Intent =
        Intent(requireContext(), TripPlanActivity::class.java).putExtra("trip_plan_args", args)

    override fun onStart() {
        super.onStart()
        // The drag listener is created on each start and kept, so onStop removes the same instance
        // that was added.
        if (mapMoveListener == null) {
            mapMoveListener = MapDragCollapseListener(bottomSheetBehavior)
        }
        // The local copy of the nullable var gives a non-null value for addMapListener.
        val listener = mapMoveListener ?: return
        mapFragment.addMapListener(listener)
    }

    /**
     * Mirrors onStart.
     */
    override fun onStop() {
        super.onStop()
        // The listener added in onStart is removed here, and clearing the field makes the next
        // onStart build a new one.
        mapFragment.removeMapListener(mapMoveListener)
        mapMoveListener = null
    }

    /**
     * Bottom padding is the parent's height minus the highest top among the view and the visible
     * cards. For example, a parent of 2000 px, a sheet at y 1200 and cards at y 1100 give 900 px.
     * The top padding is the behaviour's expanded offset.
     */
    private fun updateMapPadding(v: View, behaviour: BottomSheetBehavior<*>) {
        // The top padding keeps the map's content clear of the area the expanded sheet covers.
        val collapsedHeight = behaviour.expandedOffset
        val actualTop = if (compactCardsContainer.visibility == View.VISIBLE) {
            minOf(v.y, compactCardsContainer.y)
        } else {
            v.y
        }
        // This requires v to have a parent View; its height is the full span that the padding is
        // measured in.
        val parentView = v.parent as View
        val bottomPadding = parentView.height - actualTop
        // The padding is cut to whole pixels, so a fractional y such as 1100.6 becomes 899 px in a
        // 2000 px parent.
        mapFragment.setMapPadding(0, collapsedHeight, 0, bottomPadding.toInt())
    }

    /**
     * The compactCardsGap argument is the 8 dp value from onViewCreated, used both for card
     * placement while sliding and for showCompactCards.
     */
    private inner class HomepageBottomSheetCallback(
        private val sheetBehavior: BottomSheetBehavior<*>,
        private val scrollView: NestedScrollView,
        private val darkOverlay: View,
        private val compactCardsGap: Float
    ) :
        BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Runs on every frame of a drag or settle, so the map padding tracks the sheet
            // continuously.
            updateMapPadding(bottomSheet, sheetBehavior)

            // The overlay appears only once the offset is more than 0.1 above the half-expanded ratio (r). Its first visible
            // alpha is therefore about 0.1 / (1 - r) × 0.3, not zero, and it reaches 0.3 at an
            // offset of 1.
            if (slideOffset <= sheetBehavior.halfExpandedRatio + 0.1f) {
                darkOverlay.visibility = View.GONE
            } else {
                darkOverlay.visibility = View.VISIBLE

                // Compute how far we are between the half expanded and the expanded state
                val normalizedOffset =
                    (slideOffset - sheetBehavior.halfExpandedRatio) / (1f - sheetBehavior.halfExpandedRatio)

                // Linearly interpolate alpha between invisible and max opacity
                val maxOpacity = 0.3f
                // With the 0.6 ratio, the overlay turns on at offset 0.7 with alpha 0.1 / 0.4 ×
                // 0.3 = 0.075, and reaches 0.1875 at 0.85.
                darkOverlay.alpha = normalizedOffset * maxOpacity
            }
            // Below the overlay threshold, visible cards stay pinned the gap above the sheet;
            // above it they keep their last y.
            if (compactCardsContainer.visibility == View.VISIBLE && slideOffset < sheetBehavior.halfExpandedRatio + 0.1f) {
                compactCardsContainer.y = bottomSheet.y - compactCardsContainer.height - compactCardsGap
            }
        }

        /**
         * Each resting state gets its own scroll, follow-mode, card and analytics handling; other
         * states such as dragging only update the card visibility.
         */
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                // Collapsing scrolls the content to the top and limits following to NONE or
                // LOCATION. It also slides the cards down.
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    // Scrolls to the top over 250 ms, so the sheet's collapsed peek shows the
                    // start of its content.
                    scrollView.smoothScrollTo(0, 0, 250)

                    mapFragment.setAllowedFollowModes(MapFragment.MapFollowMode.NONE, MapFragment.MapFollowMode.LOCATION)
                    animateCompactCards()
                    reportStateChange(BottomSheetBehavior.STATE_COLLAPSED)
                }

                BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                    // Scrolls back to the top over 400 ms as well, so half expanded always shows
                    // the start of the content.
                    scrollView.smoothScrollTo(0, 0, 400)

                    // Called with no modes, unlike the collapsed case, which passes NONE and
                    // LOCATION.
                    mapFragment.setAllowedFollowModes()

                    showCompactCards(compactCardsGap)
                    reportStateChange(BottomSheetBehavior.STATE_HALF_EXPANDED)
                }

                BottomSheetBehavior.STATE_EXPANDED -> {
                    mapFragment.setAllowedFollowModes()
                    reportStateChange(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            // Cards stay hidden until first shown and always while expanded; in every other state
            // they show once compactCardsShown is true.
            compactCardsContainer.isVisible = compactCardsShown && newState != BottomSheetBehavior.STATE_EXPANDED
        }

        /**
         * Sends one BOTTOM_SHEET_STATE_CHANGED event whose state attribute is the text for the
         * given constant, or an empty string for any other value.
         */
        private fun reportStateChange(state: Int) {
            val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BOTTOM_SHEET_STATE_CHANGED)
            builder.put(AnalyticsAttributeKey.TYPE, "homepage_bottom_sheet_state_changed")
            builder.put(
                AnalyticsAttributeKey.STATE,
                when (state) {
                    BottomSheetBehavior.STATE_DRAGGING -> "bottom_sheet_state_dragging"
                    BottomSheetBehavior.STATE_EXPANDED -> "bottom_sheet_state_expanded"
                    BottomSheetBehavior.STATE_COLLAPSED -> "bottom_sheet_state_collapsed"
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> "bottom_sheet_state_half_expanded"
                    else -> ""
                }
            )
            // Goes through the fragment's recorder, so the event belongs to the homepage flow.
            analyticsRecorder.record(builder.build())
        }
    }

    /**
     * Collapses the sheet when the map reports a matching state change, clearing the view for map
     * interaction.
     */
    private class MapDragCollapseListener(private val behavior: BottomSheetBehavior<*>) :
        MapFragment.MapFragmentListener() {
        override fun onMapStateChanged(flags: Int) {
            // State changes whose flags do not include flag value 1, as tested by hasFlag, leave
            // the sheet alone.
            if (!MapFragment.MapFragmentListener.hasFlag(flags, 1)) {
                return
            }
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }
}
