/*
 * Carries everything a check-in needs beyond the public CheckInParams. That covers the station
 * first proposed next to the one selected, the recent position events, the source of the start
 * station, and a Continuation typed to CheckInError through which a suspended coroutine can be
 * resumed.
 */
package com.zalririx.sdk.internal.services.tracking.domain

import com.zalririx.sdk.api.domains.Station
import com.zalririx.sdk.api.domains.user.TicketSettings
import com.zalririx.sdk.api.services.tracking.CheckInError
import com.zalririx.sdk.api.services.tracking.domain.CheckInParams
import com.zalririx.sdk.api.services.tracking.domain.CommunityId
import com.zalririx.sdk.api.services.tracking.domain.TravellerDraft
import com.zalririx.sdk.internal.domains.CheckInStationSource
import com.zalririx.sdk.internal.domains.events.PositionEvent

import java.util.LinkedList

import kotlin.coroutines.Continuation

/**
 * Only selectedStartStation and the shared fields go to the CheckInParams constructor. As a data
 * class, copy() hands on the same LinkedList and Continuation references, so changes to the
 * positions show in every copy.
 */
internal data class CheckInParamsWithPositions(
    override val communityId: CommunityId,
    override val selectedStartStation: Station,
    val proposedStartStation: Station,
    override val ticketSettings: TicketSettings,
    val collectedRecentPositions: LinkedList<PositionEvent>,
    val checkInStationSource: CheckInStationSource,
    override val beOutEnabled: Boolean,
    override val externalData: Map<String, String>?,
    override val travellers: List<TravellerDraft>,
    val continuation: Continuation<CheckInError>
) : CheckInParams(
    communityId,
    selectedStartStation,
    ticketSettings,
    beOutEnabled,
    externalData,
    travellers
)
