/*
 * Models a half-fare pass that carries only the common Pass fields. New passes built by create get
 * a null id and createdAt and a class level fixed to ClassLevel.FIRST. ofInternal instead lets any
 * class level, including null, come through from an existing record along with its id and creation
 * time.
 */
package com.zalririx.sdk.api.domains.pass

import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.pass.tariff.TariffId
import com.zalririx.sdk.api.domains.user.ClassLevel

data class HalfFarePass(
    val id: String?,
    val tariffId: TariffId,
    val classLevel: ClassLevel?,
    val validFrom: Instant?,
    val validTo: Instant?,
    val createdAt: Instant?,
): Pass {
    override fun id(): String? = id

    override fun tariffId(): TariffId = tariffId

    override fun classLevel(): ClassLevel? = classLevel

    override fun validFrom(): Instant? = validFrom

    override fun validTo(): Instant? = validTo

    override fun createdAt(): Instant? = createdAt

    companion object {
        /**
         * Create new pass for Entity-less pass creation
         */
        fun create(
            tariffId: TariffId,
            validFrom: Instant?,
            validTo: Instant?,
        ): HalfFarePass {
            // The caller cannot pick a class level here; passes made via create always report
            // ClassLevel.FIRST, unlike those made via ofInternal.
            return ofInternal(
                id = null,
                tariffId = tariffId,
                validFrom = validFrom,
                validTo = validTo,
                createdAt = null,
                classLevel = ClassLevel.FIRST,
            )
        }

        /**
         * Internal only: create a HalfFarePass instance from an existing pass (possibly with ID)
         */
        fun ofInternal(
            id: String?,
            tariffId: TariffId,
            validFrom: Instant?,
            validTo: Instant?,
            createdAt: Instant?,
            classLevel: ClassLevel?
        ): HalfFarePass {
            // The parameter order of ofInternal differs from the constructor's, so named arguments
            // keep each value in its matching property.
            return HalfFarePass(
                id = id,
                tariffId = tariffId,
                classLevel = classLevel,
                validFrom = validFrom,
                validTo = validTo,
                createdAt = createdAt,
            )
        }
    }
}
