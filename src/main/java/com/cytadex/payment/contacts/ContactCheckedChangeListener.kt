/*
 * Keeps the adapter's selected contact ids in step with one contact's checkbox. Checking the box
 * adds that contact's id and unchecking it removes the id.
 */
package com.cytadex.payment.contacts

import android.widget.CompoundButton
import com.cytadex.payment.contacts.model.PaymentAccountContact

internal class ContactCheckedChangeListener(private val holder: PaymentAccountContactDetailsActivity.ContactsAdapter, private val contact: PaymentAccountContact) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) holder.selectedContactIds.add(contact.id)
        else holder.selectedContactIds.remove(contact.id)
    }
}
