/*
 * Routes a click to one of 29 screen-specific handlers, chosen by an integer action code fixed
 * when the listener is built. Each branch casts the stored target to the one type that branch
 * expects, so pairing a code with a target of another type throws ClassCastException at click
 * time, not at construction. Most branches follow the same order: record a BUTTON_CLICK analytics
 * event, then navigate, notify a callback or dismiss a dialog. Some branches also change state on
 * the target, such as swapping trip endpoints or starting a background location check. Codes
 * outside 0 to 28, including negative ones, fall through to the bottom sheet toggle.
 */
package app.dispatch5

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.TaskStackBuilder
import android.content.Intent
import android.os.Parcelable
import android.util.Property
import android.view.View
import android.widget.TextView
import callbacks.StatelessLambda
import callbacks.TargetLambda
import callbacks.ValueLambda
import collections.CollectionUtils
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.v_2
import com.belsavik.justride.sdk.ui.features.universalticket.main.MainTicketFragment
import com.cytadex.CytadexActivity
import com.cytadex.CytadexExecutors
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.AppDrawables
import com.cytadex.app.AppStrings
import com.cytadex.app.actions.FavoriteActionsFragment
import com.cytadex.app.compare.ItineraryCompareOnMapActivity
import com.cytadex.app.gcm.popup.rate.RateUsBottomSheetDialogFragment
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.dashboard.FavoritesSectionFragment
import com.cytadex.app.home.dashboard.LocationFixCallback
import com.cytadex.app.home.dashboard.LocationServicesStateSection
import com.cytadex.app.home.dashboard.LocationsSectionFragment
import com.cytadex.app.home.dashboard.suggestions.SuggestionsSectionFragment
import com.cytadex.app.home.lines.LocationsEmptySearchLineViewFactory
import com.cytadex.app.home.lines.search.SearchLineActivity
import com.cytadex.app.home.tab.HomeTab
import com.cytadex.app.itinerary2.ItineraryActivity2
import com.cytadex.app.linedetail.ui.LineDetailActivity
import com.cytadex.app.linedetail.ui.LineTripPatternActivity
import com.cytadex.app.mot.purchase.MotStationExitListener
import com.cytadex.app.mot.purchase.MotStationExitVerificationDialogFragment
import com.cytadex.app.navigation.NavigationBenefitsDialogFragment
import com.cytadex.app.shrotcuts.ShortcutBottomSheetDialogFragment
import com.cytadex.app.stopdetail.StopDetailActivity
import com.cytadex.app.suggestedroutes.SuggestRoutesActivity
import com.cytadex.app.suggestedroutes.SuggestRoutesDialogFragment
import com.cytadex.app.suggestedroutes.SuggestRoutesFragment
import com.cytadex.app.suggestedroutes.SuggestRoutesLocationsFragment
import com.cytadex.app.suggestedroutes.TripPlanOptions
import com.cytadex.app.suggestedroutes.TripPlanOptionsActivity
import com.cytadex.app.tod.TodColorDialogFragment
import com.cytadex.app.tod.bookingflow.TodBookingOrderViewModel
import com.cytadex.app.tod.bookingflow.model.TodBookingPickupLocationState
import com.cytadex.app.tracking.TrackingEvent
import com.cytadex.app.tripplanner.SwitchDirectionsAnimatorListener
import com.cytadex.app.tripplanner.TripPlannerActivity
import com.cytadex.app.tripplanner.TripPlannerLocationsFragment
import com.cytadex.app.useraccount.manager.favorites.FavoriteLocation
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.commons.utils.Color
import com.cytadex.image.ImageProviderFragment
import com.cytadex.location.LocationSettingsFixer
import com.cytadex.fentetix.external.CycleCenterReservationActivity
import com.cytadex.payment.account.actions.AccountActionsFragment
import com.cytadex.payment.account.deposit.DepositActivity
import com.cytadex.payment.gateway.PaymentGatewayFragment
import com.cytadex.payment.gateway.PaymentGatewayLoaderFragment
import com.cytadex.payment.registration.steps.profile.certificate.address.PaymentAccountProfileCertificateAddressActivity
import com.cytadex.suggestedroutes.TripPlanParams
import com.cytadex.ticketing.purchase.fare.SuggestedTicketFareSelectionFragment
import com.cytadex.ticketing.purchase.fare.SuggestedTicketFareSelectionStep
import com.cytadex.ticketing.purchase.fare.SuggestedTicketFareSelectionStepResult
import com.cytadex.transit.LocationDescriptor
import com.cytadex.tripplanner.TripPlannerAlgorithmType
import com.vungle.ads.NativeAd
import config.AppConfig
import app.analytics2.AnalyticsEvent
import events.AnalyticsValues
import idverification.IdVerificationFragment
import lines.LinesFragment
import app.analytics.tap.MarketingEvent
import prefs.TrackingPrefs
import purchasecallbacks.UserLocationLambda
import selection.SelectionFragment
import todbooking.TodBookingOriginFragment
import todcolor.ColorSelectionListener
import todtasks.LocationStatusContinuation
import todtasks.ViewModelCallable
import utils.Conditions
import utils.LiveDataCompleteListener
import utils.ObjectUtils
import utils.OperationResult
import utils.Strings
import viewmodelcallbacks.ViewModelCompleteListener

/**
 * One listener class serves many screens. The target is held as Any and is only cast inside
 * onClick, so a wrong pairing of target and actionType only fails when the view is clicked.
 */
class DispatchingOnClickListener(val target: Any, val actionType: Int) : View.OnClickListener {
    /**
     * Runs exactly one branch per click, chosen by actionType; the clicked view is used only by
     * branches that read its tag, its context or its haptics, or that pass it on.
     */
    override fun onClick(view: View) {
        when (actionType) {
    0 -> {
        val activity = target as CycleCenterReservationActivity
        activity.showDialogFragment("start_time_dialog_fragment_tag")
    }
    1 -> {
        // The callback is notified before the dialog is dismissed, and dismissAllowingStateLoss
        // lets the dismissal go ahead even after the host's state has been saved.
        val fragment = target as PaymentGatewayLoaderFragment
        fragment.notifyCallback(PaymentGatewayFragment::class.java, StatelessLambda(15))
        fragment.dismissAllowingStateLoss()
    }
    2 -> {
        val activity = target as ItineraryCompareOnMapActivity
        // The flag is set before the presenter update, so the update runs with real-time refresh
        // already requested, using the adapter's current visible range and the visible map rect.
        activity.needsRealTimeUpdate = true
        activity.mapPresenter.update(activity.adapter.visibleRange, activity.visibleRect)
    }
    3 -> {
        val fragment = target as MainTicketFragment
        MainTicketFragment.v1(fragment, view)
    }
    4 -> {
        val fragment = target as FavoriteActionsFragment
        // A null context means the fragment is not attached, so the click is ignored rather than
        // binding a view that has no host.
        if (fragment.context != null) {
            fragment.bindView(view)
        }
    }
    5 -> RateUsBottomSheetDialogFragment.onInAppCloseClick(target as RateUsBottomSheetDialogFragment, view)
    6 -> {
        val fragment = target as FavoritesSectionFragment
        // If no item is selected, the click does nothing. If an item is selected but has no stored
        // favorite, the branch offers to add one instead of planning a trip.
        val item = fragment.selectedItem
        if (item != null) {
            val favorite = fragment.findFavorite(item)
            if (favorite != null) {
                // The favorite's value must be a LocationDescriptor, or the cast throws.
                val location = favorite.value as LocationDescriptor
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, fragment.analyticsType())
                builder.putText(AnalyticsAttributeKey.SELECTED_CAPTION, location.title())
                builder.putString(AnalyticsAttributeKey.SELECTED_TYPE, AnalyticsValues.locationType(location.type))
                builder.putServerId(AnalyticsAttributeKey.SELECTED_ID, location.id)
                builder.putString(AnalyticsAttributeKey.STATE, fragment.state)
                // Itinerary ids are only attached in the public_transit state; they are mapped
                // from the fragment's itineraries and joined with commas, so two itineraries give
                // a value like "a,b".
                if ("public_transit" == fragment.state) {
                    builder.putString(AnalyticsAttributeKey.ITINERARY_GUID, Strings.join(CollectionUtils.map(fragment.itineraries, null, StatelessLambda(24)), ",").toString())
                }
                fragment.submit(builder.build())
                // The trip is planned with only a destination set, and the flag passed to
                // createIntent is true here, whereas code 28 passes false.
                val params = TripPlanParams.Builder().apply { destination = location }.build()
                val requireContext = fragment.requireContext()
                fragment.startActivity(TripPlannerActivity.createIntent(requireContext, SuggestRoutesActivity::class.java, params, true))
            } else {
                fragment.addFavorite(null)
            }
        }
    }
    7 -> {
        val fragment = target as LocationsSectionFragment
        // The clicked view's tag must hold a FavoriteLocation. Only favorites whose location type
        // is STOP open stop details; any other type makes the click a no-op with no analytics
        // event.
        val favorite = view.getTag() as FavoriteLocation
        if (LocationDescriptor.LocationType.STOP == (favorite.value as LocationDescriptor).type) {
            val location = favorite.value as LocationDescriptor
            val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
            builder.putString(AnalyticsAttributeKey.TYPE, "location_stop_view")
            builder.putText(AnalyticsAttributeKey.SELECTED_CAPTION, location.title())
            builder.putString(AnalyticsAttributeKey.SELECTED_TYPE, AnalyticsValues.locationType(location.type))
            builder.putServerId(AnalyticsAttributeKey.SELECTED_ID, location.id)
            fragment.submit(builder.build())
            val id = location.id
            val context = fragment.requireContext()
            // Stop details are opened by stop id alone; the three remaining arguments are passed
            // as null.
            val intent = StopDetailActivity.createIntent(context, id, null, null, null)
            fragment.startActivity(intent)
        }
    }
    8 -> {
        val section = target as LocationServicesStateSection
        // Without a host activity the whole branch is skipped, including the analytics event.
        // Otherwise the settings fix request runs and reports back through LocationFixCallback.
        if (section.cytadexActivity != null) {
            val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
            builder.putString(AnalyticsAttributeKey.TYPE, "fix_clicked")
            section.submit(builder.build())
            val locationSettingsFixer = LocationSettingsFixer.Request(section)
            locationSettingsFixer.execute(LocationFixCallback(section, 0))
        }
    }
    9 -> {
        val fragment = target as SuggestionsSectionFragment
        val viewModel = fragment.viewModel
        // The view model is refreshed before the views are redrawn, and refreshed is only set to
        // true after the analytics event has been submitted.
        viewModel.refresh(true)
        fragment.refreshViews()
        val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
        builder.putString(AnalyticsAttributeKey.TYPE, "refresh_suggestions")
        fragment.submit(builder.build())
        fragment.refreshed = true
    }
    10 -> {
        val activity = target as ItineraryActivity2
        // Gives haptic feedback on the clicked view before switching the view model to mode 1 and
        // recording the "itinerary_later_button_type" event.
        view.performHapticFeedback(1)
        activity.viewModel.setMode(1)
        val analyticsRecorder = activity.analyticsRecorder
        v_2.g(AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK), AnalyticsAttributeKey.TYPE,
            "itinerary_later_button_type", "build(...)", analyticsRecorder)
    }
    11 -> {
        val fragment = target as MotStationExitVerificationDialogFragment
        // When the "don't show again" box is checked, the tracking counter for this dialog is set
        // straight to its maximum occurrence count, under its own prefs key.
        if (fragment.dontShowAgainCheckBox.isChecked) {
            val activity = fragment.cytadexActivity
            val event = TrackingEvent.MOT_STATION_EXIT_VERIFICATION_DIALOG_DISPLAYED
            TrackingPrefs.of(activity).edit().putInt(event.prefsKey, event.maxOccurrences).apply()
        }
        // The location is read from the dialog's arguments. If it is missing, no listener is told,
        // but the dialog is still dismissed.
        val userLocation = fragment.argumentsBundle().getParcelable<LatLonE6>("userLocation")
        if (userLocation != null) {
            fragment.notifyCallback(MotStationExitListener::class.java, UserLocationLambda(3, fragment, userLocation))
        }
        fragment.dismissAllowingStateLoss()
    }
    12 -> {
        val fragment = target as NavigationBenefitsDialogFragment
        fragment.dismissAllowingStateLoss()
    }
    13 -> {
        val fragment = target as ShortcutBottomSheetDialogFragment
        // The shortcut opens the home screen on the lines tab, with onboarding suppressed through
        // the SUPPRESS_ONBOARDING extra; the array holds exactly one intent.
        val intents = arrayOf(HomeActivity.createStartIntent(fragment.requireContext(), null, HomeTab.TRANSIT_TYPE_LINES, 0).putExtra("SUPPRESS_ONBOARDING", true))
        fragment.openShortcut(intents, "shortcut_screen_lines_card_clicked")
    }
    14 -> {
        val fragment = target as SuggestRoutesDialogFragment
        // The listener is notified through TargetLambda before dismissal, in the same order as the
        // other dialog branches.
        fragment.notifyCallback(SuggestRoutesDialogFragment.Listener::class.java, TargetLambda(fragment, 18))
        fragment.dismissAllowingStateLoss()
    }
    15 -> {
        val fragment = target as SuggestRoutesFragment
        val tripPlanOptions = fragment.tripPlanOptions as TripPlanOptions
        // The options screen title depends on the configured algorithm: PREFERRED uses the trip
        // preference label, any other type uses the generic options label. The current options are
        // passed in, and the result comes back to this fragment under request code 1374.
        fragment.startActivityForResult(TripPlanOptionsActivity.createIntent(fragment.requireContext(), if (AppConfig.get().algorithmType == TripPlannerAlgorithmType.PREFERRED) AppStrings.trip_plan_trip_preference_label else AppStrings.trip_plan_options, tripPlanOptions.time, tripPlanOptions.routeType, tripPlanOptions.transitTypes, tripPlanOptions.withAccessibility, tripPlanOptions.withBicycle), 1374)
        val builder = AnalyticsEvent.Builder(AnalyticsEventKey.EDIT_ROUTE_TYPE_CLICKED)
        // The analytics event and the marketing event are both sent after the options screen has
        // been launched, and both record whether the fragment is in refine mode.
        builder.putFlag(AnalyticsAttributeKey.IS_IN_REFINE_MODE, fragment.isInRefineMode())
        fragment.submit(builder.build())
        MarketingEvent.Builder("filter_route_preferences_tap").send(fragment.requireContext())
    }
    16 -> {
        val fragment = target as SuggestRoutesLocationsFragment
        fragment.handleAction("location_clicked")
    }
    17 -> {
        val fragment = target as TodColorDialogFragment
        val selectedColorView = fragment.selectedColorView()
        // A null selected view, or a tag without a color, leaves selectedColor null; the analytics
        // event then reports the color bar's current color instead.
        val selectedColor = if (selectedColorView != null) selectedColorView.getTag() as Color? else null
        val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
        builder.putString(AnalyticsAttributeKey.TYPE, "tod_color_bar_color_selected")
        builder.putInt(AnalyticsAttributeKey.TOD_COLOR_ARGB, if (selectedColor != null) selectedColor.argb else fragment.colorBar.color.argb)
        fragment.submit(builder.build())
        val currentColor = fragment.colorBar.color
        // Listeners are only told when a color was picked and it differs from the current bar
        // color. Picking the same color, or nothing, just closes the dialog.
        if (selectedColor != null && selectedColor != currentColor) {
            fragment.notifyCallback(ColorSelectionListener::class.java, ValueLambda(selectedColor, 15))
        }
        fragment.dismissAllowingStateLoss()
    }
    18 -> {
        val fragment = target as TripPlannerLocationsFragment
        val builder = AnalyticsEvent.Builder(AnalyticsEventKey.SWITCH_DIRECTIONS_CLICKED)
        builder.putFlag(AnalyticsAttributeKey.IS_IN_REFINE_MODE, fragment.isInRefineMode())
        fragment.submit(builder.build())
        // Block further clicks until the switch animation ends
        for (clickableView in listOf<View>(fragment.originView, fragment.destinationView, fragment.switchButton)) {
            clickableView.isClickable = false
        }
        // Origin and destination are swapped at once in the fragment's state; the animation that
        // follows only moves the text views.
        val location = fragment.origin
        fragment.origin = fragment.destination
        fragment.destination = location
        val top = fragment.destinationText.top
        // The two texts move by the origin row's height plus the difference in their top offsets.
        // For example, with a row height of 120, destinationText.top of 16 and originText.top of
        // 16, the distance is 120 + 16 - 16 = 120, so origin moves down 120 and destination moves
        // up 120.
        val distance = fragment.originView.height + top - fragment.originText.top
        val originText: TextView = fragment.originText
        val property: Property<View, Float> = View.TRANSLATION_Y
        val animator = ObjectAnimator.ofFloat(originText, property, distance.toFloat())
        val animator1 = ObjectAnimator.ofFloat(fragment.destinationText, property, -distance.toFloat())
        val rotation = fragment.switchButton.rotation
        // Animates to 180 minus the current rotation, so a button at 0 turns to 180 and a button
        // at 180 turns back to 0; each switch undoes the last one.
        val animator2 = ObjectAnimator.ofFloat(fragment.switchButton, View.ROTATION, 180.0f - rotation)
        val set = AnimatorSet()
        set.playTogether(animator, animator1, animator2)
        // All three animations run together for 100 ms, and SwitchDirectionsAnimatorListener is
        // attached to the set before it starts.
        set.duration = 100L
        set.addListener(SwitchDirectionsAnimatorListener(fragment))
        set.start()
    }
    19 -> {
        val fragment = target as AccountActionsFragment
        fragment.performAction()
    }
    20 -> {
        val activity: Activity = target as PaymentAccountProfileCertificateAddressActivity
        activity.finish()
    }
    21 -> {
        val fragment = target as SuggestedTicketFareSelectionFragment
        // The fragment's step must be a SuggestedTicketFareSelectionStep. The result carries only
        // that step's id, with null as the second value.
        val suggestedTicketFareSelectionStep = fragment.step as SuggestedTicketFareSelectionStep
        val result = SuggestedTicketFareSelectionStepResult(suggestedTicketFareSelectionStep.id, null)
        val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
        builder.putString(AnalyticsAttributeKey.TYPE, "buy_new_ticket_clicked")
        fragment.submit(builder.build())
        // Completes the step after the "buy_new_ticket_clicked" analytics event has been
        // submitted.
        fragment.completeStep(result)
    }
    22 -> {
        val nativeAd = target as NativeAd
        NativeAd.b(nativeAd, view)
    }
    23 -> {
        // The target here is the item holder, and the branch acts on the fragment that owns it.
        val fragment = (target as SelectionFragment.ItemHolder).`this$0`
        // Selection is only reported when selection is enabled and the selector currently has a
        // selection; otherwise the click is ignored.
        if (fragment.isSelectionEnabled && fragment.selector.hasSelection()) {
            fragment.onItemSelected(fragment.selectedItem)
        }
    }
    24 -> {
        val activity = target as DepositActivity
        activity.startDeposit(null)
    }
    25 -> {
        val linesFragment = target as LinesFragment
        val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
        builder.putString(AnalyticsAttributeKey.TYPE, "search_clicked")
        builder.putString(AnalyticsAttributeKey.TRANSIT_TYPE, "All")
        linesFragment.submit(builder.build())
        // Sends the analytics event and the marketing event before opening search, using the
        // clicked view's context.
        MarketingEvent.Builder("lines_search_tap").send(view.context)
        val ctx = view.context
        val emptySearchLineViewFactory = linesFragment.emptySearchLineViewFactory() as LocationsEmptySearchLineViewFactory
        val activityClass = SearchLineActivity::class.java
        val intent = Intent(ctx, activityClass)
        // Transit type and agency are put in as explicit nulls, so search starts unfiltered. The
        // empty-state view factory is passed along, and the result returns under request code
        // 1159.
        intent.putExtra("transitType", null as Parcelable?)
        intent.putExtra("agency", null as Parcelable?)
        intent.putExtra("emptySearchLineViewFactory", emptySearchLineViewFactory)
        linesFragment.startActivityForResult(intent, 1159)
    }
    26 -> {
        val fragment = target as TodBookingOriginFragment
        val viewModel = fragment.viewModel
        val pickupLocationData = viewModel.pickupLocationState
        val pickerData = viewModel.orderInformation
        // The branch only proceeds when the pickup state is a successful result with a non-null
        // value; otherwise the click does nothing.
        val state = pickupLocationData.d() as OperationResult<*>?
        if (state != null && state.success) {
            val value = state.value
            if (value != null) {
                val pickupLocationState = value as TodBookingPickupLocationState
                val pickupLocation = pickupLocationState.pickupLocation
                val pickerState = pickupLocationState.mapLocation
                // The map is only updated when the state has a map location. Existing markers are
                // cleared only once the map is ready, but the camera reset and the pickup marker
                // are applied either way.
                if (pickerState != null) {
                    val manager = fragment.mapHelper()
                    val location = pickupLocation.descriptor
                    val mapFragment = manager.mapFragment
                    val markers = mapFragment.mapController.markerItems()
                    Conditions.check(1)
                    if (mapFragment.isMapReady()) {
                        markers.clear()
                    }
                    mapFragment.moveCamera(mapFragment.mapController.defaultCamera())
                    manager.showLocation(location, AppDrawables.wdg_tod_img_pickup_location_24, true)
                }
                // The location input is cleared whether or not the map was updated.
                fragment.locationInput().setLocation(null)
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "tod_order_origin_submitted")
                builder.putString(AnalyticsAttributeKey.QUERY_STRING, pickupLocation.descriptor.title())
                val orderInformation = pickerData.d() as TodBookingOrderViewModel.OrderInformation?
                val time = if (orderInformation != null) orderInformation.departureTime else -1L
                builder.putBoolean(AnalyticsAttributeKey.DEPART_NOW, time == -1L)
                fragment.submit(builder.build())
                val locationStatusData = viewModel.locationStatus
                // The order information is read again after analytics. The branch goes on only if
                // an order exists, and it builds a new order that keeps the service id, service
                // info and departure time but takes the new pickup location.
                val orderInformation2 = pickerData.d() as TodBookingOrderViewModel.OrderInformation?
                if (orderInformation2 != null) {
                    val updatedOrderInfo = TodBookingOrderViewModel.OrderInformation(orderInformation2.serviceId, orderInformation2.serviceInfo, orderInformation2.departureTime, pickupLocation, null)
                    pickerData.k(updatedOrderInfo)
                    // The comparison uses the order read before the update, so it checks the
                    // previous pickup against the new one. For example, an unchanged pickup with a
                    // valid status skips the check entirely.
                    val samePickupLocation = ObjectUtils.areEqual(orderInformation2.pickupLocation, pickupLocation)
                    val locationStatusState = locationStatusData.d() as OperationResult<*>?
                    val locationStatusNotDefined = locationStatusState == null || !locationStatusState.success || locationStatusState.value == null
                    if (!samePickupLocation || locationStatusNotDefined) { // Only validate if pickup point changed or we don't have a valid LocationStatus
                        val serviceId = orderInformation2.serviceId
                        val departureTime = orderInformation2.departureTime
                        // in progress
                        locationStatusData.j(null)
                        viewModel.locationStatusError.j(null)
                        viewModel.isLoading.j(true)
                        // Runs the view model call on the IO executor, then the location status
                        // continuation on the computation executor. The final result goes into the
                        // location status data, and a second listener reports back to the view
                        // model.
                        Tasks.call(CytadexExecutors.IO, ViewModelCallable(viewModel, 1))
                            .onSuccessTask(CytadexExecutors.COMPUTATION, LocationStatusContinuation(serviceId, pickupLocation, departureTime, 1))
                            .addOnCompleteListener(LiveDataCompleteListener(locationStatusData))
                            .addOnCompleteListener(ViewModelCompleteListener(viewModel, 23))
                    }
                }
            }
        }
    }
    27 -> {
        val fragment = target as IdVerificationFragment
        // Looks for the image provider among the child fragments by tag. If it is absent, the
        // click records nothing and picks nothing.
        val imageProvider = fragment.childFragmentManager.findFragmentByTag("image_provider_fragment")
        if (imageProvider != null) {
            val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
            builder.putString(AnalyticsAttributeKey.TYPE, "id_verification")
            fragment.submit(builder.build())
            (imageProvider as ImageProviderFragment).pickImage(false, false, null)
        }
    }
    28 -> {
        val activity: CytadexActivity = target as LineDetailActivity
        val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
        builder.putString(AnalyticsAttributeKey.TYPE, "new_routes_snackbar_clicked")
        activity.submit(builder.build())
        // Builds a back stack of the home dashboard with the trip planner on top, so pressing back
        // from the planner returns to home rather than to line details. No trip parameters are
        // passed.
        TaskStackBuilder.create(activity)
            .addNextIntent(HomeActivity.createStartIntent(activity, null, HomeTab.DASHBOARD, 0))
            .addNextIntent(TripPlannerActivity.createIntent(activity, SuggestRoutesActivity::class.java, null, false))
            .startActivities()
    }
    else -> {
        // Every unmatched actionType reaches this branch, so its target must be a
        // HeaderViewHolder.
        val holder = target as LineTripPatternActivity.HeaderViewHolder
        val scrollListener = holder.scrollListener
        val recyclerView = holder.`this$0`.recyclerView
        // The bottom sheet behavior is looked up from the holder's recycler view and drives a
        // three-way toggle.
        val behavior = BottomSheetBehavior.from(recyclerView)
        // The first click moves the sheet to state 3, which is expanded.
        if (behavior.N != 3) {
            behavior.setState(3)
        } else if (recyclerView.computeVerticalScrollOffset() > 0) {
            recyclerView.j(scrollListener)
            recyclerView.n0(0)
        } else {
            // If N is 3 and the list is at the top, the sheet is set to state 4, which is
            // collapsed.
            behavior.setState(4)
        }
    }
}
    }
}
