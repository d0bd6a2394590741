/*
 * Lists the origins a tracking event can have, each serialized under a short lowercase name.
 */
package com.zalririx.sdk.internal.domains

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class TrackingEventSource {
    @SerialName("app")
    APP,
    @SerialName("user")
    USER,
    @SerialName("jm")
    JM,
    @SerialName("system")
    SYSTEM,
    UNKNOWN
}
