/*
 * Routes a click to one of four actions by actionId, casting the three untyped arguments to the
 * types each branch expects. Every id other than 0, 1 and 2 goes to the content card branch.
 * Branch 0 toggles a contact checkbox while keeping to the picker's selection limit. Branches 1
 * and 2 first update an account's context status and then open either the external payment account
 * screen or purchase registration. The last branch passes all three arguments and the clicked view
 * on to BaseContentCardView.f.
 */
package com.cytadex.payment.contacts

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import com.braze.models.cards.Card
import com.braze.ui.actions.UriAction
import com.braze.ui.contentcards.view.BaseContentCardView
import com.cytadex.payment.account.external.management.ExternalPaymentAccountActivity
import com.cytadex.payment.account.model.PaymentAccountContextStatus
import com.cytadex.payment.contacts.model.PickerSettings
import com.cytadex.payment.registration.PaymentRegistrationActivity
import com.cytadex.payment.registration.PaymentRegistrationType
import app.payment.account.PaymentAccountItem
import payment.account2.PaymentLoginItem
import app.resources.StringIds

/**
 * Click listener that runs one of several actions, selected by [actionId].
 *
 * @property first Any the first object instance of this click listener.
 * @property second Any the second object instance of this click listener.
 * @property third Any the third object instance of this click listener.
 */
class MultiActionClickListener(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val actionId: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                val cb: CompoundButton = first as CheckBox
                val adapter = second as PaymentAccountContactDetailsActivity.VerifiedContactsAdapter
                val pickerSettings = third as PickerSettings
                // Unchecking is always allowed, but checking only when fewer than maxSelection ids
                // are selected. For example, with maxSelection 3 and 3 ids selected, tapping an
                // unchecked box leaves it unchecked.
                if (cb.isChecked) {
                    cb.isChecked = false
                } else if (adapter.selectedContactIds.size < pickerSettings.maxSelection) {
                    cb.isChecked = true
                }
                return
            }
            1 -> {
                val paymentAccountItem = first as PaymentAccountItem
                val contactId = second as String
                val contextStatus = third as PaymentAccountContextStatus
                // The status update runs before the intent is created and started.
                paymentAccountItem.updateAccountStatus(contactId, contextStatus)
                // The external account screen gets the payment_login_cdta string together with the
                // contact id.
                val intent = ExternalPaymentAccountActivity.IntentBuilder.createStartIntent(
                    paymentAccountItem.requireContext(),
                    paymentAccountItem.getString(StringIds.payment_login_cdta),
                    contactId
                )
                paymentAccountItem.startActivity(intent)
                return
            }
            2 -> {
                val paymentLoginItem = first as PaymentLoginItem
                val contactId = second as String
                val contextStatus = third as PaymentAccountContextStatus

                // This follows the same order as branch 1, status first and then navigation, but
                // opens purchase registration instead.
                paymentLoginItem.updateAccountStatus(contactId, contextStatus)
                val intent = PaymentRegistrationActivity.createStartIntent(
                    paymentLoginItem.requireContext(),
                    PaymentRegistrationType.PURCHASE,
                    contactId
                )
                paymentLoginItem.startActivity(intent)
                return
            }
            else -> {
                // Any unmatched actionId, including negative ones, reaches this call, so the
                // arguments must be a content card view, a card and a URI action, or a cast
                // throws.
                BaseContentCardView.f(first as BaseContentCardView, second as Card, third as UriAction, v)
                return
            }
        }
    }
}
