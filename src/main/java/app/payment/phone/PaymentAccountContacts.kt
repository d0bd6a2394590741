package app.payment.phone

import com.cytadex.payment.contacts.model.PaymentAccountAddContactSettings

/**
 * addContactSettings may be null; contacts is a mutable list.
 */
data class PaymentAccountContacts(val contacts: ArrayList<PaymentContact>, val addContactSettings: PaymentAccountAddContactSettings?)
