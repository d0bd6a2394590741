/*
 * Holds a walk distance with its display text, usable as either itinerary interface.
 */
package com.cytadex.feature.tripplan.model

data class WalkMetadata(val distance: Float, val distanceText: String) : ItineraryTagInfo, ItineraryMetaData
