/*
 * Holds one snapshot for the screen: the input, the itineraries keyed by section id, and optional
 * real-time info and ad source.
 */
package com.cytadex.feature.tripplan.itineraries

import com.cytadex.feature.tripplan.model.TripPlanDataInput
import com.cytadex.data.tripplan.full.TripPlanItinerary
import com.cytadex.data.tripplan.realtime.ItinerariesRealTimeInfo
import com.cytadex.lib.ads.AdSource

public data class ItinerariesState(val dataInput: TripPlanDataInput, val resultsBySectionId: Map<String, List<TripPlanItinerary>>, val realTimeInfo: ItinerariesRealTimeInfo?, val adSource: AdSource?)
