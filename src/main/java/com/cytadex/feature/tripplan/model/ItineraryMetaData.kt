package com.cytadex.feature.tripplan.model

/**
 * Metadata of one itinerary inside a grouped row.
 */
interface ItineraryMetaData
