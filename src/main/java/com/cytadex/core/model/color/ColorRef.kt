package com.cytadex.core.model.color

import serialization.EnumCoder

/** A theme colour named by its role, resolved against the current theme where it is drawn. */
enum class ColorRef {
    PRIMARY,
    SECONDARY,
    TERTIARY,
    SURFACE,
    ON_SURFACE,
    ON_SURFACE_EMPHASIS_HIGH,
    ON_SURFACE_EMPHASIS_MEDIUM,
    ON_SURFACE_EMPHASIS_LOW,
    GOOD,
    INFO,
    PROBLEM,
    CRITICAL,
    SURFACE_GOOD,
    SURFACE_INFO,
    SURFACE_PROBLEM,
    SURFACE_CRITICAL,
    ;

    companion object {
        @JvmField
        val Coder = EnumCoder(ColorRef::class.java, entries.toTypedArray())
    }
}
