/*
 * Pairs an image format with an optional URL, which map to the serialized keys "format" and "url".
 */
package com.zalririx.sdk.api.domains

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ImageMeta(
    @SerialName("format") public val imageFormat: ImageFormat,
    @SerialName("url") public val url: String?
)
