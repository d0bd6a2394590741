package com.cytadex.data.arrivals.line

/**
 * The arrivals of a line at a stop, as a trip plan's wait leg is shown with them. The arrivals
 * answer (V4/Arrivals, MVArrivalsResponse) and how it maps to a schedule are not in the sources,
 * and no reader takes a member of it, so it carries none.
 */
class LineSchedule
