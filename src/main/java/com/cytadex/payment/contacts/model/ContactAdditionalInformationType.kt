package com.cytadex.payment.contacts.model

/** An enum for different types of additional information required for adding a contact to a payment account */
enum class ContactAdditionalInformationType {
    /**
     * Parcelled by name and read back with valueOf, so renaming this makes reading fail.
     */
    PROFILE
}
