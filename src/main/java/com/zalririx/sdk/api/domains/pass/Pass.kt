package com.zalririx.sdk.api.domains.pass

import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.pass.tariff.TariffId
import com.zalririx.sdk.api.domains.user.ClassLevel

/**
 * Model class for abstraction of all pass types. Use it to enter pass information.
 *
 * Use `.create` to create particular pass kind.
 */
sealed interface Pass {
    /**
     * Pass is sealed, so its implementations must sit in this package and module, and a when over
     * Pass can be exhaustive.
     */
    fun id(): String?
    fun tariffId(): TariffId
    fun classLevel(): ClassLevel?
    fun validFrom(): Instant?
    fun validTo(): Instant?
    fun createdAt(): Instant?
}
