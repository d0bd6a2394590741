/*
 * Holds a zone pass: its tariff, optional class level, validity window, creation time and zone
 * IDs, read through the Pass accessors plus zoneIds(). The constructor is internal, so callers
 * outside the module get a first instance through the companion: create leaves id and createdAt
 * null, while ofInternal sets every field.
 */
package com.zalririx.sdk.api.domains.pass

import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.pass.tariff.TariffId
import com.zalririx.sdk.api.domains.user.ClassLevel

data class ZonePass internal constructor(
    val id: String?,
    val tariffId: TariffId,
    /** Pass travel class. */
    val classLevel: ClassLevel?,
    /** Pass is valid from. */
    val validFrom: Instant?,
    /** Pass is valid to. */
    val validTo: Instant?,
    val createdAt: Instant?,
    val zoneIds: List<String>?,
) : Pass {
    override fun id() = id
    override fun classLevel() = classLevel
    override fun validFrom() = validFrom
    override fun validTo() = validTo
    override fun createdAt() = createdAt
    override fun tariffId() = tariffId
    fun zoneIds() = zoneIds

    companion object {
        /**
         * Takes zoneIds before createdAt, the reverse of the constructor's order, and swaps them
         * back when forwarding.
         */
        fun ofInternal(
            id: String?,
            tariffId: TariffId,
            classLevel: ClassLevel?,
            validFrom: Instant?,
            validTo: Instant?,
            zoneIds: List<String>?,
            createdAt: Instant?,
        ) = ZonePass(
            id,
            tariffId,
            classLevel,
            validFrom,
            validTo,
            createdAt,
            zoneIds,
        )

        @JvmStatic fun create(
            tariffId: TariffId,
            classLevel: ClassLevel?,
            validFrom: Instant?,
            validTo: Instant?,
            zoneIds: List<String>?,
        ) = ofInternal(
            null,
            tariffId,
            classLevel,
            validFrom,
            validTo,
            zoneIds,
            null,
        )
    }
}
