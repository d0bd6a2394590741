/*
 * Holds a pass for any tariff as an immutable record implementing Pass. Unlike the fixed-tariff
 * pass types, this type lets the caller supply the TariffId. create is for a new pass and leaves
 * id and createdAt null, while ofInternal sets every field directly.
 */
package com.zalririx.sdk.api.domains.pass

import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.pass.tariff.TariffId
import com.zalririx.sdk.api.domains.user.ClassLevel

data class TariffPass(
    val id: String?,
    val tariffId: TariffId,
    val classLevel: ClassLevel?,
    val validFrom: Instant?,
    val validTo: Instant?,
    val createdAt: Instant?,
) : Pass {
    override fun classLevel(): ClassLevel? = classLevel
    override fun createdAt(): Instant? = createdAt
    override fun id(): String? = id
    override fun tariffId(): TariffId = tariffId
    override fun validFrom(): Instant? = validFrom
    override fun validTo(): Instant? = validTo

    companion object {
        /**
         * Takes no id or creation time and leaves both null; ofInternal is the factory that
         * accepts them.
         */
        fun create(
            tariffId: TariffId,
            classLevel: ClassLevel?,
            validFrom: Instant?,
            validTo: Instant?,
        ) = ofInternal(
            id = null,
            tariffId = tariffId,
            classLevel = classLevel,
            validFrom = validFrom,
            validTo = validTo,
            createdAt = null,
        )

        /**
         * Does no validation, so a null classLevel or a null validity bound passes straight into
         * the record.
         */
        fun ofInternal(
            id: String?,
            tariffId: TariffId,
            classLevel: ClassLevel?,
            validFrom: Instant?,
            validTo: Instant?,
            createdAt: Instant?,
        ) = TariffPass(
            id = id,
            tariffId = tariffId,
            classLevel = classLevel,
            validFrom = validFrom,
            validTo = validTo,
            createdAt = createdAt,
        )
    }
}
