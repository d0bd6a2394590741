/*
 * Represents a card pass under the fixed T_AT_VVV tariff. Besides the common Pass fields, it
 * carries a card number, a list of names and a user image id. Both companion factories end in
 * ofInternal, which always builds the TariffId from T_AT_VVV, so callers of either factory cannot
 * choose the tariff. create starts from a number alone, while ofInternal accepts the full field
 * set.
 */
package com.zalririx.sdk.api.domains.pass

import com.zalririx.sdk.api.domains.ImageId
import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.pass.tariff.TariffId
import com.zalririx.sdk.api.domains.user.ClassLevel

data class VvvCardPass(
    val id: String?,
    val tariffId: TariffId,
    val classLevel: ClassLevel?,
    val validFrom: Instant?,
    val validTo: Instant?,
    val createdAt: Instant?,
    val number: String?,
    val dominoNames: List<String>?,
    val userImageId: ImageId?,
) : Pass {
    fun number(): String? = number
    override fun classLevel(): ClassLevel? = classLevel
    override fun createdAt(): Instant? = createdAt
    fun dominoNames(): List<String>? = dominoNames
    override fun id(): String? = id
    fun userImageId(): ImageId? = userImageId
    override fun tariffId(): TariffId = tariffId
    override fun validFrom(): Instant? = validFrom
    override fun validTo(): Instant? = validTo

    companion object {
        const val T_AT_VVV = "T-AT-vvv"

        /**
         * Defaults to second class and leaves id, the dates, dominoNames and userImageId null.
         * Unlike SwissPass.create, which starts with an empty list, the name list here starts as
         * null.
         */
        fun create(number: String?) =
            ofInternal(null, number, ClassLevel.SECOND, null, null, null, null, null)

        /**
         * The parameter order differs from the constructor's, with number second, so positional
         * calls such as the one in create must follow this list.
         */
        fun ofInternal(
            id: String?,
            number: String?,
            classLevel: ClassLevel?,
            validFrom: Instant?,
            validTo: Instant?,
            createdAt: Instant?,
            dominoNames: List<String>?,
            userImageId: ImageId?,
        ) = VvvCardPass(
            id = id,
            tariffId = TariffId.create(T_AT_VVV),
            classLevel = classLevel,
            validFrom = validFrom,
            validTo = validTo,
            createdAt = createdAt,
            number = number,
            dominoNames = dominoNames,
            userImageId = userImageId,
        )
    }
}
