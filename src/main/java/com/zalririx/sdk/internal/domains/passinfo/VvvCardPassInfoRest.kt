/*
 * Holds a card pass decoded by kotlinx.serialization and returns its fields unchanged through the
 * VvvCardPassInfo accessors.
 */
package com.zalririx.sdk.internal.domains.passinfo

import com.zalririx.sdk.api.domains.ImageId
import com.zalririx.sdk.api.domains.pass.VvvCardPassInfo
import com.zalririx.sdk.api.domains.pass.zone.Zone
import com.zalririx.sdk.api.domains.user.ClassLevel
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Chosen for polymorphic decoding by the discriminator value vvvCard; isMaximo has no SerialName,
 * so its key is its property name, and Zone needs a contextual serializer registered in the
 * module.
 */
@Serializable
@SerialName("vvvCard")
internal data class VvvCardPassInfoRest(
  @SerialName("classLevel") val classLevel: ClassLevel,
  @SerialName("tariffId") val tariffId: String?,
  override val isMaximo: Boolean,
  @SerialName("zones") val zones: List<@Contextual Zone>,
  @SerialName("userImageId") val userImageId: ImageId?,
) : VvvCardPassInfo {

  /**
   * Nothing is derived here, unlike zoneIds in ZonePassInfoRest; tariffId and userImageId may come
   * back null.
   */
  override fun classLevel() = classLevel
  override fun tariffId() = tariffId
  override fun userImageId() = userImageId
  override fun zones() = zones
}
