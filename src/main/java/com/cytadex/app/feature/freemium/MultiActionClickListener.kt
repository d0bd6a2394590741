/*
 * Routes a view click to one of eighteen numbered handlers chosen by action; any other number,
 * negative included, falls to the SingleLegCard handler. The three fields are set once at
 * construction, so a caller pairs an action number with a matching host (fragment, activity,
 * snackbar or callback) and a payload. Nothing checks that pairing up front: every handler casts
 * both target and extra, so a mismatched or null object throws only when the view is clicked. Most
 * handlers that record analytics do so before they act; the itinerary-info and leg-schedule
 * handlers record after showing their dialog or screen.
 */
package com.cytadex.app.feature.freemium

import app.dispatch3.ActionRunnable
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.fragment.app.n_2
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.v_2
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.DashboardSuggestion
import com.cytadex.app.StringResourceIds
import com.cytadex.app.home.dashboard.DashboardFragment
import com.cytadex.app.home.dashboard.FavoriteRoutesSectionFragment
import com.cytadex.app.home.dashboard.MenuItemClickHandler
import com.cytadex.app.home.dashboard.PackageSection
import com.cytadex.app.home.dashboard.intercitysection.IntercitySection
import com.cytadex.app.home.dashboard.suggestions.itinerary.LatestItinerarySuggestionFragment
import com.cytadex.app.home.dashboard.suggestions.notifications.TripNotificationSuggestionFragment
import com.cytadex.app.home.wallet.WalletActivity2
import com.cytadex.app.itinerary.ItineraryStepsBaseActivity
import com.cytadex.app.itinerary.schedule.ItineraryScheduleActivity
import com.cytadex.app.itinerary.view.SingleLegCard
import com.cytadex.app.lineschedule.LineScheduleActivity
import com.cytadex.app.mot.model.MotActivation
import com.cytadex.app.mot.purchase.MotPricesSummaryFragment
import com.cytadex.app.mot.purchase.MotPricesSummaryViewModel
import com.cytadex.app.mot.purchase.MotStationExitActivationActivity
import com.cytadex.app.dordenex.ServiceAlertDetailsActivity
import com.cytadex.app.melrerex.StopArrivalServiceAlert
import com.cytadex.app.melrerex.MelreRexActivity
import com.cytadex.app.tod.cancellation.TodCancelOption
import com.cytadex.app.useraccount.manager.favorites.FavoriteRoute
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.commons.utils.Callback
import com.cytadex.commons.utmparams.UtmParams
import com.cytadex.extension.recordEventInFragment
import com.cytadex.itinerary.model.leg.WaitToTransitLineLeg
import com.cytadex.payment.registration.PaymentRegistrationActivity
import com.cytadex.payment.registration.PaymentRegistrationType
import com.cytadex.payment.registration.steps.profile.PaymentProfile
import com.cytadex.ticketing.purchase.PurchaseTicketActivity
import com.cytadex.ticketing.purchase.fare.PurchaseTicketConfirmedActivity
import com.cytadex.ticketing.purchase.web.PurchaseIntercityIntent
import com.cytadex.ticketing.ticket.Ticket
import com.cytadex.ticketing.ticket.TicketDetailsActivity
import com.cytadex.ticketing.vouchers.VoucherManagementActivity
import com.cytadex.ticketing.vouchers.ViewState
import config.AppConfiguration
import dialogs.DialogFactory
import app.analytics2.AnalyticsEvent
import location.OpenAppDialogFragment
import app.analytics.tap.MarketingEvent
import cancellation.CancelOrderDialogFragment
import rides.MotRideFragment
import strings.CommonStringResourceIds
import collections.CollectionUtils
import widgets.PopupMenuFactory
import java.util.Collections

/**
 * A [View.OnClickListener] that runs one of several click actions, chosen by [action],
 * on [target] with [extra].
 */
class MultiActionClickListener(
    @JvmField val action: Int,
    @JvmField val target: Any?,
    @JvmField val extra: Any?
) : View.OnClickListener {

    /**
     * Builds the action 1 listener: the dashboard becomes target and the suggestion becomes extra,
     * so a click reaches onSuggestionClick with that suggestion.
     */
    constructor(
        dashboard: DashboardFragment,
        configuration: AppConfiguration,
        suggestion: DashboardSuggestion
    ) : this(1, dashboard, suggestion)

    /**
     * The clicked view serves some handlers as a context source or menu anchor, and others pass it
     * on unchanged (dashboard suggestion, snackbar action, wallet).
     */
    override fun onClick(view: View) {
        when (action) {
            // Freemium popup button: records the click with the package's clickType, then a
            // close-popup event with its closeType, then dismisses, so both events are sent while
            // the popup is still showing.
            0 -> {
                val freemiumPopupFragment = target as FreemiumPopupFragment
                val packageResources = extra as FreemiumPopupFragment.PackageResources
                val clickEvent = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                // One key object is reused for both events, so the click and close events differ
                // only in event key and type value.
                val typeKey = AnalyticsAttributeKey.TYPE
                clickEvent.putString(typeKey, packageResources.clickType)
                recordEventInFragment(freemiumPopupFragment, clickEvent.build())
                n_2.a(Bundle(0), freemiumPopupFragment, "freemium_button_clicked")
                val closeEvent = AnalyticsEvent.Builder(AnalyticsEventKey.CLOSE_POPUP)
                closeEvent.putString(typeKey, packageResources.closeType)
                recordEventInFragment(freemiumPopupFragment, closeEvent.build())
                freemiumPopupFragment.dismiss()
            }
            1 -> {
                val dashboardFragment = target as DashboardFragment
                dashboardFragment.onSuggestionClick(view, extra as DashboardSuggestion)
            }
            // Favorite-route overflow menu: records the menu click first, then builds a popup menu
            // anchored to the clicked view with an edit item and a remove item.
            2 -> {
                val favoriteRoutesSectionFragment = target as FavoriteRoutesSectionFragment
                val favoriteRoute = extra as FavoriteRoute
                val menuEvent = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                menuEvent.putString(AnalyticsAttributeKey.TYPE, "favorite_route_menu_clicked")
                favoriteRoutesSectionFragment.submit(menuEvent.build())
                val popupMenu = PopupMenuFactory.create(favoriteRoutesSectionFragment.requireContext(), view, 8388613)
                val menu = popupMenu.b
                val editItem = menu.add(StringResourceIds.edit_location_title)
                (editItem as MenuItemImpl).p = MenuItemClickHandler(0, favoriteRoutesSectionFragment, favoriteRoute)
                val removeItem = menu.add(StringResourceIds.remove_favorite_lable)
                (removeItem as MenuItemImpl).p = androidx.compose.foundation.text.contextmenu.internal.d_2(
                    1, favoriteRoutesSectionFragment, favoriteRoute
                )
                popupMenu.a()
            }
            3 -> {
                // Hands the prepared intent to the package section, which decides how to open it.
                val packageSection = target as PackageSection
                val intent = extra as Intent
                packageSection.openIntent(intent)
            }
            // Intercity promo cell: sends an analytics event and a marketing tap event, then opens
            // the ticket purchase screen in its intercity flow.
            4 -> {
                val intercitySection = target as IntercitySection
                val promoView = extra as View
                val promoEvent = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                promoEvent.putString(AnalyticsAttributeKey.TYPE, "intercity_promo_cell_clicked")
                recordEventInFragment(intercitySection, promoEvent.build())
                // The marketing event takes its context from the promo view, while the purchase
                // intent uses the section's required context.
                MarketingEvent.Builder("inter_city_start_purchase_tap").track(promoView.context)
                intercitySection.startActivity(
                    PurchaseTicketActivity.createStartIntent(
                        intercitySection.requireContext(),
                        PurchaseIntercityIntent(),
                        UtmParams(12)
                    )
                )
            }
            // Latest-itinerary info button: shows a cancelable confirmation dialog with the
            // recently viewed trip's title and description and only a positive button, then
            // records the more-info click with its source and a marketing tap.
            5 -> {
                val latestItinerarySuggestionFragment = target as LatestItinerarySuggestionFragment
                val cardView = extra as View
                val titleId = StringResourceIds.smart_component_recently_viewed_trip_title
                val descriptionId = StringResourceIds.smart_component_recently_viewed_trip_description
                // A resource id of 0 names no resource, so getText is skipped and the dialog gets
                // a null title instead.
                val title = if (titleId == 0) null else latestItinerarySuggestionFragment.getText(titleId)
                val message = latestItinerarySuggestionFragment.getText(descriptionId)
                val cytadexActivity = latestItinerarySuggestionFragment.cytadexActivity
                val confirmationDialogBuilder = DialogFactory.ConfirmationDialogBuilder(cytadexActivity)
                confirmationDialogBuilder.putText(title, "title")
                confirmationDialogBuilder.putText(message, "message")
                confirmationDialogBuilder.setPositiveButton(CommonStringResourceIds.std_positive_button)
                confirmationDialogBuilder.setNegativeButton(null)
                confirmationDialogBuilder.setCancelable(true)
                // The dialog is shown through the fragment's host activity, not the fragment
                // itself.
                cytadexActivity.showDialog(confirmationDialogBuilder.build())
                val infoEvent = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                infoEvent.putString(AnalyticsAttributeKey.TYPE, "more_info_clicked")
                infoEvent.putString(AnalyticsAttributeKey.SOURCE, "suggestion_latest_route")
                latestItinerarySuggestionFragment.submit(infoEvent.build())
                MarketingEvent.Builder("smart_card_tap").track(cardView.context)
            }
            // Trip notification card: records a line-schedule event, then opens the line schedule
            // for this line's group, limited to a one-element list holding this line's id, at this
            // stop.
            6 -> {
                val tripNotificationSuggestionFragment = target as TripNotificationSuggestionFragment
                val cardView = extra as View
                val scheduleEvent = AnalyticsEvent.Builder(AnalyticsEventKey.LINE_SCHEDULE_CLICKED)
                scheduleEvent.putString(AnalyticsAttributeKey.PROVIDER, "suggestions_data_type_notifications")
                // Source, selected index, line, stop and notification time are all read from the
                // fragment when the click happens, so the event reflects its current state.
                scheduleEvent.putString(AnalyticsAttributeKey.SOURCE, tripNotificationSuggestionFragment.params.source)
                scheduleEvent.putInt(AnalyticsAttributeKey.SELECTED_INDEX, tripNotificationSuggestionFragment.params.selectedIndex)
                scheduleEvent.putServerId(AnalyticsAttributeKey.LINE_ID, tripNotificationSuggestionFragment.line.id)
                scheduleEvent.putServerId(AnalyticsAttributeKey.STOP_ID, tripNotificationSuggestionFragment.stop.id)
                scheduleEvent.putTime(AnalyticsAttributeKey.TIME, tripNotificationSuggestionFragment.notification.time)
                tripNotificationSuggestionFragment.submit(scheduleEvent.build())
                tripNotificationSuggestionFragment.startActivity(
                    LineScheduleActivity.createStartIntent(
                        cardView.context,
                        tripNotificationSuggestionFragment.line.getLineGroup().id,
                        listOf(tripNotificationSuggestionFragment.line.id),
                        tripNotificationSuggestionFragment.stop.id,
                        null,
                        null
                    )
                )
            }
            // Forwards the chosen entrance's station and gate to the prices summary.
            7 -> {
                val motPricesSummaryFragment = target as MotPricesSummaryFragment
                val entrance = extra as MotPricesSummaryViewModel.UiState.Entrance
                motPricesSummaryFragment.onEntranceSelected(entrance.station, entrance.gate)
            }
            // Opens the service alert details for this alert, identified only by its alert id.
            8 -> {
                val melreRexActivity = target as MelreRexActivity
                val stopArrivalServiceAlert = extra as StopArrivalServiceAlert
                melreRexActivity.startActivity(
                    ServiceAlertDetailsActivity.createStartIntent(view.context, null, stopArrivalServiceAlert.alertId)
                )
            }
            // Starts activating the just-purchased ticket from the confirmation screen.
            9 -> {
                val purchaseTicketConfirmedActivity = target as PurchaseTicketConfirmedActivity
                val ticket = extra as Ticket
                purchaseTicketConfirmedActivity.activateTicket(ticket)
            }
            // Starts activating the ticket shown on the details screen.
            10 -> {
                val ticketDetailsActivity = target as TicketDetailsActivity
                val ticket = extra as Ticket
                ticketDetailsActivity.startTicketActivation(ticket)
            }
            // Voucher screen while disconnected: sends a register-clicked event through the
            // activity's analytics reporter, then opens payment registration of type PURCHASE with
            // the disconnected state's payment context.
            11 -> {
                val voucherManagementActivity = target as VoucherManagementActivity
                val disconnected = extra as ViewState.Disconnected
                val paymentContext = disconnected.paymentContext
                val analyticsReporter = voucherManagementActivity.analyticsReporter
                v_2.g(
                    AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK),
                    AnalyticsAttributeKey.TYPE,
                    "register_clicked",
                    "build(...)",
                    analyticsReporter
                )
                voucherManagementActivity.startActivity(
                    PaymentRegistrationActivity.createStartIntent(
                        voucherManagementActivity,
                        PaymentRegistrationType.PURCHASE,
                        paymentContext
                    )
                )
            }
            12 -> {
                val openAppDialogFragment = target as OpenAppDialogFragment
                openAppDialogFragment.onLocationSelected(extra as LatLonE6)
            }
            // Only the Callback type is checked at run time, since generic arguments are erased; a
            // callback expecting another type passes this cast and fails inside invoke.
            13 -> (target as Callback<PaymentProfile>).invoke(extra as PaymentProfile)
            // Snackbar action: runs the wrapped listener with the same clicked view before the
            // snackbar call.
            14 -> {
                val snackbar = target as Snackbar
                (extra as View.OnClickListener).onClick(view)
                snackbar.b(1)
            }
            15 -> {
                val cancelOrderDialogFragment = target as CancelOrderDialogFragment
                // The option's id is read before notifying, so the runnable carries the id rather
                // than the option object.
                val optionId = (extra as TodCancelOption).id
                // Notifies the fragment's CancelListener callbacks through a runnable built with
                // the fragment and the chosen option id.
                cancelOrderDialogFragment.notifyCallback(
                    CancelOrderDialogFragment.CancelListener::class.java,
                    ActionRunnable(10, cancelOrderDialogFragment, optionId)
                )
            }
            // Delegates to the wallet activity with the intent and the clicked view.
            16 -> WalletActivity2.startIntentOnClick(target as WalletActivity2, extra as Intent, view)
            // End ride: the first element of the list must be a MotActivation; its id goes into
            // the end-ride event, then the station exit screen opens with the whole list.
            17 -> {
                val motRideFragment = target as MotRideFragment
                val list = extra as List<*>
                val first = CollectionUtils.getFirst(list) as MotActivation
                val endRideEvent = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                endRideEvent.putString(AnalyticsAttributeKey.TYPE, "mot_train_ride_end_ride_clicked")
                endRideEvent.putId(AnalyticsAttributeKey.ID, first.id)
                motRideFragment.submit(endRideEvent.build())
                val context = motRideFragment.requireContext()
                val intent = Intent(context, MotStationExitActivationActivity::class.java)
                // The list is copied into an ArrayList because intent extras take parcelable lists
                // only in that form, under the key activations.
                intent.putParcelableArrayListExtra("activations", CollectionUtils.toArrayList(list))
                motRideFragment.startActivity(intent)
            }
            else -> {
                // Leg schedule: does nothing when the card has no listener or the activity has no
                // itinerary; a listener other than ItineraryStepsBaseActivity makes the cast
                // throw.
                val singleLegCard = target as SingleLegCard
                val waitToTransitLineLeg = extra as WaitToTransitLineLeg
                val listener = singleLegCard.listener
                if (listener != null) {
                    val itineraryStepsBaseActivity = listener as ItineraryStepsBaseActivity
                    val itinerary = itineraryStepsBaseActivity.itinerary
                    if (itinerary != null) {
                        // indexOf uses equals and gives -1 when the leg is not in the list; with
                        // legs walk, wait, ride and this leg as wait, the index is 1.
                        val indexOf = Collections.unmodifiableList(itinerary.legs).indexOf(waitToTransitLineLeg)
                        itineraryStepsBaseActivity.startActivity(
                            ItineraryScheduleActivity.createStartIntent(
                                itineraryStepsBaseActivity,
                                itineraryStepsBaseActivity.itinerary,
                                indexOf
                            )
                        )
                        // Recorded only after the schedule screen is started, with the number of
                        // alternatives fixed at 1.
                        val schedulesEvent = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                        schedulesEvent.putString(AnalyticsAttributeKey.TYPE, "more_details_schedules_clicked")
                        schedulesEvent.putInt(AnalyticsAttributeKey.NUM_OF_ALTERNATIVES, 1)
                        itineraryStepsBaseActivity.submitEvent(schedulesEvent.build())
                    }
                }
            }
        }
    }
}
