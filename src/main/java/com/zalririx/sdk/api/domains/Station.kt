package com.zalririx.sdk.api.domains

import kotlinx.serialization.Serializable

/** A station one can check in at, as the station lookup answers it. Stations match by [id]. */
@Serializable
data class Station(
    val id: String,
    val name: String,
)
