/*
 * Routes one view click to one of several actions, chosen by the integer type and fed by the three
 * held values, each cast to the type that action expects. Cases hand off to a handler, build a
 * popup menu whose items get their own listeners, log analytics and open a screen, or start an
 * itinerary screen and close a dialog. Nothing is kept between clicks. Each case needs the
 * constructor to have received values of exactly the types its casts assume, or the click fails
 * with ClassCastException.
 */
package com.belsavik.justride.sdk.ui.features.universalticket.main.actions

import android.content.Intent
import android.view.View
import android.widget.ImageButton

import com.belsavik.justride.sdk.models.wallet.TicketSummary
import com.belsavik.justride.sdk.ui.configuration.screens.ticket.UniversalTicketAction
import com.cytadex.CytadexBaseComponentActivity
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.feature.FeatureAccess
import com.cytadex.app.home.dashboard.MenuItemClickHandler
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.payment.account.certificate.PaymentAccountCertificatesFragment
import com.cytadex.payment.account.model.PaymentAccountCertificatePreview
import com.cytadex.payment.account.model.PaymentAccountContextStatus
import com.cytadex.payment.account.subscription.AccountMySubscriptionActivity
import com.cytadex.payment.account.subscription.SecondaryActionClickListener
import com.cytadex.payment.account.subscription.model.PaymentAccountSubscription
import com.cytadex.payment.registration.PaymentRegistrationActivity
import com.cytadex.payment.registration.PaymentRegistrationType
import com.cytadex.ticketing.zalririx.journey.ZalririxJourneyState
import com.cytadex.ticketing.zalririx.journey.ZalririxTicketDetailsActivity
import com.cytadex.ticketing.zalririx.journey.TrackingFragment
import com.cytadex.ticketing.zalririx.model.ZalririxTicket
import com.cytadex.ticketing.ticket.Ticket
import com.cytadex.ticketing.ticket.TicketDetailsActivity
import com.cytadex.ticketing.ticket.TicketId
import com.cytadex.ticketing.validation.receipt.wetech.WeTechTicketReceiptFragment

import dialogs.DialogFactory

import features.FeatureController
import features.FeatureRequest

import app.navigation.ui.ItineraryActionsDialogFragment

import lazyvalue.LazyValue

import outline.OutlinedCalls

import paymentres.PaymentStrings

import paymentui.PaymentAccountCertificatesHost

import app.ticketing.receipt.TicketReceiptSecondaryAction

import ticketingres.TicketingDrawables
import ticketingres.TicketingStrings

import app.analytics2.AnalyticsEvent
import tracking.AnalyticsTracker

import uiutils.IntentUtils
import uiutils.PopupMenus

/**
 * Shared click listener; [type] selects which action runs with the three held values.
 */
class UniversalTicketActionListener(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val type: Int
) : View.OnClickListener {

    /**
     * The when ends in else, so any type other than 0 to 7 takes the itinerary branch; type 9, for
     * example, casts first to ItineraryActionsDialogFragment.
     */
    override fun onClick(view: View) {
        when (type) {
            // Case 0 passes the clicked view, together with the fragment, action and summary, to
            // the handler on ActionsDialogFragment's companion.
            0 -> ActionsDialogFragment.onActionClicked(
                first as ActionsDialogFragment,
                second as UniversalTicketAction,
                third as TicketSummary,
                view
            )
            1 -> {
                val adapter = first as PaymentAccountCertificatesFragment.CertificatesAdapter
                val anchor = second as View
                val preview = third as PaymentAccountCertificatePreview
                // The popup is anchored to the second value, which may not be the clicked view;
                // the third argument goes to PopupMenus.create unchanged.
                val popup = PopupMenus.create(view.context, anchor, 16)
                val item = popup.menu.add(PaymentStrings.payment_generic_remove)
                // The single item's listener gets the integer 2 along with the adapter and the
                // preview, so it acts on the row that opened this menu.
                item.setOnMenuItemClickListener(MenuItemClickHandler(2, adapter, preview))
                popup.show()
            }
            2 -> {
                val button = first as ImageButton
                val subscription = second as PaymentAccountSubscription
                val activity = third as AccountMySubscriptionActivity
                val popup = PopupMenus.create(view.context, button, 8388613)
                // One menu item is added per secondary action, in list order; an empty list still
                // shows a popup, with no items.
                for (action in subscription.secondaryActions) {
                    val item = popup.menu.add(action.textResId)
                    item.setOnMenuItemClickListener(SecondaryActionClickListener(activity, subscription, action))
                }
                popup.show()
            }
            3 -> {
                val fragment = first as TrackingFragment
                val ticket = second as ZalririxTicket
                val state = third as ZalririxJourneyState
                val qrUnavailable = state.qrUnavailable
                // The tracker is held behind a LazyValue, so reading value here may create it on
                // the first click.
                val tracker = (fragment.analyticsTracker as LazyValue<*>).value as AnalyticsTracker
                // The event is logged before the branch, so the click is counted whether or not
                // the ticket opens.
                OutlinedCalls.logAttribute(
                    AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK),
                    AnalyticsAttributeKey.TYPE,
                    "view_ticket_clicked",
                    "build(...)",
                    tracker
                )
                // When the journey state reports no QR, a warning dialog is shown instead and the
                // details screen is not opened.
                if (qrUnavailable) {
                    val builder = DialogFactory.Builder(fragment.requireContext())
                    builder.setImage(TicketingDrawables.img_warning, false)
                    builder.setTitle(TicketingStrings.zalririx_unavailable_qr_popup_title)
                    builder.setMessage(TicketingStrings.zalririx_unavailable_qr_popup_message)
                    builder.setPositiveButton(TicketingStrings.got_it)
                    // The dialog goes on the fragment's child fragment manager with a null tag, so
                    // it is tied to this fragment's lifecycle.
                    builder.build().show(fragment.childFragmentManager, null)
                } else {
                    val context = view.context
                    val intent = Intent(context, ZalririxTicketDetailsActivity::class.java)
                    // The ticket travels to the details activity as an extra under the key
                    // "ticket".
                    intent.putExtra("ticket", ticket)
                    fragment.startActivity(intent)
                }
            }
            4 -> {
                val activity = first as TicketDetailsActivity
                val ticket = second as Ticket
                // The third value is a single address, wrapped in an array because the email
                // intent takes a list of recipients.
                val recipients = arrayOf(third as String)
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.withString(AnalyticsAttributeKey.TYPE, "email_clicked")
                val ticketId = ticket.ticketId
                builder.withValue(AnalyticsAttributeKey.PROVIDER, ticketId.providerId)
                builder.withString(AnalyticsAttributeKey.ID, ticketId.id)
                // The event carries the ticket's provider and id and is reported before the email
                // app opens; subject and body stay null.
                activity.reportEvent(builder.build())
                activity.startActivity(IntentUtils.createEmailIntent(null, null, recipients))
            }
            // The receipt fragment gets the ticket id, a fixed event name and the type of the
            // chosen secondary action.
            5 -> (first as WeTechTicketReceiptFragment).onActionClicked(
                second as TicketId,
                "secondary_action_clicked",
                (third as TicketReceiptSecondaryAction).type
            )
            6 -> {
                val fragment = first as PaymentAccountCertificatesHost
                val contextId = second as String
                // The registration callback runs first, then the registration screen opens for
                // PURCHASE with the same context id.
                fragment.onRegistrationClicked(contextId, third as PaymentAccountContextStatus)
                fragment.startActivity(
                    PaymentRegistrationActivity.createIntent(
                        fragment.requireContext(),
                        PaymentRegistrationType.PURCHASE,
                        contextId
                    )
                )
            }
            // Case 7 leaves the whole decision to the feature controller, given the request and
            // its access level.
            7 -> (first as FeatureController).onFeatureClicked(second as FeatureRequest, third as FeatureAccess)
            else -> {
                val dialog = first as ItineraryActionsDialogFragment
                // The itinerary screen is started from the given activity before the dialog
                // closes; dismissAllowingStateLoss avoids an exception if state was already saved.
                ItineraryActionsDialogFragment.Launcher.start(second as CytadexBaseComponentActivity, third as Itinerary)
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
