/*
 * Lists the image formats and the lowercase names they take when serialized, such as "raster2x"
 * for RASTER2X.
 */
package com.zalririx.sdk.api.domains

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class ImageFormat {
    @SerialName("vector")
    VECTOR,

    @SerialName("raster")
    RASTER,

    @SerialName("raster2x")
    RASTER2X,

    @SerialName("raster3x")
    RASTER3X
}
