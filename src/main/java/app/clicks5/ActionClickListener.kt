/*
 * Routes a view click to one of nineteen behaviours chosen by an integer actionType. The untyped
 * target and argument are cast to the types that branch expects. Each branch casts both objects
 * when the click happens, so a code paired with the wrong objects throws ClassCastException only
 * on the first click, not when the listener is built. Many branches record an analytics event
 * before they navigate, open a dialog or call back into their host. The listener keeps only its
 * three constructor values and shares no state between branches.
 */
package app.clicks5

import analytics.AppAnalyticsEvent
import android.content.Intent
import android.view.HapticFeedbackConstants
import android.view.View
import app.clicks.ActivityCallback
import com.google.common.collect.Sets
import com.cytadex.app.DrawableResources2
import com.cytadex.app.StringResourceIds
import com.cytadex.app.home.dashboard.suggestions.itinerary.LatestItineraryCompactFragment
import com.cytadex.app.home.dashboard.suggestions.notifications.TripNotificationCompactFragment
import com.cytadex.app.intro.UserCreationFailureActivity
import com.cytadex.app.itinerary2.ItineraryActivity2
import com.cytadex.app.linedetail.ui.LineDetailFragment
import com.cytadex.app.mot.activation.MotActivationConfirmationActivity
import com.cytadex.app.mot.purchase.MotStationActivationAbstractActivity
import com.cytadex.app.tod.TodDialogFragment
import com.cytadex.app.wallet.widget.ArrivaWalletPurchaseWidget
import com.cytadex.commons.utils.AppDeepLink
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.extension.recordEventInFragment
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.location.LocationHelper
import com.cytadex.fentetix.integration.FenteTixIntegrationView
import com.cytadex.fentetix.purchase.step.qrcode.FenteTixQrCodeStep
import com.cytadex.fentetix.purchase.step.qrcode.FenteTixQrCodeStepResult
import com.cytadex.network.model.ServerId
import com.cytadex.payment.account.creditcard.CreditCardPaymentMethod
import com.cytadex.payment.account.creditcard.PaymentCreditCardActivity
import com.cytadex.payment.account.external.management.ExternalPaymentAccountActivity
import com.cytadex.payment.account.external.mot.MotPaymentAccountActivity
import com.cytadex.payment.account.subscription.AccountSubscriptionMenuItemFragment
import com.cytadex.payment.clearance.CreditCardRequest
import com.cytadex.payment.registration.PaymentRegistrationActivity
import com.cytadex.payment.registration.PaymentRegistrationType
import com.cytadex.payment.registration.steps.cc.CreditCardInstructions
import com.cytadex.ticketing.activation.TicketActivationDialog
import com.cytadex.ticketing.purchase.fare.PurchaseTicketConfirmedActivity
import com.cytadex.ticketing.ticket.ReconnectHost
import com.cytadex.ticketing.ticket.Ticket
import com.cytadex.ticketing.ticket.TicketDetailsActivity
import com.cytadex.ticketing.validation.receipt.wetech.WeTechTicketReceiptFragment
import com.cytadex.ticketing.validation.receipt.wetech.WeTechTicketReceiptViewModel
import com.cytadex.transit.TransitLine
import com.cytadex.web.WebViewActivity
import dialogs.DialogFactory
import app.dispatch2.CallbackDispatcher
import app.itinerary.leg.ItineraryLegView
import app.transit.linedetail.LineStopsAdapter
import app.linedetail.listeners.StopUpdateAction
import app.analytics.tap.MarketingEvent
import app.navigation.ui.LiveNavigationDialogFragment
import purchase.MicroMobilityPurchasePresenter
import app.resources.StringIds
import ticketholder.SparseViewHolder

/**
 * actionType picks the branch. target is the object whose method runs, and argument is the data
 * handed to it. Both are typed Any so one class can serve every branch, which means the caller
 * must pair each code with the exact types that branch casts to.
 */
class ActionClickListener(
    val actionType: Int,
    val target: Any,
    val argument: Any
) : View.OnClickListener {
    /**
     * The clicked view v is read only by branch 9, for its context. Other branches take their
     * context from target or argument.
     */
    override fun onClick(v: View) {
        when (actionType) {
            // If the integration view has no listener, the safe call drops the click silently.
            0 -> {
                val integrationView = target as FenteTixIntegrationView
                val serverId = argument as ServerId
                // The server id is forwarded unchanged to the listener.
                integrationView.listener?.onIntegrationClicked(serverId)
            }
            1 -> {
                val fragment = target as LatestItineraryCompactFragment
                val view = argument as View
                // Each also returns the same itinerary, so the steps run in order on one value:
                // haptic feedback, analytics, the marketing event, then navigation.
                fragment.itinerary
                    .also { view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY) }
                    .also { itinerary -> fragment.analyticsRecorder.record(com.cytadex.core.analytics.model.AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                        addAttribute(
                            AnalyticsAttributeKey.TYPE,
                            "suggested_itinerary"
                        )
                        addAttribute(
                            AnalyticsAttributeKey.PROVIDER,
                            "suggestions_data_type_route"
                        )
                        addAttribute(AnalyticsAttributeKey.SOURCE, fragment.source)
                        addAttribute(AnalyticsAttributeKey.ID, itinerary.id)
                        // The index goes in as an int attribute, not as text.
                        addIntAttribute(
                            AnalyticsAttributeKey.SELECTED_INDEX,
                            fragment.index
                        )
                    }.build()) }
                    .also { MarketingEvent.Builder("smart_card_tap").track(view.context) }
                    .also { itinerary -> fragment.startActivity(ItineraryActivity2.ItineraryIntentFactory.createDefaultIntent(view.context, itinerary)) }
            }
            // In this branch the roles are swapped: target is the view and argument is the
            // fragment.
            2 -> {
                val fragment = argument as TripNotificationCompactFragment
                (target as View).also { it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY) }
                    .also { fragment.recordButtonClick("trip_notifications_cancel_clicked") }
                    .also {
                        // The builder sets the icon, title, message and both button labels from
                        // resources before build creates the dialog.
                        DialogFactory.ConfirmationDialogBuilder(fragment.requireContext()).apply {
                            // This tag matches the tag given to show below.
                            setTag("cancel_notification_dialog_tag")
                            setIcon(DrawableResources2.img_bell_remove_alert, false)
                            setTitle(StringResourceIds.live_arrival_update_cancel_title)
                            setMessage(StringResourceIds.live_arrival_update_cancel_message)
                            setPositiveButton(StringResourceIds.live_arrival_update_cancel_yes)
                            setNegativeButton(StringResourceIds.live_arrival_update_cancel_no)
                            setCancelable(true)
                        }
                            .build()
                            .show(fragment.childFragmentManager, "cancel_notification_dialog_tag")
                    }
            }
            3 -> {
                val this_ = target as MotStationActivationAbstractActivity
                val itineraryGuid = argument as String
                // The guid string is passed straight to the activity's station handler.
                this_.onStationSelected(itineraryGuid)
            }
            4 -> {
                val fragment = target as TodDialogFragment
                // createIntent gets the itinerary plus two booleans and a Guava HashSet holding
                // the integers 6 and 5.
                fragment.startActivity(ItineraryActivity2.ItineraryIntentFactory.createIntent(
                    fragment.requireContext(),
                    argument as Itinerary,
                    false,
                    Sets.newHashSet(6, 5),
                    true
                ))
            }
            5 -> {
                // The URL string opens in a web view whose title is the shop title resource.
                val webShopUrl = argument as String
                val this_ = target as ArrivaWalletPurchaseWidget
                val myEvent = AppAnalyticsEvent.AnalyticsEventBuilder(com.cytadex.analytics.AnalyticsEventKey.BUTTON_CLICK)
                    .apply { addAttribute(com.cytadex.analytics.AnalyticsAttributeKey.TYPE, "arriva_open_web_shop") }
                    .build()
                // The event is recorded through the fragment before the context is read and the
                // web view is started.
                recordEventInFragment(this_, myEvent)
                val context = this_.requireContext()
                val title = this_.getString(StringResourceIds.more_shop_title)
                val intent = WebViewActivity.createIntent(context, webShopUrl, title)
                this_.startActivity(intent)
            }
            6 -> {
                val this_ = target as ExternalPaymentAccountActivity
                // Only the payment method id reaches the static delete dialog helper, not the
                // whole card object.
                val paymentMethod = (argument as CreditCardPaymentMethod).paymentMethodId
                ExternalPaymentAccountActivity.showDeletePaymentMethodDialog(this_, paymentMethod)
            }
            7 -> {
                val this_ = target as AccountSubscriptionMenuItemFragment
                val intent = argument as Intent
                val myEvent = AppAnalyticsEvent.AnalyticsEventBuilder(com.cytadex.analytics.AnalyticsEventKey.BUTTON_CLICK)
                    .also {
                        it.addAttribute(
                            com.cytadex.analytics.AnalyticsAttributeKey.TYPE,
                            "home_menu_item_account_subscriptions_clicked"
                        )
                    }
                    .build()
                // The event is submitted first, then the caller-built intent is started unchanged.
                this_.submitAnalyticsEvent(myEvent)
                this_.startActivity(intent)
            }
            8 -> {
                val this_ = target as PurchaseTicketConfirmedActivity
                val intent = argument as Ticket
                // The value named intent is actually the Ticket, which is passed to openTicket.
                this_.openTicket(intent)
            }
            9 -> {
                (target as TicketDetailsActivity).startActivity(WebViewActivity.createIntent(v.context, argument as String, null))
            }
            10 -> {
                val this_ = target as ReconnectHost
                val paymentMethodId = argument as String
                // The reconnect banner click is logged before the registration screen opens.
                this_.submitAnalyticsEvent(AppAnalyticsEvent.AnalyticsEventBuilder(com.cytadex.analytics.AnalyticsEventKey.BUTTON_CLICK)
                    .apply { addAttribute(com.cytadex.analytics.AnalyticsAttributeKey.TYPE, "reconnect_banner_clicked") }
                    .build())
                // The registration flow opens with type PURCHASE and the payment method id taken
                // from argument.
                this_.startActivity(PaymentRegistrationActivity.createIntent(
                    this_.requireContext(),
                    PaymentRegistrationType.PURCHASE,
                    paymentMethodId
                ))
            }
            11 -> {
                (target as WeTechTicketReceiptFragment).onActivateClicked(
                    ((argument as WeTechTicketReceiptViewModel.UiState.ValidState).ticketId),
                    "ticket_refresh_qr_code_clicked",
                    null
                )
            }
            12 -> {
                (target as ItineraryLegView).withParentView(CallbackDispatcher(
                    argument as AppDeepLink,
                    22
                ))
            }
            13 -> {
                val this_ = target as MicroMobilityPurchasePresenter
                val step = argument as FenteTixQrCodeStep
                // The event records the step's type under SELECTED_TYPE next to the fixed click
                // type.
                val myEvent = AppAnalyticsEvent.AnalyticsEventBuilder(com.cytadex.analytics.AnalyticsEventKey.BUTTON_CLICK)
                    .also {
                        it.addAttribute(
                            com.cytadex.analytics.AnalyticsAttributeKey.TYPE,
                            "alternative_action_clicked"
                        )
                    }
                    .also {
                        it.addAttribute(
                            com.cytadex.analytics.AnalyticsAttributeKey.SELECTED_TYPE,
                            step.type
                        )
                    }
                    .build()
                this_.submitAnalyticsEvent(myEvent)
                // The step is completed with a result that carries its id and a null second value.
                this_.onStepResult(
                    FenteTixQrCodeStepResult(
                        step.id,
                        null
                    )
                )
            }
            14 -> {
                val this_ = target as LineStopsAdapter
                val viewHolder = argument as SparseViewHolder

                // Nothing happens if the adapter has no listener. A listener that is not a
                // LineDetailFragment fails the cast.
                this_.listener?.let { listener ->
                    val fragment = listener as LineDetailFragment
                    val position = viewHolder.adapterPosition
                    // A position of -1 means the holder has no position, so the click is ignored.
                    if (position != -1) {
                        // The adapter is fetched from the fragment, not taken from target. A null
                        // result skips the whole update.
                        val adapter = fragment.getLineStopsAdapter()
                        if (adapter != null) {
                            // The old selection is captured before it is overwritten, so
                            // StopUpdateAction can carry both the previous and the new stop and
                            // position.
                            val oldSelectedStop = adapter.selectedStop
                            val oldSelectedPosition = adapter.selectedPosition
                            // The stop is read from adapter.stops by the holder's position, so
                            // that position must lie inside the list.
                            val stop = adapter.stops[position]
                            fragment.selectedStopId = stop.serverId
                            adapter.selectedStop = stop
                            adapter.selectedPosition = position
                            // The decorator keeps its own selected position, which is set to the
                            // same value as the adapter's.
                            adapter.decorator.selectedPosition = position
                            // Stop times are rebuilt before notifyDataSetChanged, so the redraw
                            // shows the new stop's times.
                            adapter.buildStopTimes()
                            adapter.notifyDataSetChanged()
                            val selectedStop = adapter.selectedStop
                            val stops = adapter.stops
                            // Listeners hear about the change only after the adapter state is
                            // final. The fragment then refreshes its selected stop, its stop times
                            // and its map, in that order.
                            fragment.notifyListeners(
                                LineDetailFragment.LineDetailListener::class.java,
                                StopUpdateAction(fragment, adapter, selectedStop, position, stops, oldSelectedStop, oldSelectedPosition)
                            )
                            fragment.updateSelectedStop()
                            fragment.updateStopTimes(adapter)
                            fragment.updateMap()

                            // The event records the stop's server id and its list index. For
                            // example, tapping the third row logs index 2.
                            val analytics = AppAnalyticsEvent.AnalyticsEventBuilder(
                                com.cytadex.analytics.AnalyticsEventKey.BUTTON_CLICK
                            ).apply {
                                addAttribute(
                                    com.cytadex.analytics.AnalyticsAttributeKey.TYPE,
                                    "stop_clicked"
                                )
                                addServerIdAttribute(
                                    com.cytadex.analytics.AnalyticsAttributeKey.STOP_ID,
                                    stop.serverId
                                )
                                addIntAttribute(
                                    com.cytadex.analytics.AnalyticsAttributeKey.STOP_INDEX,
                                    position
                                )
                            }.build()
                            // The analytics event goes out last, after all UI updates.
                            fragment.submitAnalyticsEvent(analytics)
                        }
                    }
                }
            }
            15 -> {
                val this_ = target as UserCreationFailureActivity
                val listener = argument as LocationHelper.LocationSettingsCallback
                // The location settings click is logged before the settings are shown.
                this_.submitEvent(AppAnalyticsEvent(com.cytadex.analytics.AnalyticsEventKey.LOCATION_SETTINGS_CLICKED))
                // The callback wraps the activity with the integer 1, which identifies the request
                // when the settings result comes back.
                listener.showSettings(this_, ActivityCallback(this_, 1))
            }
            16 -> {
                val myValue = target as MotActivationConfirmationActivity
                val event = argument as TransitLine
                // Tracking runs before the dialog is created. If create returns null, nothing is
                // shown.
                myValue.trackLiveDirectionEvent(com.cytadex.analytics.AnalyticsEventKey.BUTTON_CLICK, event, myValue.destinationId)
                LiveNavigationDialogFragment.create(
                    myValue,
                    myValue.activation,
                    event,
                    myValue.destinationId
                )?.show(myValue.supportFragmentManager, "MOT_LINE_NAVIGATION")
            }
            17 -> {
                val this_ = target as MotPaymentAccountActivity
                val instructions = argument as CreditCardInstructions
                val myEvent = AppAnalyticsEvent.AnalyticsEventBuilder(com.cytadex.analytics.AnalyticsEventKey.BUTTON_CLICK)
                    .apply {
                        addAttribute(
                            com.cytadex.analytics.AnalyticsAttributeKey.TYPE,
                            "payment_account_change_payment_method_clicked"
                        )
                    }
                    .build()
                this_.submitEvent(myEvent)
                // Request code 1001 identifies this card-change result when it returns to the
                // activity. The intent uses the instructions' serverId, the ADD action and the
                // change-card title and subtitle.
                this_.startActivityForResult(
                    PaymentCreditCardActivity.createIntent(
                        this_,
                        instructions.serverId,
                        instructions,
                        CreditCardRequest.Action.ADD,
                        true,
                        StringIds.payment_registration_change_card_title,
                        StringIds.payment_registration_change_card_subtitle
                    ),
                    1001
                )
            }
            else -> {
                // Any code outside 0 to 17 lands here, including negative ones, and is treated as
                // a ticket activation cancel.
                val this_ = target as TicketActivationDialog
                val ticket = argument as Ticket
                // A cancel event is submitted for the ticket before the dialog closes.
                this_.submitTicketEvent(ticket, "cancel_clicked")
                // dismissAllowingStateLoss lets the dialog close even after the host's state has
                // been saved. The cost is that the dismissal may not survive a restore.
                this_.dismissAllowingStateLoss()
            }
        }
    }
}
