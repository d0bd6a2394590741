package app.tripplan.leg

/**
 * A leg of a stored trip plan; [LegCoders] writes and reads each kind by its own number.
 */
sealed interface Leg2
