/*
 * Gathers itineraries with the real-time data read for them: line schedules keyed by line stop
 * point, bicycle station data and transit patterns keyed by entity id, all consumed by the
 * transform flow.
 */
package com.cytadex.data.tripplan.realtime

import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.data.arrivals.bicyclestop.BicycleMelreRex
import com.cytadex.data.arrivals.line.LineSchedule
import com.cytadex.data.arrivals.line.LineStopPoint
import app.tripplan.itinerary.Itinerary2
import transit.metro.TransitPattern2

data class RealTimeCollection(val itineraries: Collection<Itinerary2>, val transitLineLegsToIdsMap: Map<LineStopPoint, LineSchedule>, val bicycleRentalLegsToIdsMap: Map<MetroEntityId, BicycleMelreRex>, val transitPatternsMap: Map<MetroEntityId, TransitPattern2>)
