package app.tripplan.itinerary

/**
 * One step between the origin and the destination of a trip plan route: a location to pass or a
 * transport type to take.
 */
interface TripPlanRouteStep
