/*
 * Lists the actions offered on a payment account contact, each with the string resource for its
 * label.
 */
package com.cytadex.payment.contacts.model

import androidx.annotation.StringRes

import app.resources.StringIds

enum class PaymentAccountContactAction(@StringRes val textResId: Int) {
    RESEND_LINK(StringIds.payment_account_options_resend_link),
    REMOVE(StringIds.payment_account_options_delete_contact)
}
