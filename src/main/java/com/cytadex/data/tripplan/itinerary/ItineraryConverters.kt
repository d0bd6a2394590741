package com.cytadex.data.tripplan.itinerary

import com.cytadex.data.tripplan.model.leg.CarpoolProvider
import com.telmezo.cytadex.protocol.tripplanner.MVCarPoolSource

/** Itinerary values back to their protocol form, as analytics reports them. */
object ItineraryConverters {

    /** The protocol's carpool source of a provider: the one of the same name (the decoder's inverse). */
    fun toSource(provider: CarpoolProvider): MVCarPoolSource = when (provider) {
        CarpoolProvider.CYTADEX -> MVCarPoolSource.CYTADEX
        CarpoolProvider.WAZE -> MVCarPoolSource.WAZE
        CarpoolProvider.KLAXIT -> MVCarPoolSource.KLAXIT
        CarpoolProvider.KAROS -> MVCarPoolSource.KAROS
        CarpoolProvider.BLABLALINES -> MVCarPoolSource.BLABLALINES
        CarpoolProvider.BLABLA -> MVCarPoolSource.BLABLA
        CarpoolProvider.MOBICOOP -> MVCarPoolSource.MOBICOOP
        CarpoolProvider.CILIGO -> MVCarPoolSource.CILIGO
        CarpoolProvider.PADAM -> MVCarPoolSource.PADAM
    }
}
