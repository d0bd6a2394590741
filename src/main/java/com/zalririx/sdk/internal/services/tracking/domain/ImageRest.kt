/*
 * Carries a travel token image as a serializable TravelToken.Image, tagged "image" in polymorphic
 * JSON, with its data and MIME type as strings.
 */
package com.zalririx.sdk.internal.services.tracking.domain

import com.zalririx.sdk.api.services.tracking.domain.TravelToken
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@SerialName("image")
@JsonClassDiscriminator("tokenType")
data class ImageRest(
    override val data: String,
    override val mimeType: String
) : TravelToken.Image
