package com.cytadex.data.arrivals.line

import com.cytadex.data.arrivals.model.Schedule

/**
 * The arrivals of a line at a stop, as a trip plan's wait leg is shown with them: the line's
 * schedule there from the arrivals answer (V4/Arrivals).
 */
data class LineSchedule(val schedule: Schedule)
