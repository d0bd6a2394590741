/*
 * Holds one station stop of a journey decoded from HTTPS JSON and exposes it through the
 * TimedStation interface. The four time fields go through InstantSerializer, while location is
 * resolved by a contextual serializer, so the Json instance's serializers module must register one
 * for GeoJsonPoint.
 */
package com.zalririx.sdk.internal.adapters.https.model

import androidx.annotation.Keep
import com.zalririx.sdk.api.domains.GeoJsonPoint
import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.journey.v3.TimedStation
import com.zalririx.sdk.internal.utils.InstantSerializer
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * All times are nullable, so a stop may lack an arrival or departure, and the scheduled times are
 * kept separate from arriveAt and departAt.
 */
@Keep
@Serializable
data class TimedStationRest(
    @Keep
    override val stationId: String,
    @Keep
    override val stationName: String,
    @Keep
    @Serializable(with = InstantSerializer::class)
    override val arriveAt: Instant?,
    @Keep
    @Serializable(with = InstantSerializer::class)
    override val departAt: Instant?,
    @Keep
    @Contextual
    override val location: GeoJsonPoint?,
    @Keep
    @Serializable(with = InstantSerializer::class)
    override val scheduledArriveAt: Instant?,
    @Keep
    @Serializable(with = InstantSerializer::class)
    override val scheduledDepartAt: Instant?,
) : TimedStation
