package app.tripplan.leg

/**
 * An end of a stored leg; [LegCoders.LOCATION_CODERS] writes and reads each kind by its own number.
 */
sealed interface LegLocation2
