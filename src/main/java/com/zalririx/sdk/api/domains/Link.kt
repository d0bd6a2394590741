/*
 * Holds an optional label and URL; the label maps to the serialized key "displayLabel".
 */
package com.zalririx.sdk.api.domains

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class Link(
    @SerialName("displayLabel") public val label: String?,
    @SerialName("url") public val url: String?
)
