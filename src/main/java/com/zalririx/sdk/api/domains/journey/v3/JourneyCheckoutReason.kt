package com.zalririx.sdk.api.domains.journey.v3

/**
 * Why a journey was checked out; only USER_ACTION is documented as started from the UI.
 */
enum class JourneyCheckoutReason {
    BE_OUT,
    TRACKING_IDLE,
    /**
     * Journey checkout initiated by the user actions in the UI.
     */
    USER_ACTION,
    BACKEND_AUTO_CLOSE,
    BACKEND_ZOMBIE_CLOSE,
    UNKNOWN,

}
