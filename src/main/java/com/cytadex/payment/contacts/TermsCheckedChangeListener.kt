/*
 * Refreshes the add button's state whenever the terms checkbox changes, whichever way it changes.
 */
package com.cytadex.payment.contacts

import android.widget.CompoundButton

internal class TermsCheckedChangeListener(private val activity: PaymentAccountAddContactActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        activity.updateAddButtonState()
    }
}
