/*
 * Serializable data class that gathers check-in station details, community, travel options,
 * travellers and a token into one payload.
 */
package com.zalririx.sdk.internal.adapters.https.model

import com.zalririx.sdk.api.services.tracking.domain.CommunityId
import com.zalririx.sdk.api.services.tracking.domain.TravellerDraft
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class TrackerCreationDataRest(
    val checkInStationId: String,
    val checkInStationName: String,
    val proposedStationId: String,
    @Contextual
    val communityId: CommunityId,
    val travelOptions: TravelOptions,
    val checkInStationSource: CheckInStationSourceRest,
    val beOutEnabled: Boolean,
    val externalData: Map<String, String>?,
    val travellers: List<TravellerDraft>,
    val trackingToken: String
)
