package com.cytadex.l10n

import serialization.EnumCoder

/** The screen a transit line is presented on; each can have its own line template. */
enum class LinePresentationType {
    ITINERARY,
    LINE_DETAIL,
    LINE_NEWS,
    LINE_SCHEDULE,
    NEAR_ME,
    RIDE_MODE,
    STOP_DETAIL;

    companion object {
        @JvmField
        val CODER = EnumCoder(LinePresentationType::class.java, entries.toTypedArray())
    }
}
