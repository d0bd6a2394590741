package com.zalririx.sdk.api.domains.pass.tariff

import kotlinx.serialization.Serializable

/**
 * The id of a tariff, such as "T-CH-swisspass". Serialized as the bare string.
 */
@Serializable
@JvmInline
public value class TariffId private constructor(private val id: String) {

    public fun value(): String = id

    public companion object {
        public fun create(id: String): TariffId = TariffId(id)
    }
}
