package com.zalririx.sdk.api.domains.pass

import com.zalririx.sdk.api.domains.pass.zone.Zone
import com.zalririx.sdk.api.domains.user.ClassLevel
import com.zalririx.sdk.internal.domains.passinfo.ZonePassInfoRest

interface ZonePassInfo: PassInfo {
    /** Tariff name of the pass. */
    fun tariffName(): String?

    /** Zone IDs for the zones, the pass is valid for. */
    fun zoneIds(): List<String>?

    /** Zones for which the pass is valid. */
    fun zones(): List<Zone>?

    companion object {
        // Builds a ZonePassInfoRest from the class level, tariff id, tariff name, zone ids and zones;
        // classLevel must be non-null.
        @JvmStatic
        fun create(
            classLevel: ClassLevel,
            tariffId: String?,
            tariffName: String?,
            zoneIds: List<String>?,
            zones: List<Zone>?,
        ): ZonePassInfo = ZonePassInfoRest(
            classLevel,
            tariffId,
            tariffName,
            zoneIds,
            zones,
        )
    }
}
