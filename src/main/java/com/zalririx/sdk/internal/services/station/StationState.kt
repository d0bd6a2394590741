package com.zalririx.sdk.internal.services.station

import com.zalririx.sdk.api.domains.Station

/** What the station lookup knows: disabled, still loading, no station nearby, or the nearby stations. */
sealed interface StationState {
    data object DisabledState : StationState
    data object LoadingState : StationState
    data object NoNearbyState : StationState
    data class ReadyState(val stations: List<Station>) : StationState
}
