/*
 * Station lookup settings holding an optional list of beacon UUIDs, whose serializer is supplied
 * contextually by the Json configuration.
 */
package com.zalririx.sdk.internal.domains

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import java.util.UUID

@Serializable
internal data class StationLookupConfiguration(
  val beaconUuids: List<@Contextual UUID>?
)
