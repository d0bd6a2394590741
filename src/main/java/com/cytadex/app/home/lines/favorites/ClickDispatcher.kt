/*
 * Routes clicks from many screens through one View.OnClickListener. The kind code fixed at
 * construction picks a branch in onClick, and that branch casts target and argument to the types
 * it expects. Most branches first record a button-click analytics event on the owning screen, then
 * start an activity, add a favorite, send a request or hand the click to a method on the target.
 * Each instance keeps only its three constructor values, so nothing is shared between listeners. A
 * kind paired with the wrong objects fails at the cast only when the view is clicked.
 */
package com.cytadex.app.home.lines.favorites

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsEvent.AnalyticsEventBuilder
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import com.braze.ui.inappmessage.views.InAppMessageFullView
import com.google.android.material.snackbar.Snackbar
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.R
import com.cytadex.app.carbon.TripConfirmationActivity
import com.cytadex.app.linedetail.ui.LineDetailFragment
import com.cytadex.app.tod.TodRideChangeDestinationConfirmationActivity
import com.cytadex.app.tod.model.TodRideUpdateOffer
import com.cytadex.app.tod.shuttle.booking.TodShuttleBookingActivity
import com.cytadex.app.tod.wallet.widget.ShuttleUiItem
import com.cytadex.app.tod.wallet.widget.TodRideWalletPurchaseWidget
import com.cytadex.app.useraccount.manager.favorites.FavoriteSource
import com.cytadex.extension.recordEventInFragment
import com.cytadex.payment.account.subscription.AccountMySubscriptionActivity
import com.cytadex.payment.registration.PaymentRegistrationActivity
import com.cytadex.payment.registration.PaymentRegistrationType
import com.cytadex.ticketing.activation.TicketActivationDialog
import com.cytadex.ticketing.zalririx.ZalririxTicketingManager
import com.cytadex.ticketing.zalririx.intro.ZalririxUnregisteredFragment
import com.cytadex.ticketing.ticket.Ticket
import com.cytadex.ticketing.ticket.TicketDetailsActivity
import com.cytadex.ticketing.ticket.cancel.TicketCancellationActivity
import com.cytadex.ticketing.trips.TicketingTripSummaryActivity
import com.cytadex.ticketing.validation.receipt.wetech.WeTechTicketReceiptFragment
import com.cytadex.ticketing.validation.receipt.wetech.WeTechTicketReceiptViewModel
import com.cytadex.transit.TransitStop
import com.cytadex.web.WebViewActivity
import helpers.AnalyticsHelpers
import lines.LineStopItem
import app.converters3.TodRideUpdateRequest
import selection.LineSelectionDialog
import app.transit.linedetail.LineStopsAdapter
import text.StringHelpers

/**
 * One class serves every screen: kind says which pair of objects target and argument hold, and all
 * three stay fixed for the listener's lifetime.
 */
class ClickDispatcher(
    private val kind: Int,
    private val target: Any,
    private val argument: Any,
) : View.OnClickListener {

    /**
     * v is the clicked view; only kind 12 and the fallback branch pass it on, and the other
     * branches read only the stored objects.
     */
    override fun onClick(v: View) {
        // The casts are unchecked pairings: kind 5, for example, expects target to be a
        // TicketDetailsActivity and argument a Ticket, and anything else throws ClassCastException
        // on click.
        when (kind) {
            0 -> {
                val adapter = target as FavoriteLinesFragment.FrequentLinesAdapter
                val entry: FavoriteLinesFragment.LineItem = argument as FavoriteLinesFragment.FrequentLineItem
                val fragment = adapter.fragment
                // The click is logged before the favorite is stored, so the event is sent even if
                // adding the favorite fails.
                fragment.submitEvent(AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).put(AnalyticsAttributeKey.TYPE, "add_favorite_line_from_frequent_clicked").build())
                // The line id from the frequent-line row is saved with FavoriteSource.MANUAL.
                fragment.favoritesManager.addFavoriteLine(entry.line.id, FavoriteSource.MANUAL)
                // getView() is null once the fragment's view is gone, and then the confirmation is
                // skipped; -1 is Snackbar.LENGTH_SHORT.
                val view = fragment.getView()
                if (view != null) {
                    Snackbar.make(view, view.getResources().getText(R.string.frequent_line_added_success), -1).show()
                }
            }
            1 -> {
                val activity = target as TodRideChangeDestinationConfirmationActivity
                val requestUpdate = argument as TodRideUpdateOffer
                // The progress message is shown before the request goes out and stays up until the
                // activity's rideUpdateCallback reacts.
                activity.showProgressMessage(activity.getText(R.string.tod_passenger_ride_change_destination_checking_message))
                val request = TodRideUpdateRequest(activity.requestSupport.getRequestContext(), requestUpdate.rideId, requestUpdate.destination)
                val builder = StringBuilder()
                StringHelpers.appendClassName(TodRideUpdateRequest::class.java, builder, "_")
                // The request key is the class name written by StringHelpers with "_" as its
                // separator, followed by the request's id.
                val requestKey = builder.append(request.id).toString()
                val requestInfo = activity.requestSupport.createRequestOptions()
                requestInfo.forceRefresh = true
                activity.sendRequest(requestKey, request, requestInfo, activity.rideUpdateCallback)
            }
            2 -> {
                val widget = target as TodRideWalletPurchaseWidget
                val shuttle = argument as ShuttleUiItem
                val providerId = shuttle.getProviderId()
                widget.recordEventInFragment(AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).put(AnalyticsAttributeKey.TYPE, "tod_book_ride_clicked").build())
                val context = widget.requireContext()
                val intent = Intent(context, TodShuttleBookingActivity::class.java)
                // The booking screen receives the provider id under the "providerId" extra.
                intent.putExtra("providerId", providerId)
                widget.startActivity(intent)
            }
            3 -> {
                val activity = target as AccountMySubscriptionActivity
                val intent = argument as Intent
                val event = AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).put(AnalyticsAttributeKey.TYPE, "buy_subscription_clicked").build()
                activity.submit(event)
                // The intent is built by whoever created this listener; this branch only logs the
                // click and launches it.
                activity.startActivity(intent)
            }
            4 -> {
                val fragment = target as ZalririxUnregisteredFragment
                val email = argument as String
                val analytics = fragment.analyticsSession.value
                AnalyticsHelpers.addTypedEvent(AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK), AnalyticsAttributeKey.TYPE, "lets_swipe_clicked", "build(...)", analytics)
                // The registration screen opens in PURCHASE mode with the email passed in at
                // construction; the ticketing manager is told afterwards.
                fragment.startActivity(PaymentRegistrationActivity.createStartIntent(fragment.requireContext(), PaymentRegistrationType.PURCHASE, email))
                (ZalririxTicketingManager.holder.get() as ZalririxTicketingManager).onRegistrationStarted()
            }
            5 -> {
                val activity = target as TicketDetailsActivity
                val ticket = argument as Ticket
                val event = AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).put(AnalyticsAttributeKey.TYPE, "cancel_ticket_clicked").build()
                activity.submit(event)
                val ticketId = ticket.id
                // agencyRef is nullable, so AGENCY_ID_PARAM may be put as null when the ticket has
                // no agency reference.
                val serverId = ticket.info.agencyRef?.getServerId()
                val intent = Intent(activity, TicketCancellationActivity::class.java)
                intent.putExtra("TICKET_ID_PARAM", ticketId)
                intent.putExtra("AGENCY_ID_PARAM", serverId)
                activity.startActivity(intent)
            }
            6 -> {
                val activity = target as TicketingTripSummaryActivity
                val supportUrl = argument as String
                val analyticsReporter = activity.analyticsReporter
                val analyticsEvent  = AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).put(AnalyticsAttributeKey.TYPE, "ticketing_trip_summary_support_button_clicked").build()
                analyticsReporter.addEvent(analyticsEvent)
                // The support URL is opened with a plain VIEW intent, so the system chooses which
                // app handles it.
                activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(supportUrl)))
            }
            7 -> {
                val fragment = target as WeTechTicketReceiptFragment
                val state = argument as WeTechTicketReceiptViewModel.UiState.ScanToValidateExpiredState
                // The expired scan state supplies the ticket id; null is passed as the third
                // argument.
                fragment.onTicketAction(state.ticketId, "activate_ticket_clicked", null)
            }
            8 -> {
                val fragment = target as LineDetailFragment
                val context = argument as Context
                // The URL and title both come from string resources, while the context comes from
                // the argument rather than the fragment.
                fragment.startActivity(WebViewActivity.createIntent(context, fragment.getString(R.string.time_display_expanded_explanation_url), fragment.getString(R.string.time_display_expanded_explanation_title)))
                fragment.submitEvent(AnalyticsEvent(AnalyticsEventKey.RT_HELP_BANNER_LINK_CLICKED))
            }
            9 -> {
                val adapter = target as LineStopsAdapter
                val item = argument as LineStopItem
                val listener = adapter.listener
                // With no listener set on the adapter, the stop click does nothing; otherwise the
                // listener is used as a LineDetailFragment and false is passed as onStopClicked's
                // second argument.
                if (listener != null) {
                    (listener as LineDetailFragment).onStopClicked(item, false)
                }
            }
            10 -> {
                val adapterListener = target as LineSelectionDialog.Listener
                val transitStop = argument as TransitStop
                val dialog = adapterListener.dialog
                val listener = dialog.stopListener
                if (listener != null) {
                    listener.onStopSelected(transitStop)
                }
                // The dialog is dismissed whether or not a stop listener was set.
                dialog.dismiss()
            }
            11 -> {
                val dialog = target as TicketActivationDialog
                val ticket = argument as Ticket
                dialog.onTicketSelected(ticket)
            }
            12 -> {
                val views = target as List<*>
                val button = argument as Button
                // Forwards the stored views and button together with the clicked view v.
                TripConfirmationActivity.onChoiceClicked(views, v, button)
            }
            else -> {
                // Every kind outside 0 to 12 lands here, so target must then be an
                // InAppMessageFullView and argument a View.
                val fullView = target as InAppMessageFullView
                val view = argument as View
                InAppMessageFullView.i(fullView, view, v)
            }
        }
    }

    /**
     * Fixes kind to 12 with views as target and button as argument, matching the cast in that
     * branch.
     */
    constructor(activity: TripConfirmationActivity, views: List<*>, button: Button) : this(12, views, button)
}
