/*
 * Pairs itineraries with sets of line stop points and bicycle station ids; unlike
 * RealTimeCollection it holds only the keys, with no looked-up data.
 */
package com.cytadex.data.tripplan.realtime

import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.data.arrivals.line.LineStopPoint
import app.tripplan.itinerary.Itinerary2

data class RealTimeIdsCollection(val itineraries: Collection<Itinerary2>, val transitLineLegsToIdsMap: Set<LineStopPoint>, val bicycleRentalLegsToIdsMap: Set<MetroEntityId>) {
}
