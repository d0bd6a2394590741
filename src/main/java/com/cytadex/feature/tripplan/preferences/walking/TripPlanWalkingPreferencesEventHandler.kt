/*
 * Turns walking preference UI events into writes to the trip plan preferences repository. The
 * handler is itself a function from event to Unit, so the screen can call it directly. Toggling
 * slow walking first records a button click analytics event that carries the new checked state,
 * then stores the flag. Picking a max walking time only copies the chosen minutes into the stored
 * preferences.
 */
package com.cytadex.feature.tripplan.preferences.walking

import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey

/**
 * A class responsible for handling UI events for [TripPlanWalkingPreferencesActivity].
 *
 * @param activity The corresponding [TripPlanWalkingPreferencesActivity]
 */
internal class TripPlanWalkingPreferencesEventHandler(
    private val activity: TripPlanWalkingPreferencesActivity
) : (WalkingPreferencesUiEvent) -> Unit {

    override fun invoke(uiEvent: WalkingPreferencesUiEvent) {
        when (uiEvent) {
            is WalkingPreferencesUiEvent.SetSlowWalking -> {
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(
                    AnalyticsAttributeKey.TYPE,
                    "trip_plan_slow_walk_options_clicked"
                )
                builder.putBoolean(AnalyticsAttributeKey.IS_CHECKED, uiEvent.isSlowWalking)
                activity.analyticsRecorder.onEvent(builder.build())
                // This runs after the analytics event, so the click is recorded even if the
                // preference update throws.
                activity.viewModel.preferencesRepository
                    .updatePreferences(SlowWalkingPreferenceUpdate(uiEvent.isSlowWalking))
            }
            is WalkingPreferencesUiEvent.SetMaxWalkingMinutes ->
                activity.viewModel.preferencesRepository
                    .updatePreferences { it.copy(maxWalkingMinutes = uiEvent.maxWalkingMinutes) }

        }
    }
}
