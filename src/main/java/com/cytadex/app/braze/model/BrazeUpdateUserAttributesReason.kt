package com.cytadex.app.braze.model

/**
 * The reasons for updating the Braze user attributes.
 */

enum class BrazeUpdateUserAttributesReason {

    // Periodic synchronization cycle
    PERIODIC_SYNC,

    // Device id was changed
    DEVICE_ID_CHANGED,

    // Braze unique id was changed
    BRAZE_UNIQUE_ID_CHANGED

}
