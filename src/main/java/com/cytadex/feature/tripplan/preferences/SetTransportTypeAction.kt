package com.cytadex.feature.tripplan.preferences

import com.cytadex.data.tripplan.preferences.TripPlanTransportType
import com.cytadex.data.tripplan.preferences.TripPlanUserPreferences

/**
 * A transform action that sets whether the requested [transportType] is selected or not.
 *
 * @param transportType The transport type to modify.
 * @param isSelected Whether the transport type should be selected or not.
 */
class SetTransportTypeAction(
    private val transportType: TripPlanTransportType,
    private val isSelected: Boolean,
) : Function1<TripPlanUserPreferences, TripPlanUserPreferences> {

    /**
     * Only suppressedTransportTypes is replaced. Every other preference is carried over unchanged
     * by copy, so the action touches just the one transport type.
     */
    override fun invoke(preferences: TripPlanUserPreferences): TripPlanUserPreferences {
        return preferences.copy(
            suppressedTransportTypes = if (isSelected) {
                preferences.suppressedTransportTypes - transportType
            } else {
                preferences.suppressedTransportTypes + transportType
            },
        )
    }
}
