/*
 * Routes each preferences screen event to its effect. Sort, route, transport and reset events
 * change the preference repository taken from the view model. The two personal events open
 * separate activities through the given context.
 */
package com.cytadex.feature.tripplan.preferences

import android.content.Context
import android.content.Intent
import com.cytadex.feature.accessibility.AccessibilityPreferencesActivity
import com.cytadex.feature.tripplan.preferences.walking.TripPlanWalkingPreferencesActivity

fun handleUiEvent(
    context: Context,
    viewModel: TripPlanPreferencesViewModel,
    uiEvent: TripPlanPreferencesUiEvent,
) {
    val repository = viewModel.tripPlanUserPreferencesRepository

    // The when covers every subtype of the sealed event interface, so adding an event type means
    // adding a branch here.
    when (uiEvent) {
        is TripPlanPreferencesUiEvent.SetSortType -> {
            // copy keeps every other stored preference and replaces only the sort type; the route
            // type branch below works the same way.
            repository.updatePreferences { it.copy(sortType = uiEvent.sortType) }
        }

        is TripPlanPreferencesUiEvent.SetRouteType -> {
            repository.updatePreferences { it.copy(routeType = uiEvent.routeType) }
        }

        is TripPlanPreferencesUiEvent.SetTransportType -> {
            // Transport changes go through an action object that carries the type and its new
            // checked state, rather than an inline copy lambda.
            repository.updatePreferences(
                SetTransportTypeAction(
                    uiEvent.transportType,
                    uiEvent.isChecked
                )
            )
        }

        TripPlanPreferencesUiEvent.OnPersonalWalkingPreferencesClicked -> {
            // Only starts the activity; this branch writes no preference.
            context.startActivity(
                Intent(
                    context,
                    TripPlanWalkingPreferencesActivity::class.java
                )
            )
        }

        TripPlanPreferencesUiEvent.OnPersonalAccessibilityPreferencesClicked -> {
            context.startActivity(
                Intent(
                    context,
                    AccessibilityPreferencesActivity::class.java
                )
            )
        }

        TripPlanPreferencesUiEvent.OnResetAllPreferencesClicked -> {
            repository.resetPreferences()
        }
    }
}
