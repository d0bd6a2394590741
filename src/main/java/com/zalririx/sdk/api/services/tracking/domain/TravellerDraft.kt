package com.zalririx.sdk.api.services.tracking.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Who travels on a journey being checked in; by default the user alone. */
@Serializable
sealed class TravellerDraft {
    /** The signed-in user. */
    @Serializable
    @SerialName("user")
    data object User : TravellerDraft()
}
