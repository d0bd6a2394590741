package app.payment.phone

import com.cytadex.payment.contacts.model.PaymentAccountAddContactSettings
import com.cytadex.payment.contacts.model.PaymentAccountContact

/**
 * addContactSettings may be null.
 */
data class PaymentAccountContacts(val contacts: List<PaymentAccountContact>, val addContactSettings: PaymentAccountAddContactSettings?)
