/*
 * Handles a tap on a contact's context menu entry, where the action fixed at construction, not the
 * tapped item, picks the behaviour. RESEND_LINK records a click event and asks the activity's view
 * model to resend the link for the current payment context. REMOVE_FROM_CONTACTS builds a
 * confirmation dialog from the settings' remove-contact resources, shows it and records its
 * impression. The contact id goes into the dialog arguments under a fixed key, where the dialog's
 * result handling has to read it from.
 */
package com.cytadex.payment.contacts

import android.view.MenuItem
import app.analytics2.AnalyticsEvent
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.payment.contacts.model.PaymentAccountContact
import com.cytadex.payment.contacts.model.PaymentAccountContactAction
import dialogs.DialogFactory

/** Interaction with the contact item context menu */
class ContactMenuItemClickListener(
    @JvmField val activity: PaymentAccountContactDetailsActivity,
    @JvmField val contact: PaymentAccountContact,
    @JvmField val action: PaymentAccountContactAction
) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val contactId = contact.id

        when (action) {
            PaymentAccountContactAction.RESEND_LINK -> {
                activity.trackEvent(
                    AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                        .addAttribute(AnalyticsAttributeKey.TYPE, "resend_link")
                        .addAttribute(AnalyticsAttributeKey.PAYMENT_CONTEXT, activity.paymentSettings.paymentContext)
                        .addAttribute(AnalyticsAttributeKey.ID, contactId)
                        .build()
                )

                // The returned value is observed with the activity as lifecycle owner and an empty
                // callback, so its result is ignored here.
                activity.viewModel.resendLink(activity.paymentSettings.paymentContext, contact.id).observe(activity) {
                }
            }
            PaymentAccountContactAction.REMOVE_FROM_CONTACTS -> {
                val dialogSettings = activity.paymentSettings.removeContactDialogSettings

                // A contact with a null displayName gets the string from defaultNameResId as the
                // title's format argument.
                val title = contact.personalInfo.displayName
                    ?: activity.getString(activity.paymentSettings.defaultNameResId)

                // A title resource of 0 means the dialog has no title
                val formatTitle = if (dialogSettings.titleResId != 0) {
                    activity.getString(dialogSettings.titleResId, title)
                } else {
                    null
                }

                val dialog = DialogFactory.ConfirmationDialogBuilder(activity).apply {
                    setTag("remove_contact_dialog_tag")
                    setMessage(dialogSettings.messageResId, false)
                    // formatTitle is null here when titleResId is 0.
                    setTitle(formatTitle, "title")
                    setPositiveButton(dialogSettings.positiveButtonResId)
                    setNegativeButton(dialogSettings.negativeButtonResId)
                    setIcon(dialogSettings.iconResId)
                }

                // The id is written into the builder's arguments before build() so that it is part
                // of the dialog that gets created.
                val arguments = dialog.arguments
                arguments.putString("contact_identifier_tag", contactId)
                val dialogFragment = dialog.build()
                activity.showDialog(dialogFragment)

                // The impression event is sent after showDialog, recording that the popup was
                // shown rather than that a contact was removed.
                activity.trackEvent(
                    AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN)
                        .addAttribute(AnalyticsAttributeKey.TYPE, "delete_contact_popup_impression")
                        .addAttribute(AnalyticsAttributeKey.PAYMENT_CONTEXT, activity.paymentSettings.paymentContext)
                        .addAttribute(AnalyticsAttributeKey.ID, contactId)
                        .build()
                )
            }
        }

        // Every action returns true, so the menu click always counts as consumed.
        return true
    }
}
