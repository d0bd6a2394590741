/*
 * Pairs a leg with its itinerary; ItineraryLegDataProvider reads this pair.
 */
package com.cytadex.app.actions.tripOnMap

import com.cytadex.itinerary.model.Itinerary
import com.cytadex.itinerary.model.leg.Leg

data class LegData(val itinerary: Itinerary, val leg: Leg)
