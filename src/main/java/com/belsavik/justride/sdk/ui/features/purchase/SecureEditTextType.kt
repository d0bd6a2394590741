package com.belsavik.justride.sdk.ui.features.purchase

/**
 * The type of data that will be collected by the secure edit text
 * @see SecureEditText
 */
enum class SecureEditTextType {
    /**
     * Each value selects its own storage slot and validation rule in SecureEditText.
     */
    PAYMENT_CARD_NUMBER,
    SECURITY_CODE,
    PAYMENT_CARD_NUMBER_FOR_CARD_2,
    SECURITY_CODE_FOR_CARD_2
}
