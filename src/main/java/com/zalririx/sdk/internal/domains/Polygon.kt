/*
 * Serializable polygon made of coordinate rings, written under the key "coordinates", with a type
 * field defaulting to "Polygon".
 */
package com.zalririx.sdk.internal.domains

import com.zalririx.sdk.internal.utils.CoordinatesSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class Polygon(

  @SerialName("coordinates")
  val ringList: List<List<@Serializable(with = CoordinatesSerializer::class) Coordinates>>?,

  val type: String = "Polygon"
)
