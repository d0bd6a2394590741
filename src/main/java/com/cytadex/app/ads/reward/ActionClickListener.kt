/*
 * Dispatches a click to one of ten actions chosen by kind. Each action first casts owner and
 * payload to the types it expects, so a listener built with a mismatched pair throws
 * ClassCastException only when it is clicked. Kinds 0 to 8 each map to one screen, and every other
 * value, negatives included, falls to the ticket activation dialog branch. Several branches record
 * analytics before they start navigation, while kind 2 reports its click only after the activity
 * has been started.
 */
package com.cytadex.app.ads.reward

import android.content.Intent
import android.view.HapticFeedbackConstants
import android.view.View
import ads.unit.RewardedAdUnit
import app.analytics2.AnalyticsEvent
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.home.dashboard.HomeDashboardFragment
import com.cytadex.app.home.dashboard.suggestions.notifications.TripNotificationCompactFragment
import com.cytadex.app.linedetail.ui.LineDetailActivity
import com.cytadex.app.mot.purchase.MotPricesSummaryFragment
import com.cytadex.app.mot.purchase.MotPricesSummaryViewModel
import com.cytadex.app.promotion.model.Promotion
import com.cytadex.app.reports.list.ReportsListActivity
import com.cytadex.app.reports.service.ReportEntityType
import com.cytadex.app.shop.WebShopMenuItemFragment
import com.cytadex.extension.sendAnalyticsEvent
import com.cytadex.payment.account.subscription.AccountMySubscriptionActivity
import com.cytadex.payment.contacts.PaymentAccountContactDetailsActivity
import com.cytadex.payment.contacts.model.PickerSettings
import com.cytadex.payment.registration.PaymentRegistrationActivity
import com.cytadex.payment.registration.PaymentRegistrationType
import com.cytadex.dordenex.ServiceAlert
import com.cytadex.ticketing.activation.TicketActivationDialog
import com.cytadex.ticketing.ticket.Ticket
import com.cytadex.ticketing.validation.receipt.wetech.WeTechTicketReceiptFragment
import com.cytadex.ticketing.validation.receipt.wetech.WeTechTicketReceiptViewModel
import com.cytadex.transit.TransitLine
import com.cytadex.transit.TransitStop
import lazyinit.LazyValue
import app.lines.selection.LineOrStopSelectionDialog
import logging.Logger
import paymentcontacts.ContactSettingsFactory
import reportcategory.ReportCategoryDialogFactory

/**
 * Click listener shared by several screens; [kind] selects the action performed on [owner] with [payload].
 */
class ActionClickListener(
    private val kind: Int,
    private val owner: Any,
    private val payload: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = owner as AbstractRewardOfferActivity<*, *>
                // The payload is the ad unit whose offer was declined, and it is used only to tag
                // the analytics event.
                val type = payload as RewardedAdUnit
                val tag = activity.logTag
                Logger.log(tag, "onRewardOfferDismissClick")
                val reward = activity.rewardModel
                // Remember when the offer was declined
                reward.lastOfferTime.save(reward.getPreferences(activity), System.currentTimeMillis())
                activity.sendRewardAnalytics("ad_reward_declined", type)
                activity.finish()
            }
            1 -> {
                val fragment = owner as HomeDashboardFragment
                val promotion = payload as Promotion
                val caption = promotion.caption
                val deepLink = promotion.deepLink
                // The caption and the deep link URI are logged before the link is opened through
                // the fragment's cytadexActivity.
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.put(AnalyticsAttributeKey.TYPE, "promotion_icon_clicked")
                builder.put(AnalyticsAttributeKey.SELECTED_CAPTION, caption)
                builder.putValue(AnalyticsAttributeKey.URI, deepLink.uri)
                fragment.submit(builder.build())
                deepLink.open(fragment.cytadexActivity)
            }
            2 -> {
                val fragment = owner as TripNotificationCompactFragment
                // The payload is the tapped line text view, which supplies both the haptic
                // feedback and the context for the intent.
                val lineTextView = payload as View
                lineTextView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                val context = lineTextView.context
                val suggestedLine = fragment.suggestedLine
                // Both ids come from the same lazily loaded TransitLine: its line group's server
                // id and its own server id. They are passed together with the stop id of the trip
                // notification.
                fragment.startActivity(
                    LineDetailActivity.createStartIntent(
                        context,
                        ((suggestedLine as LazyValue<*>).value as TransitLine).lineGroup.serverId,
                        ((suggestedLine as LazyValue<*>).value as TransitLine).serverId,
                        fragment.tripNotification.stopId,
                        null,
                    )
                )
                fragment.reportClick("suggested_line")
            }
            3 -> {
                val fragment = owner as MotPricesSummaryFragment
                val entrance = payload as MotPricesSummaryViewModel.UiState.Entrance
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.put(AnalyticsAttributeKey.TYPE, "edit_passengers_button")
                fragment.sendAnalyticsEvent(builder.build())
                // The passenger limit is null when the entrance is not limited. For example,
                // isPassengersLimited false with passengersLimit 3 passes null, not 3.
                val passengersLimit = if (entrance.isPassengersLimited) entrance.passengersLimit else null
                // Activations without a contact id are dropped and repeats collapse, so ids a,
                // null, a become the set {a}.
                val contactIds = HashSet(entrance.activations.mapNotNull { it.contactId })
                val settings = ContactSettingsFactory.createAdditionalPassengersContactSettings(
                    "IsraelMot",
                    PickerSettings(contactIds, passengersLimit, Int.MAX_VALUE),
                )
                val intent = PaymentAccountContactDetailsActivity.createStartIntent(view.context, settings)
                // The activity is started through the fragment's launcher rather than
                // startActivity, so its result is delivered to the callback registered with that
                // launcher.
                fragment.contactDetailsLauncher.launch(intent)
            }
            4 -> {
                val fragment = owner as WebShopMenuItemFragment
                // The payload is the service group id, which is handed to the registration screen
                // in REGISTRATION mode.
                val serviceGroupId = payload as String
                val intent = PaymentRegistrationActivity.createStartIntent(
                    fragment.requireContext(),
                    PaymentRegistrationType.REGISTRATION,
                    serviceGroupId,
                )
                fragment.startActivity(intent)
            }
            5 -> {
                val activity = owner as AccountMySubscriptionActivity
                // The payload is a ready-made intent, and the click event is submitted before it
                // is started.
                val intent = payload as Intent
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.put(AnalyticsAttributeKey.TYPE, "buy_subscription_clicked")
                activity.submit(builder.build())
                activity.startActivity(intent)
            }
            6 -> {
                val fragment = owner as WeTechTicketReceiptFragment
                val state = payload as WeTechTicketReceiptViewModel.UiState.ScanToValidateExpiredState
                // The wait dialog stays up until the returned job completes, whether it succeeds,
                // fails or is cancelled. The completion handler then hides it.
                fragment.showWaitDialog()
                fragment.viewModel.refreshTicket(state.ticketId, true).invokeOnCompletion { fragment.hideWaitDialog() }
            }
            7 -> {
                val holder = owner as ReportsListActivity.ReportsListHolder
                val report = payload as ServiceAlert
                // The payload is the tapped alert, and handling is left to the holder's activity.
                holder.activity.onServiceAlertClicked(report)
            }
            8 -> {
                val dialog = owner as LineOrStopSelectionDialog
                val stop = payload as TransitStop
                // The category dialog is shown on the activity's fragment manager, so it outlives
                // the dismissal of this selection dialog that follows.
                ReportCategoryDialogFactory.newInstance(ReportEntityType.STOP, stop.serverId, 0)
                    .show(dialog.requireActivity().supportFragmentManager, "ReportCategoryListDialog")
                // Allowing state loss avoids an exception if the activity's state has already been
                // saved.
                dialog.dismissAllowingStateLoss()
            }
            else -> {
                // Any kind outside 0 to 8 ends here, so its owner must be a TicketActivationDialog
                // and its payload a Ticket. The click is reported as cancel_clicked before the
                // dialog is dismissed.
                val dialog = owner as TicketActivationDialog
                val ticket = payload as Ticket
                dialog.reportClick(ticket, "cancel_clicked")
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
