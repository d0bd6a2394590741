package com.cytadex.feature.tripplan.model

/**
 * Extra information shown under an itinerary row: walk, dockless, taxi pickup and other metadata.
 */
interface ItineraryTagInfo
