package com.cytadex.braze

/**
 * An interface for activities that need to tell if a screen is eligible for in-app messages.
 */
interface ScreenAwareActivity {
    /**
     * When false, a message arriving while this activity is current is delayed with reason
     * "blocked".
     */
    val isScreenEligible: Boolean
}
