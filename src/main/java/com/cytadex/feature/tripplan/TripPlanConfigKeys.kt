package com.cytadex.feature.tripplan

import app.config.BooleanOption
import app.config.EnumListOption
import app.config.IntOption
import com.cytadex.feature.tripplan.model.TripPlanTimeQuickAction

/**
 * The metro configuration options that the trip plan screen reads through
 * CreateTripPlanDataInputFlow. Each is read by its config file key; a missing or unreadable value
 * gives the default.
 */
object TripPlanConfigKeys {
    val IS_INTERMEDIATE_STOP_SUPPORTED = BooleanOption("IS_TRIP_PLAN_INTERMEDIATE_LOCATION_SUPPORTED", true)

    /** The time dialog's quick choices, by name, in the order shown. */
    val TIME_QUICK_ACTIONS = object : EnumListOption<TripPlanTimeQuickAction, TripPlanTimeQuickAction>(
        "TRIP_PLAN_TIME_QUICK_ACTIONS",
        TripPlanTimeQuickAction.entries,
        TripPlanTimeQuickAction.entries,
    ) {
        override fun toValue(entry: TripPlanTimeQuickAction) = entry
    }

    val TIME_INTERVAL_MINUTES = IntOption("TRIP_PLAN_TIME_INTERVAL_MINUTES", 15)

    val SEARCH_MAX_FUTURE_DAYS = IntOption("TRIP_PLAN_SEARCH_MAX_FUTURE_DAYS", 7)

    /** Where the inline ad goes within the suggested routes section; a negative value shows none. */
    val AD_POSITION_INSIDE_SUGGESTED_ROUTES_SECTION = IntOption("SUGGESTED_ROUTES_INLINE_AD_POSITION", -1)

    val IS_PAY_BUTTON_SUPPORTED = BooleanOption("PAY_ENABLED", false)

    val IS_PAY_ANIMATION_SUPPORTED = BooleanOption("IS_TRIP_PLAN_PAY_ANIMATION_SUPPORTED", false)
}
