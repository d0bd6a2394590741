package com.cytadex.feature.tripplan.preferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cytadex.data.tripplan.preferences.TripPlanUserPreferencesRepository
import com.cytadex.domain.accessibility.AccessibilityPreferencesUseCase
import com.cytadex.domain.gtfs.metro.MetroRevisionStreamUseCase
import com.cytadex.domain.gtfs.metro.UserMetroIdStreamUseCase
import com.cytadex.domain.tripplan.TripPlanPreferencesUseCase
import app.config2.AppConfiguration
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet

@HiltViewModel
class TripPlanPreferencesViewModel @Inject constructor(
    dispatcher: CoroutineDispatcher,
    val appConfiguration: AppConfiguration,
    val tripPlanUserPreferencesRepository: TripPlanUserPreferencesRepository,
    metroIdStreamUseCase: UserMetroIdStreamUseCase,
    metroRevisionStreamUseCase: MetroRevisionStreamUseCase,
    tripPlanPreferencesUseCase: TripPlanPreferencesUseCase,
    accessibilityPreferencesUseCase: AccessibilityPreferencesUseCase,
) : ViewModel() {

    /**
     * Restarts both preference streams whenever the metro id or revision changes; flatMapLatest
     * cancels the streams for the previous pair, so stale metro data never reaches uiState. Until
     * the first emission, subscribers see the initial state: no sections and a count of 0.
     */
    val uiState: StateFlow<TripPlanPreferencesUiState> = metroRevisionStreamUseCase.invoke(metroIdStreamUseCase.invoke())
        .flatMapLatest { (metroId, metroRevisionId) ->
            combine(
                tripPlanPreferencesUseCase.invoke(metroId, metroRevisionId),
                accessibilityPreferencesUseCase.invoke(metroId = metroId)
            ) { tripPlanPreferences, accessibilityPreferences ->
                val sortTypesSection = if (tripPlanPreferences.sortTypes.isNotEmpty()) {
                    // Edited means the current selection differs from the initial one. An empty
                    // sortTypes list yields a null section.
                    SortTypesSection(
                        sortTypes = tripPlanPreferences.sortTypes.toImmutableList(),
                        selectedSortType = tripPlanPreferences.selectedSortType,
                        isEdited = tripPlanPreferences.selectedSortType != tripPlanPreferences.initialSelectedSortType,
                    )
                } else null

                val routeTypesSection = if (tripPlanPreferences.routeTypes.isNotEmpty()) {
                    RouteTypesSection(
                        routeTypes = tripPlanPreferences.routeTypes.toImmutableList(),
                        selectedRouteType = tripPlanPreferences.selectedRouteType,
                        isEdited = tripPlanPreferences.selectedRouteType != tripPlanPreferences.initialSelectedRouteType,
                    )
                } else null

                val transportTypesSection = if (tripPlanPreferences.transportKinds.isNotEmpty()) {
                    // Counts as edited if any kind's transportType is absent from
                    // unavailableTransportKinds. For example, two kinds with one listed as
                    // unavailable gives true.
                    TransportTypesSection(
                        algorithmType = appConfiguration.tripPlanConfiguration.algorithmType,
                        transportKinds = tripPlanPreferences.transportKinds.toImmutableList(),
                        unavailableTransportKinds = tripPlanPreferences.unavailableTransportKinds.toImmutableSet(),
                        isEdited = tripPlanPreferences.transportKinds.any {
                            it.transportType !in tripPlanPreferences.unavailableTransportKinds
                        },
                    )
                } else null

                // Walking preferences are offered only when walkingKinds is non-empty.
                val walkingPreferences = if (tripPlanPreferences.walkingKinds.isNotEmpty()) {
                    tripPlanPreferences.walkingPreferences
                } else null
                val isAccessibilityAvailable = accessibilityPreferences.isAccessibilityAvailable
                // The section is null only when walking options and accessibility are both
                // unavailable.
                val personalSection = if (walkingPreferences == null && !isAccessibilityAvailable) {
                    null
                } else {
                    // isEdited reads walkingPreferences even when they are hidden above. Null
                    // accessibility flags count as not set.
                    PersonalSection(
                        preferences = walkingPreferences,
                        isAccessibilityAvailable = isAccessibilityAvailable,
                        isEdited = tripPlanPreferences.walkingPreferences.isSlowWalking
                                || tripPlanPreferences.walkingPreferences.maxWalkingMinutes != null
                                || accessibilityPreferences.isWheelchairAccessible == true
                                || accessibilityPreferences.hasDisabledPaths == true,
                    )
                }
                // editedPreferencesCount is taken from the use case as is, not counted from the
                // isEdited flags above.
                TripPlanPreferencesUiState(
                    sortTypesSection = sortTypesSection,
                    routeTypesSection = routeTypesSection,
                    transportTypesSection = transportTypesSection,
                    personalSection = personalSection,
                    editedPreferencesCount = tripPlanPreferences.editedPreferencesCount,
                )
            }
        }
        .flowOn(dispatcher)
        .stateIn(
            scope = viewModelScope,
            // Keep the upstream active for 5 seconds after the last subscriber disappears.
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = TripPlanPreferencesUiState(null, null, null, null, 0)
        )
}
