package com.cytadex.data.accessibility

/** What the accessibility preferences hand on to the rest of the app. */
interface AccessibilityBridge {
    fun setHideFenteTixOn(isOn: Boolean)

    enum class PaymentAccountStatus {
        INCOMPLETE,
        CONNECTED,
        DISCONNECTED,
        BLACKLIST,
    }
}
