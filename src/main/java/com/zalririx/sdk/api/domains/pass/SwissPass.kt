/*
 * Models a Swiss pass as an immutable record implementing Pass. When it is built through the
 * companion, its tariff id is always the fixed SWISS_PASS_TARIFF_ID. create builds a new pass from
 * only a CKM number. ofInternal takes every field, as when rebuilding a stored pass. Both
 * factories go through ofInternal, so the tariff is set in one place. The accessor methods return
 * the constructor properties unchanged.
 */
package com.zalririx.sdk.api.domains.pass

import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.pass.swisspass.CkmNumber
import com.zalririx.sdk.api.domains.pass.swisspass.SwissPassTravelcard
import com.zalririx.sdk.api.domains.pass.tariff.TariffId
import com.zalririx.sdk.api.domains.user.ClassLevel

data class SwissPass(
    val id: String?,
    val tariffId: TariffId,
    val classLevel: ClassLevel?,
    val validFrom: Instant?,
    val validTo: Instant?,
    val createdAt: Instant?,
    val ckmNumber: CkmNumber?,
    val travelcards: List<SwissPassTravelcard>?,
) : Pass {
    fun ckmNumber(): CkmNumber? = ckmNumber
    override fun classLevel(): ClassLevel? = classLevel
    override fun createdAt(): Instant? = createdAt
    override fun id(): String? = id
    override fun tariffId(): TariffId = tariffId
    override fun validFrom(): Instant? = validFrom
    override fun validTo(): Instant? = validTo

    fun travelcards(): List<SwissPassTravelcard>? = travelcards

    companion object {
        /**
         * Both factories pass this tariff code to TariffId.create, but the constructor itself
         * accepts any TariffId.
         */
        const val SWISS_PASS_TARIFF_ID = "T-CH-swisspass"

        /**
         * Sets no id, an empty travelcard list rather than null, second class, and null validity
         * and creation times.
         */
        fun create(ckmNumber: CkmNumber?) =
            ofInternal(null, ckmNumber, emptyList(), ClassLevel.SECOND, null, null, null)

        fun ofInternal(
            id: String?,
            ckmNumber: CkmNumber?,
            travelcards: List<SwissPassTravelcard>?,
            classLevel: ClassLevel?,
            validFrom: Instant?,
            validTo: Instant?,
            createdAt: Instant?,
        ) = SwissPass(
            id = id,
            tariffId = TariffId.create(SWISS_PASS_TARIFF_ID),
            classLevel = classLevel,
            validFrom = validFrom,
            validTo = validTo,
            createdAt = createdAt,
            ckmNumber = ckmNumber,
            travelcards = travelcards,
        )
    }
}
