package com.zalririx.sdk.internal.adapters.https.adapters

import app.functional.Either
import com.zalririx.sdk.api.domains.GeoJsonPoint
import com.zalririx.sdk.api.domains.Station
import com.zalririx.sdk.internal.adapters.https.model.ErrorResponseImpl
import com.zalririx.sdk.internal.domains.StationLookupConfiguration

/** The server's station lookup: stations near a point or near a beacon, and the lookup setup. */
internal interface StationService {
    suspend fun nearbyStations(
        point: GeoJsonPoint,
        userWithCommunities: UserWithCommunitiesFlag,
    ): Either<ErrorResponseImpl, List<Station>>

    suspend fun beaconStations(
        uuid: String,
        major: Int,
        minor: Int,
        userWithCommunities: UserWithCommunitiesFlag,
    ): Either<ErrorResponseImpl, List<Station>>

    suspend fun stationLookupConfiguration(): Either<ErrorResponseImpl, StationLookupConfiguration>
}

/**
 * Whether the lookup should only answer stations of the user's communities. UNSET leaves the
 * query parameter out.
 */
internal enum class UserWithCommunitiesFlag {
    YES,
    NO,
    UNSET;

    fun asBoolean(): Boolean? = when (this) {
        YES -> true
        NO -> false
        UNSET -> null
    }
}
