package com.cytadex.app.tod

import realtime.RealTimeInfo

/** What changed about the ride being followed: its live information, or the ride itself (a new ride id). */
sealed class RideEvent {

    /** The ride's live information changed; the old one is null on the first reading. */
    class RideStatusChange(
        @JvmField val oldRealTimeInfo: RealTimeInfo?,
        @JvmField val newRealTimeInfo: RealTimeInfo,
    ) : RideEvent()

    /** The server replaced the ride with another (e.g. after a change of destination). */
    class RideIdChange(@JvmField val newRideId: String) : RideEvent()
}
