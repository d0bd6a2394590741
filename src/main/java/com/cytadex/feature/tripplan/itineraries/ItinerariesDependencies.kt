package com.cytadex.feature.tripplan.itineraries

import com.cytadex.domain.gtfs.metro.UserMetroIdStreamUseCase
import com.cytadex.feature.tripplan.model.CreateTripPlanDataInputFlow
import com.cytadex.data.tripplan.itinerary.ItineraryEntityStore
import com.cytadex.data.tripplan.realtime.RealTimeSource
import app.ads4.AdProvider

/**
 * Holds the screen's data sources and ad provider. All fields are non-null and fixed at
 * construction.
 */
public class ItinerariesDependencies(val metroIdUseCase: UserMetroIdStreamUseCase, val createTripPlanDataInputFlow: CreateTripPlanDataInputFlow, val itinerariesRepository: ItineraryEntityStore, val itineraryRealTimeRepository: RealTimeSource, val adsBridge: AdProvider)
