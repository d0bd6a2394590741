package com.zalririx.sdk.internal.domains.passinfo

import com.zalririx.sdk.api.domains.pass.ZonePassInfo
import com.zalririx.sdk.api.domains.pass.zone.Zone
import com.zalririx.sdk.api.domains.user.ClassLevel
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level "zones" is this type's discriminator value, separate from the "zones" property
 * key.
 */
@Serializable
@SerialName("zones")
internal data class ZonePassInfoRest(
  @SerialName("classLevel") val classLevel: ClassLevel,
  @SerialName("tariffId") val tariffId: String?,
  @SerialName("tariffName") val tariffName: String?,
  @SerialName("zoneIds") val zoneIds: List<String>?,
  @SerialName("zones") val zones: List<@Contextual Zone>?,
) : ZonePassInfo {

  override fun classLevel() = classLevel
  override fun tariffId() = tariffId
  override fun tariffName() = tariffName
  override fun zones() = zones
  /**
   * The zone ids given; without them, those of zones: null when zones is null and an empty list
   * when zones is empty.
   */
  override fun zoneIds() = zoneIds ?: zones?.map { it.id() }
}
