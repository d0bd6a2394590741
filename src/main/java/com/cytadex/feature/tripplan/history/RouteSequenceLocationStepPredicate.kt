/*
 * Function object reporting whether a value is a TripPlanRouteSequenceLocationStep; null yields
 * false.
 */
package com.cytadex.feature.tripplan.history

import com.cytadex.data.tripplan.model.TripPlanRouteSequenceLocationStep

object RouteSequenceLocationStepPredicate : (Any?) -> Boolean {
    override fun invoke(value: Any?) = value is TripPlanRouteSequenceLocationStep
}
