/*
 * Turns clicks into one of many behaviours, chosen by the integer kind given at construction, each
 * acting on the object held in target. onClick switches on kind, and every branch first casts
 * target to the single type that branch expects. A listener built with a mismatched kind and
 * target therefore fails with ClassCastException on the first click rather than when it is
 * created. Many branches record an analytics event before acting, so the event is submitted even
 * if the follow-up navigation, dismissal or state update then fails. Per-click state lives outside
 * the listener: in the target, the clicked view's tag, or the view's activated flag.
 */
package app.clicks2

import android.content.Intent
import android.content.UriMatcher
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.callbacks3.MultiplexedCallback
import com.facebook.internal.i0_2
import com.google.android.material.datepicker.q_2
import com.google.android.material.datepicker.r_2
import com.google.android.material.search.SearchView
import com.belsavik.justride.sdk.ui.features.universalticket.main.barcode.UniversalTicketBarcodeFragment
import com.cytadex.CytadexActivity
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.CytadexAppApplication
import com.cytadex.app.StringResourceIds
import com.cytadex.app.gallery.GalleryActivity
import com.cytadex.app.help.feedback.FeedbackFormActivity
import com.cytadex.app.home.homepage2.transitstopdialog.TransitStopBottomSheetDialog
import com.cytadex.app.home.homepage2.transitstopdialog.TransitStopBottomSheetViewModel
import com.cytadex.app.intro.UserCreationFailureActivity
import com.cytadex.app.lineschedule.LineScheduleActivity
import com.cytadex.app.mot.purchase.MotStopChooserStepFragment
import com.cytadex.app.reports.list.ReportsListActivity
import com.cytadex.app.tod.TodRideRatingDialogFragment
import com.cytadex.app.tod.bookingflow.TodBookingOrderViewModel
import com.cytadex.app.tod.bookingflow.model.TodBookingDropOffLocationState
import com.cytadex.app.tod.bottomsheet.TodRideBottomSheet
import com.cytadex.app.tod.bottomsheet.stateviews.TodAutonomousRideWaitingAtPickupView
import com.cytadex.app.tod.order.TodOrderActivity
import com.cytadex.app.tod.view.TodOrderAssignmentListItemView
import com.cytadex.app.tripplanner.TripPlanSearchButtonFragment
import com.cytadex.app.tripplanner.TripPlannerRouteAction
import com.cytadex.app.useraccount.manager.favorites.FavoriteSource
import com.cytadex.extension.recordEventInContext
import com.cytadex.extension.recordEventInFragment
import com.cytadex.location.LocationSettingsFixer
import com.cytadex.map.MapFragment
import com.cytadex.fentetix.purchase.FenteTixPurchaseActivity
import com.cytadex.payment.account.actions.ActionCallback
import com.cytadex.payment.account.profile.PaymentAccountAddProfileActivity
import com.cytadex.payment.gateway.PaymentGatewayFragment
import com.cytadex.payment.invoices.PaymentAccountUpcomingPaymentActivity
import com.cytadex.payment.wallet.widget.WalletSectionFragment
import com.cytadex.request.RequestOptions
import com.cytadex.ticketing.purchase.station.PurchaseStation
import com.cytadex.ticketing.purchase.station.PurchaseStationSelectionStepResult
import com.cytadex.ticketing.ticket.ReconnectHost
import com.cytadex.ticketing.ticket.Ticket
import com.cytadex.ticketing.validation.TicketValidationActivity
import com.cytadex.transit.TransitStop
import app.dispatch3.ObjectConverter
import app.map.layer.DialogFragmentHost
import app.dispatch.AppCallbacks
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsEvent.AnalyticsEventBuilder
import app.help.sections.TripPlannerFeedbackFragment
import kotlin.math.floor
import app.analytics.tap.MarketingEvent
import fentetix.FenteTixConfirmationStepFragment
import app.callbacks.MiscHelpers
import app.adapter.plugins.BoundCallback
import stationselection.PurchaseStationSelectionFragment
import app.converters3.RatingSubmission
import reports.DamageReportHolder
import app.resources4.StringResources
import app.favorite.routeadded.FavoriteRouteAddedDialogFragment
import app.aldetor.TaxiFragment
import ticketholder.ErrorStateAdapter
import app.resources9.WalletTicketHelper
import app.tod.TodBookingFragment
import todstate.TodAssignmentTag
import app.util3.ActivityLauncher
import app.util3.StringUtils2

/**
 * Shared click listener whose behaviour is selected by [kind], acting on [target].
 */
class DispatchingClickListener(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                UniversalTicketBarcodeFragment.v1(target as UniversalTicketBarcodeFragment, view)
            }

            1 -> {
                val fragment = target as TripPlannerFeedbackFragment
                val uriMatcher: UriMatcher = TripPlannerFeedbackFragment.URI_MATCHER
                val builder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "send_feedback_clicked")
                fragment.submitEvent(builder.build())
                val requireContext = fragment.requireContext()
                // The feedback form receives an identifier made by prefixing "HC-" to the
                // fragment's sectionId; for example, section id 42 yields "HC-42".
                fragment.startActivity(FeedbackFormActivity.createStartIntent(requireContext, "HC-" + fragment.sectionId))
            }

            2 -> {
                val dialog = target as FavoriteRouteAddedDialogFragment
                val builder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "favorite_route_added_dialog_dismiss")
                val analyticsEvent = builder.build()
                recordEventInFragment(dialog, analyticsEvent)
                // The event is recorded while the dialog is still attached.
                // dismissAllowingStateLoss then dismisses it without throwing, even if the host
                // state has already been saved.
                dialog.dismissAllowingStateLoss()
            }

            3 -> {
                (target as PaymentGatewayFragment).onPurchaseRequested(true)
            }

            4 -> {
                (target as i0_2).cancel()
            }

            5 -> {
                val picker = target as q_2
                // Walks picker.a and casts each element to r_2, so an element of another type
                // throws here. With an empty collection, only the dismiss below runs.
                val iterator = picker.a.iterator()
                while (iterator.hasNext()) {
                    val listener = iterator.next() as r_2
                    // picker.v1() runs once per listener, before that listener's a(); with three
                    // listeners it runs three times.
                    picker.v1()
                    listener.a()
                }
                // Dismissal happens after every listener has been called.
                picker.dismiss()
            }

            6 -> {
                val searchView = target as SearchView
                searchView.k_3.setText("")
                searchView.j()
            }

            7 -> {
                val dialog = target as TransitStopBottomSheetDialog
                val viewModel = dialog.viewModel
                val analyticsRecorder = dialog.analyticsRecorder
                // The view's activated flag is the toggle state. A view that is not activated
                // takes the add path and becomes activated; an activated view takes the remove
                // path and is reset.
                view.performHapticFeedback(1)
                if (!view.isActivated) {
                    val transitStopViewModel = viewModel.value as TransitStopBottomSheetViewModel
                    val state = transitStopViewModel.stateFlow.value
                    // Only a Success state carries the transitStop. In any other state the
                    // favourites are left untouched, but the toast, analytics and flag change
                    // below still happen.
                    val success = if (state is TransitStopBottomSheetViewModel.UiState.Success) state else null
                    if (success != null) {
                        val favoritesManager = transitStopViewModel.favoritesManager
                        if (favoritesManager != null) {
                            val element1 = success.transitStop
                            // Favourites are keyed by the stop's serverId, and additions from this
                            // button are tagged FavoriteSource.MANUAL.
                            favoritesManager.addFavoriteStop(element1.serverId, FavoriteSource.MANUAL)
                        }
                    }
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(view.context, StringResourceIds.stop_added_favorite, 0).show()
                    // This branch builds its events with the core analytics model classes and
                    // sends them through the dialog's analyticsRecorder, not through submitEvent
                    // as the other branches do.
                    val builder = com.cytadex.core.analytics.model.AnalyticsEvent.Builder(
                        com.cytadex.core.analytics.model.AnalyticsEventKey.BUTTON_CLICK
                    )
                    builder.putString(com.cytadex.core.analytics.model.AnalyticsAttributeKey.TYPE, "favorite_added")
                    analyticsRecorder.track(builder.build())
                    // Adding a favourite also fires a separate marketing event through the view's
                    // context; the remove path sends no marketing event.
                    val trackingBuilder = MarketingEvent.Builder("add_favorite_station_tap")
                    trackingBuilder.track(view.context)
                    view.isActivated = true
                } else {
                    val transitStopViewModel = viewModel.value as TransitStopBottomSheetViewModel
                    val state = transitStopViewModel.stateFlow.value
                    val success = if (state is TransitStopBottomSheetViewModel.UiState.Success) state else null
                    if (success != null) {
                        val favoritesManager = transitStopViewModel.favoritesManager
                        if (favoritesManager != null) {
                            val element1 = success.transitStop
                            favoritesManager.removeFavoriteStop(element1.serverId)
                        }
                    }
                    val context = view.context
                    val id = StringResourceIds.stop_removed_favorite
                    Toast.makeText(context, id, 0).show()
                    val builder2 = com.cytadex.core.analytics.model.AnalyticsEvent.Builder(
                        com.cytadex.core.analytics.model.AnalyticsEventKey.BUTTON_CLICK
                    )
                    // On removal, the builder, attribute key, value and recorder are handed
                    // together to AppCallbacks.reportAnalyticsAttribute instead of being tracked
                    // directly.
                    AppCallbacks.reportAnalyticsAttribute(
                        builder2,
                        com.cytadex.core.analytics.model.AnalyticsAttributeKey.TYPE,
                        "favorite_removed",
                        "build(...)",
                        analyticsRecorder
                    )
                    // The flag is cleared even when no favourites manager was available, so the
                    // next click takes the add path again.
                    view.isActivated = false
                }
            }

            8 -> {
                val chooser = target as MotStopChooserStepFragment
                val stopsManager = chooser.stopsManager
                val adapter = stopsManager.adapter as MotStopChooserStepFragment.StopsAdapter
                val count = adapter.selectedPosition
                // A selectedPosition of -1 means no stop is chosen, and the click does nothing.
                // Otherwise the stop at that index is used; for example, position 2 picks the
                // third entry of adapter.stops.
                val stop = if (count == -1) null else adapter.stops.get(count) as TransitStop?
                if (stop != null) {
                    val builder3 = AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                    builder3.putString(AnalyticsAttributeKey.TYPE, "mot_out_of_radius_stations_continue_clicked")
                    builder3.putId(AnalyticsAttributeKey.STOP_ID, stop.serverId)
                    chooser.submitEvent(builder3.build())
                    // The chosen stop is passed to StopSelectionListener implementers only after
                    // the continue event has been submitted.
                    chooser.notifyCallback(MotStopChooserStepFragment.StopSelectionListener::class.java, MultiplexedCallback(2, chooser, stop))
                }
            }

            9 -> {
                val fragment = target as TodRideRatingDialogFragment
                // The bar's float rating is floored before conversion; for example, 3.5 becomes 3
                // and 4.0 stays 4.
                val rating = floor(fragment.ratingBar.getRating()).toInt()
                val comment = fragment.commentText.getText().toString()
                val cancelable = fragment.pendingRequest
                // A previous submission that is still pending is cancelled and forgotten first, so
                // at most one rating request is tracked by the fragment.
                if (cancelable != null) {
                    cancelable.cancel(true)
                    fragment.pendingRequest = null
                }
                // The dialog is put into its in-progress state before the request is sent.
                fragment.setInProgress(true)
                val activity = fragment.cytadexActivity
                val submitRideRatingRequest = RatingSubmission(activity.requestManager.getRequestContext(), fragment.rideId, rating, comment)
                val settings = StringBuilder()
                MiscHelpers.appendClassName(RatingSubmission::class.java, settings, "_")
                settings.append(submitRideRatingRequest.rideId).append("_").append(submitRideRatingRequest.rating)
                // The request id is whatever appendClassName writes for RatingSubmission, followed
                // by rideId, "_" and rating; ride 77 rated 4 ends in "77_4". The same ride and
                // rating therefore always produce the same id.
                val requestId = settings.toString()
                val settings2 = RequestOptions()
                settings2.forceRequest = true
                val activity2 = activity.requestManager
                val startGenericRequest = activity2.sendRequest(requestId, submitRideRatingRequest, settings2, fragment.requestCallback)
                // The returned handle is kept so that the next submit click can cancel it.
                fragment.pendingRequest = startGenericRequest
                val builder4 = AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                builder4.putString(AnalyticsAttributeKey.TYPE, "submit_rating_clicked")
                builder4.putInt(AnalyticsAttributeKey.RATING, rating)
                // HAS_COMMENT is the negation of StringUtils2.isEmpty on the typed text.
                builder4.putBoolean(AnalyticsAttributeKey.HAS_COMMENT, StringUtils2.isEmpty(comment).not())
                fragment.submitDialogEvent(builder4.build())
            }

            10 -> {
                val fragment = target as TripPlanSearchButtonFragment
                fragment.submitEvent(AnalyticsEvent(AnalyticsEventKey.SEARCH_ROUTES_CLICKED))
                val animator = fragment.searchAnimator
                // A running search animation is ended and its reference dropped before the trip
                // planner event is delivered.
                if (animator != null) {
                    animator.end()
                    fragment.searchAnimator = null
                }
                fragment.notifyCallback(TripPlanSearchButtonFragment.TripPlannerEvent::class.java, ObjectConverter(17))
            }

            11 -> {
                (target as BoundCallback).recordClick()
            }

            12 -> {
                val fragment = target as PaymentAccountUpcomingPaymentActivity
                val initialValue = PaymentAccountUpcomingPaymentActivity.DEFAULT_VALUE
                val builder5 = AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                builder5.putString(AnalyticsAttributeKey.TYPE, "payment_account_adding_profile_clicked")
                val analyticsEvent3 = builder5.build()
                recordEventInContext(fragment, analyticsEvent3)
                // The add-profile screen is launched with null as its second argument, using the
                // activity itself as the context.
                fragment.startActivity(PaymentAccountAddProfileActivity.createStartIntent(fragment, null))
            }

            13 -> {
                val fragment = target as WalletSectionFragment
                val builder = AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "view_wallet_center_clicked")
                fragment.submitEvent(builder.build())
                // The wallet screen is addressed by a class-name string rather than a class
                // reference, and is launched through ActivityLauncher with the clicked view's
                // context.
                val intent = Intent().setClassName(view.context, "com.cytadex.app.home.wallet.WalletActivity2")
                ActivityLauncher.startActivity(view.context, intent)
            }

            14 -> {
                val host = target as ReconnectHost
                // The ticket comes from the clicked view's tag; a missing tag makes the click a
                // no-op.
                val fragmentActivity = view.getTag() as Ticket?
                if (fragmentActivity != null) {
                    val ticketId = fragmentActivity.ticketId
                    val state = fragmentActivity.status.name
                    // The status name picks the destination. NOT_YET_VALID, ISSUING_IN_PROGRESS,
                    // VALID and VALID_AUTO_ACTIVATE go to WalletTicketHelper's intent, and
                    // VALID_AUTO_MANAGED and ACTIVE go to ticket validation. Every other status
                    // returns before any event or navigation.
                    val intent = when (state) {
                        "NOT_YET_VALID", "ISSUING_IN_PROGRESS", "VALID", "VALID_AUTO_ACTIVATE" -> {
                            host.submitEvent(WalletTicketHelper.createClickEvent(fragmentActivity))
                            WalletTicketHelper.createIntent(view.context, ticketId, fragmentActivity)
                        }

                        "VALID_AUTO_MANAGED", "ACTIVE" -> {
                            host.submitEvent(WalletTicketHelper.createClickEvent(fragmentActivity))
                            val context = view.context
                            val fragmentActivity2 = TicketValidationActivity.STATIC_INIT
                            // The validation screen gets providerId and agencyKey taken from the
                            // ticket's id, as well as the id itself.
                            TicketValidationActivity.createStartIntent(context, ticketId.providerId, ticketId.agencyKey, ticketId)
                        }

                        else -> return
                    }
                    // The click event is submitted only for the handled statuses, just before this
                    // launch.
                    host.startActivity(intent)
                }
            }

            15 -> {
                (target as DialogFragmentHost).dismissAllowingStateLoss()
            }

            16 -> {
                val fragment = target as MapFragment
                // The location-settings builder is configured only when the map is ready, the
                // fragment is attached to an activity and mapController is non-null. Otherwise the
                // click has no effect.
                if (fragment.isMapReady) {
                    val fragmentActivity3 = fragment.activity
                    if (fragmentActivity3 != null && fragment.mapController != null) {
                        val action = LocationSettingsFixer.Builder(fragment)
                        action.showRationale = true
                        action.setTitleAndMessage(StringResources.location_rational_map_follow_title, StringResources.location_rational_map_follow_message)
                        // The builder is given a rationale, the map-follow title and message, and
                        // ActionCallback(fragment, 2) as its callback.
                        action.setCallback(ActionCallback(fragment, 2))
                    }
                }
            }

            17 -> {
                val fragment = target as FenteTixConfirmationStepFragment
                fragment.submitButtonClick("change_clicked")
                val fragmentActivity = fragment.hostActivity
                // hostActivity is cast to a nullable FenteTixPurchaseActivity, so a missing host
                // skips everything below after the button event.
                val activity = fragmentActivity as FenteTixPurchaseActivity?
                activity?.let {
                    val fragmentManager: FragmentManager = activity.supportFragmentManager
                    // Nothing happens when J() returns 0. Otherwise, the id of the entry returned
                    // by I(0) is passed to X together with false.
                    if (fragmentManager.J() != 0) {
                        val entry = fragmentManager.I(0)
                        val entryId = entry.id
                        fragmentManager.X(entryId, false)
                    }
                }
            }

            18 -> {
                val errorStateAdapter = target as ErrorStateAdapter
                // Retry runs only while the owner's lifecycle is at least STARTED; clicks that
                // arrive when it is stopped or destroyed are ignored.
                if (errorStateAdapter.lifecycleOwner.getLifecycle().currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    errorStateAdapter.retryAction.run()
                }
            }

            19 -> {
                val activity = target as CytadexActivity
                val activity2 = CytadexActivity.TAG
                // recreate() destroys this activity instance and builds a new one.
                activity.recreate()
            }

            20 -> {
                val fragment = target as TodBookingFragment
                val model = fragment.getOrderViewModel()
                val dropOffLiveData = model.dropOffLocationState
                val orderLiveData = model.orderInformation
                val alloc = dropOffLiveData.d() as TodBookingDropOffLocationState?
                val dropOff = alloc
                // Without a drop-off state, or without a location descriptor in it, the click
                // returns before any analytics are sent.
                if (dropOff == null) return
                val locationDescriptor = dropOff.locationDescriptor ?: return
                val builder6 = AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                builder6.putString(AnalyticsAttributeKey.TYPE, "tod_order_destination_submitted")
                builder6.putString(AnalyticsAttributeKey.QUERY_STRING, locationDescriptor.getQueryString())
                val information = orderLiveData.d() as TodBookingOrderViewModel.OrderInformation?
                builder6.putBoolean(AnalyticsAttributeKey.DEPART_NOW, (information?.departureTime ?: -1L) == -1L)
                fragment.submitEvent(builder6.build())
                // Order information is read again and copied with every field kept except the
                // destination, which becomes the submitted descriptor. That copy is handed to k().
                // Without order information, nothing is passed on.
                val alloc2 = orderLiveData.d() as TodBookingOrderViewModel.OrderInformation?
                val orderInformation = alloc2
                if (orderInformation != null) {
                    orderLiveData.k(
                        TodBookingOrderViewModel.OrderInformation(
                            orderInformation.origin,
                            orderInformation.optionId,
                            orderInformation.departureTime,
                            orderInformation.bookingContext,
                            locationDescriptor
                        )
                    )
                }
            }

            21 -> {
                (target as DamageReportHolder).submitReport()
            }

            22 -> {
                val atPickupView = target as TodAutonomousRideWaitingAtPickupView
                val index = TodAutonomousRideWaitingAtPickupView.DEFAULT_INDEX
                // The assignment comes from the clicked view's tag, and the action is forwarded
                // only if the view's parent is a TodRideBottomSheet that has a listener; otherwise
                // the click is dropped.
                val todAssignment = view.getTag() as TodAssignmentTag?
                if (todAssignment != null) {
                    val parent = atPickupView.getParent()
                    val sheet = parent as? TodRideBottomSheet
                    sheet?.let {
                        val listener = sheet.listener
                        listener?.onActionClicked(todAssignment)
                    }
                }
            }

            23 -> {
                val activity = target as GalleryActivity
                val initMarker = GalleryActivity.STATIC_INIT
            }

            24 -> {
                val fragment = target as TaxiFragment
                val taxiProvider = fragment.taxiProvider
                // With no taxiProvider the click does nothing. Otherwise the route action is
                // queued through executeWhenReady with the fragment, provider and map.
                if (taxiProvider != null) {
                    val map = fragment.getMapFragment()
                    map.executeWhenReady(TripPlannerRouteAction(fragment, taxiProvider, map))
                }
            }

            25 -> {
                val textView = target as TextView
                val reportsListActivity = ReportsListActivity.STATIC_INIT
                val tag = view.getTag() as String?
                if (tag == null || tag.isEmpty()) {
                    textView.setMaxLines(Int.MAX_VALUE)
                    view.setTag("expand")
                } else {
                    textView.setMaxLines(3)
                    view.setTag("")
                }
            }

            26 -> {
                val activity = target as LineScheduleActivity
                val type = LineScheduleActivity.STATIC_INIT
                // reload is called with null.
                activity.reload(null)
            }

            27 -> {
                val userCreationFailureActivity = target as UserCreationFailureActivity
                val fragmentActivity4 = UserCreationFailureActivity.STATIC_INIT
                val analyticsEvent4 = AnalyticsEvent(AnalyticsEventKey.USER_CREATION_RETRY_CLICKED)
                userCreationFailureActivity.submitActivityEvent(analyticsEvent4)
                val cytadexApplication = CytadexAppApplication.getInstance()
                // The retry intent is created before "USER_CONTEXT" is invalidated on the
                // dependent component. It is then handed to the application's relaunch together
                // with the failure activity.
                val l2 = userCreationFailureActivity.createRetryIntent()
                val dependentComponent = cytadexApplication.dependentComponent
                dependentComponent.invalidate("USER_CONTEXT")
                cytadexApplication.relaunch(l2, userCreationFailureActivity)
            }

            28 -> {
                val stationAdapter = target as PurchaseStationSelectionFragment.StationAdapter
                // The station is read from the clicked view's tag; an untagged view is ignored.
                val station = view.getTag() as PurchaseStation?
                if (station != null) {
                    val selectionFragment = stationAdapter.outer
                    val step = selectionFragment.step
                    // The result combines the step's id and contextId with the chosen station's
                    // id. That station id is reported as SELECTED_ID, together with the station
                    // caption and step type.
                    val purchaseStationSelectionStepResult = PurchaseStationSelectionStepResult(step.id, step.contextId, station.id)
                    val builder7 = AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                    builder7.putString(AnalyticsAttributeKey.TYPE, "item_selected")
                    builder7.putString(AnalyticsAttributeKey.SELECTED_ID, purchaseStationSelectionStepResult.selectedId)
                    builder7.putString(AnalyticsAttributeKey.SELECTED_CAPTION, station.caption)
                    builder7.putString(AnalyticsAttributeKey.SELECTED_TYPE, step.type)
                    selectionFragment.submitEvent(builder7.build())
                    // The result is delivered to the outer selection fragment only after the
                    // selection event has been submitted.
                    selectionFragment.deliverResult(purchaseStationSelectionStepResult)
                }
            }

            else -> {
                val activity = target as TodOrderActivity
                val costKey = TodOrderActivity.STATIC_INIT
                val listItem = view as TodOrderAssignmentListItemView
                activity.onAssignmentItemClicked(listItem)
            }
        }
    }
}
