package com.cytadex.payment.contacts.model

/**
 * Where a contact of the payment account stands: active, still pending, or denied.
 */
enum class PaymentAccountContactStatus {
    ACTIVE,
    PENDING,
    DENIED
}
