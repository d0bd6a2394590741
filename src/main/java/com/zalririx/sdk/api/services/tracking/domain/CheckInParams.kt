package com.zalririx.sdk.api.services.tracking.domain

import com.zalririx.sdk.api.domains.Station
import com.zalririx.sdk.api.domains.user.TicketSettings

/**
 * The secondary constructors keep travellers at its default, a list holding only
 * TravelerDraft.User, and fill in false for beOutEnabled and null for externalData when they are
 * omitted. Only the primary constructor accepts a custom travellers list, or beOutEnabled and
 * externalData together.
 */
class CheckInParams(
    val communityId: CommunityId,
    val selectedStartStation: Station,
    val ticketSettings: TicketSettings,
    val beOutEnabled: Boolean,
    val externalData: Map<String, String>?,
    val travellers: List<TravellerDraft> = listOf(TravellerDraft.User),
) {
    /**
     * Check-in using given [communityId] in given [ticketSettings] starting from given [selectedStartStation].
     */
    constructor(
        communityId: CommunityId,
        selectedStartStation: Station,
        ticketSettings: TicketSettings,
    ) : this(
        communityId,
        selectedStartStation,
        ticketSettings,
        beOutEnabled = false,
        externalData = null,
    )

    /**
     * Check-in using given [communityId] in given [ticketSettings] starting from given [selectedStartStation].
     */
    constructor(
        communityId: CommunityId,
        selectedStartStation: Station,
        ticketSettings: TicketSettings,
        beOutEnabled: Boolean,
    ) : this(
        communityId,
        selectedStartStation,
        ticketSettings,
        beOutEnabled,
        externalData = null,
    )

    /**
     * Check-in using given [communityId] in given [ticketSettings] starting from given [selectedStartStation],
     * passing the given [externalData].
     */
    constructor(
        communityId: CommunityId,
        selectedStartStation: Station,
        ticketSettings: TicketSettings,
        externalData: Map<String, String>,
    ) : this(
        communityId,
        selectedStartStation,
        ticketSettings,
        beOutEnabled = false,
        externalData,
    )
}
