/*
 * Describes a tracker as it arrives over HTTPS, decoded with kotlinx.serialization, and turns it
 * into the internal TrackerData domain object. The two timestamps and each client option go
 * through custom serializers. communityId is contextual, so the Json instance that decodes it must
 * supply a serializer for CommunityId.
 */
package com.zalririx.sdk.internal.adapters.https.model

import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.services.tracking.domain.CommunityId
import com.zalririx.sdk.api.services.tracking.domain.TrackerId
import com.zalririx.sdk.internal.domains.trackerclientoptions.TrackerClientOption
import com.zalririx.sdk.internal.services.tracking.domain.BeaconScanning
import com.zalririx.sdk.internal.services.tracking.domain.TrackerData
import com.zalririx.sdk.internal.services.tracking.domain.TravelAuthorisationsAndTravellersRest
import com.zalririx.sdk.internal.utils.InstantSerializer2
import com.zalririx.sdk.internal.utils.TrackerClientOptionSerializer
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Both the clientOptions set and its elements are nullable, so a null set or null entries still
 * decode. checkedOutAt, beaconScanning and externalData may also be null.
 */
@Serializable
internal data class TrackerDataRest(
    val id: String,
    @Contextual
    val communityId: CommunityId,
    @Serializable(with = InstantSerializer2::class)
    val checkedInAt: Instant,
    @Serializable(with = InstantSerializer2::class)
    val checkedOutAt: Instant?,
    val checkInStationId: String,
    val checkInStationName: String,
    val travelAuthorisationsAndTravellers: List<TravelAuthorisationsAndTravellersRest>,
    val clientOptions: Set<@Serializable(with = TrackerClientOptionSerializer::class) TrackerClientOption?>?,
    val beaconScanning: BeaconScanning?,
    val owned: Boolean,
    val externalData: Map<String, String>?,
) {
    /**
     * Copies fields one to one, except that id is wrapped via TrackerId.create and clientOptions
     * is cleaned. Null entries are dropped and a null set becomes empty, so {A, null} gives {A}.
     * filterNotNull returns a List, hence toSet.
     */
    fun toDomain(): TrackerData =
        TrackerData(
            id = TrackerId.create(this.id),
            communityId = this.communityId,
            checkedInAt = this.checkedInAt,
            checkInStationId = this.checkInStationId,
            checkInStationName = this.checkInStationName,
            travelAuthorisationsAndTravellers = this.travelAuthorisationsAndTravellers,
            beaconScanning = this.beaconScanning,
            externalData = this.externalData,
            clientOptions = this.clientOptions?.filterNotNull()?.toSet() ?: emptySet(),
            checkedOutAt = this.checkedOutAt,
        )
}
