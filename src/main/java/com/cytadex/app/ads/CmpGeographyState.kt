/*
 * Enumerates consent geography states, each with a numeric mode and a display label, serialized
 * through CODER.
 */
package com.cytadex.app.ads

import serialization.EnumCoder

/**
 * Available CMP (consent management platform) geography states.
 */
enum class CmpGeographyState(
    val mode: Int,
    val label: String
) {
    /**
     * The mode is separate from the ordinal: in declaration order the modes run 3, 1, 4, 0.
     */
    REGULATED_US_STATE(3, "Regulated US State"),
    EU_COUNTRIES(1, "EU Countries"),
    OTHER(4, "Other"),
    DISABLED(0, "Disabled");

    override fun toString() = label

    companion object {
        @JvmField
        val CODER: EnumCoder<CmpGeographyState> = EnumCoder(CmpGeographyState::class.java, values())
    }
}
