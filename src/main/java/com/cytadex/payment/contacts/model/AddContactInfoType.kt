package com.cytadex.payment.contacts.model

/** An enum for different types of information required for adding a contact to a payment account */
enum class AddContactInfoType {
    /**
     * Constants are parcelled by name and read back with valueOf, so renaming one makes reading
     * fail.
     */
    NICKNAME,

    FIRST_NAME,

    LAST_NAME,

    PHONE,

    /** The phone number is gathered with a disclaimer message */
    PHONE_WITH_DISCLAIMER,

    DATE_OF_BIRTH,

    ID
}
