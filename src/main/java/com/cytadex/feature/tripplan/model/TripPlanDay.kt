package com.cytadex.feature.tripplan.model

/** A day the trip plan time can be set in: its start (epoch millis) and its label. */
data class TripPlanDay(
    val startMillis: Long,
    val title: String,
)
