/*
 * Builds the walking preferences screen state from a chain of streams. The user's metro id stream
 * feeds a metro revision stream, and each metro and revision pair selects its own trip plan
 * preferences stream. Each preferences value is mapped to the UI state. The repository is exposed
 * unchanged so that the event handler can write changes through it.
 */
package com.cytadex.feature.tripplan.preferences.walking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cytadex.data.tripplan.preferences.TripPlanUserPreferencesRepository
import com.cytadex.data.tripplan.preferences.TripPlanWalkingType
import com.cytadex.domain.gtfs.metro.MetroRevisionStreamUseCase
import com.cytadex.domain.gtfs.metro.UserMetroIdStreamUseCase
import com.cytadex.domain.tripplan.TripPlanPreferencesUseCase
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * A [ViewModel] that is responsible for driving the UI for [TripPlanWalkingPreferencesActivity]
 */
class TripPlanWalkingPreferencesViewModel(
    dispatcher: CoroutineDispatcher,
    tripPlanUserPreferencesRepository: TripPlanUserPreferencesRepository,
    metroIdStreamUseCase: UserMetroIdStreamUseCase,
    metroRevisionStreamUseCase: MetroRevisionStreamUseCase,
    tripPlanPreferencesUseCase: TripPlanPreferencesUseCase
) : ViewModel() {

    val preferencesRepository = tripPlanUserPreferencesRepository

    /**
     * flatMapLatest cancels the previous preferences stream whenever a new metro or revision
     * arrives, so preferences from an older revision are not mapped. The chain runs on the given
     * dispatcher and is shared in viewModelScope while it is collected. It stays active 5 seconds
     * after the last collector leaves, and it starts from a state where both sections are null.
     */
    val uiState: StateFlow<TripPlanWalkingPreferencesUiState> =
        metroRevisionStreamUseCase.metroRevisionStream(metroIdStreamUseCase.metroIdStream()).flatMapLatest { (metro, revisionId) ->
            tripPlanPreferencesUseCase(metro, revisionId)
        }.map { tripPlanPreferences ->
            val selectedOptions = tripPlanPreferences.selectedWalkingPrefs
            // A section is null when its walking type is missing from availableWalkingTypes. For
            // example, if the available types contain only SLOW_WALKING, maxWalkingTime is null.
            TripPlanWalkingPreferencesUiState(
                isSlowWalkingOn = if (TripPlanWalkingType.SLOW_WALKING in tripPlanPreferences.availableWalkingTypes) {
                    selectedOptions.isSlowWalking
                } else {
                    null
                },
                maxWalkingTime = if (TripPlanWalkingType.MAX_WALKING_MINUTES in tripPlanPreferences.availableWalkingTypes) {
                    MaxWalkingTimeUiState(
                        availableMaxWalkingMinutes = tripPlanPreferences.availableMaxWalkingMinutes
                            .toImmutableList(),
                        selectedMaxWalkingMinutes = selectedOptions.maxWalkingMinutes
                    )
                } else {
                    null
                }
            )
        }.flowOn(dispatcher).stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = TripPlanWalkingPreferencesUiState(
                isSlowWalkingOn = null,
                maxWalkingTime = null
            )
        )
}
