package com.cytadex.payment.contacts

import com.cytadex.payment.registration.PaymentRegistrationInstructions
import app.payment.phone.PaymentAccountContacts

/**
 * Result of loading contacts. Because it is sealed, a when over these four cases needs no else
 * branch.
 */
sealed interface ContactsLoadResult {
    /** Contacts successfully loaded */
    data class Success(val contacts: PaymentAccountContacts) : com.cytadex.payment.contacts.ContactsLoadResult

    /** No payment account, with the instructions to register one */
    data class MissingAccount(val instructions: PaymentRegistrationInstructions) : com.cytadex.payment.contacts.ContactsLoadResult

    /** Contacts are not supported */
    data object NotSupported : com.cytadex.payment.contacts.ContactsLoadResult

    /** An error occurred */
    data class Error(val exception: Throwable) : com.cytadex.payment.contacts.ContactsLoadResult
}
