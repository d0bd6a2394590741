/*
 * Models a free-form pass kind that adds a meta identifier and display name to the common Pass
 * fields. Instances come either from create, for passes not yet stored, which leaves id and
 * createdAt null, or from ofInternal, which accepts every field and forwards it straight to the
 * constructor. Because it is a data class, equality, hashing and copy cover all eight properties.
 */
package com.zalririx.sdk.api.domains.pass

import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.pass.tariff.TariffId
import com.zalririx.sdk.api.domains.user.ClassLevel

/**
 * Implements the sealed Pass interface; only tariffId is non-nullable, so every other property may
 * be null.
 */
data class GenericPass(
    val id: String?,
    val tariffId: TariffId,
    val classLevel: ClassLevel?,
    val validFrom: Instant?,
    val validTo: Instant?,
    val createdAt: Instant?,
    val metaId: String?,
    val displayName: String?,
): Pass{
    override fun id(): String? = id

    override fun tariffId(): TariffId = tariffId

    override fun classLevel(): ClassLevel? = classLevel

    override fun validFrom(): Instant? = validFrom

    override fun validTo(): Instant? = validTo

    override fun createdAt(): Instant? = createdAt

    /**
     * metaId and displayName are not part of Pass, so code holding a Pass must cast to GenericPass
     * to read them.
     */
    fun metaId(): String? = metaId

    fun displayName(): String? = displayName

    companion object {
        /**
         * Create new pass for Entity-less pass creation
         */
        fun create(
            tariffId: TariffId,
            classLevel: ClassLevel?,
            validFrom: Instant?,
            validTo: Instant?,
            metaId: String?,
            displayName: String?,
        ): GenericPass {
            // Delegates to ofInternal with id and createdAt fixed to null; every other argument
            // passes through unchanged.
            return ofInternal(
                id = null,
                tariffId = tariffId,
                classLevel = classLevel,
                validFrom = validFrom,
                validTo = validTo,
                metaId = metaId,
                displayName = displayName,
                createdAt = null,
            )
        }

        /**
         * Internal only: create a GenericPass instance from an existing pass (possibly with ID)
         */
        fun ofInternal(
            id: String?,
            tariffId: TariffId,
            classLevel: ClassLevel?,
            validFrom: Instant?,
            validTo: Instant?,
            metaId: String?,
            displayName: String?,
            createdAt: Instant?
        ): GenericPass {
            return GenericPass(
                id = id,
                tariffId = tariffId,
                classLevel = classLevel,
                validFrom = validFrom,
                validTo = validTo,
                createdAt = createdAt,
                metaId = metaId,
                displayName = displayName,
            )
        }
    }
}
