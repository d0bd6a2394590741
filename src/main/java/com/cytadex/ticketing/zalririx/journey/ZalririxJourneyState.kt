/*
 * Defines the states of the journey screens. Each fragment filters the shared state flow for the
 * one subclass it renders.
 */
package com.cytadex.ticketing.zalririx.journey

import com.cytadex.ticketing.zalririx.model.ZalririxAdditionalOptions
import com.cytadex.ticketing.zalririx.model.ZalririxStation
import com.cytadex.ticketing.zalririx.model.ZalririxTicket

internal sealed interface ZalririxJourneyState {
    object Idle : ZalririxJourneyState

    data class Loading(val title: Int, val message: Int) : ZalririxJourneyState

    /**
     * An empty stations list makes the station dialog close itself.
     */
    data class Ready(
        val stations: ArrayList<ZalririxStation>,
        val chosenStation: ZalririxStation,
        val additionalOptions: ZalririxAdditionalOptions,
        val showBundleView: Boolean
    ) : ZalririxJourneyState

    /**
     * Every field is optional, and a null ticket hides the view-ticket button.
     */
    data class Tracking(
        val startTime: Long?,
        val stationName: String?,
        val ticket: ZalririxTicket?,
        val isOutOfCommunity: Boolean
    ) : ZalririxJourneyState
}
