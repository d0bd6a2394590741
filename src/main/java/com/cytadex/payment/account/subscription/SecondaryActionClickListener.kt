/*
 * Handles a tap on a subscription's secondary menu entry. For the cancel action, it first submits
 * an analytics event saying the cancel dialog is being shown for this subscription's id. It then
 * builds and shows a confirmation dialog that carries that id in its arguments. The click always
 * counts as handled.
 */
package com.cytadex.payment.account.subscription

import app.analytics2.AnalyticsEvent
import android.view.MenuItem
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.payment.account.subscription.model.PaymentAccountSubscription
import com.cytadex.payment.account.subscription.model.SubscriptionSecondaryAction
import dialogs.ConfirmationDialog
import app.resources.DrawableIds
import app.resources.StringIds

class SecondaryActionClickListener(
    private val activity: AccountMySubscriptionActivity,
    private val subscription: PaymentAccountSubscription,
    private val secondaryAction: SubscriptionSecondaryAction
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (secondaryAction) {
            SubscriptionSecondaryAction.CANCEL_SUBSCRIPTION -> {
                // The event is submitted before the dialog is built, so it is recorded even if
                // building or showing the dialog fails.
                activity.submit(
                    AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN).apply {
                        setAttribute(AnalyticsAttributeKey.TYPE, "cancel_subscription_dialog")
                        setAttribute(AnalyticsAttributeKey.ID, subscription.id)
                    }.build()
                )

                ConfirmationDialog.Builder(activity).apply {
                    setImage(DrawableIds.img_spot_delete, false)
                    setTitle(StringIds.payment_subscription_cancel_title)
                    setMessage(StringIds.payment_subscription_cancel_refund_message)
                    setPositiveButton(StringIds.payment_subscription_cancel_yes_button)
                    setNegativeButton(StringIds.payment_subscription_cancel_no_button)
                    // The subscription id travels in the dialog's arguments under this key, so any
                    // code that acts on the positive button must read back the same key to know
                    // which subscription to cancel.
                    arguments.putString("subscription_identifier_tag", subscription.id)
                }.build().show(activity.supportFragmentManager, "cancel_subscription_dialog_tag")

                // Returning true tells the menu the click was consumed.
                true
            }
        }
    }
}
