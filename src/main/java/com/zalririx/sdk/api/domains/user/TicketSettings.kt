package com.zalririx.sdk.api.domains.user

import kotlinx.serialization.Serializable

/** The options a journey is travelled and priced in: the class travelled in. */
@Serializable
data class TicketSettings(
    val classLevel: ClassLevel,
)
