/*
 * Builds the trip plan preferences screen state as one StateFlow. The user's metro id stream feeds
 * the metro revision stream. For each (metroId, metroRevisionId) pair, the trip plan and
 * accessibility preference streams are combined and mapped into four optional sections plus a
 * modification count. Upstream work runs on the injected dispatcher through flowOn. stateIn shares
 * the result in viewModelScope, starting from a state with every section null and a count of 0
 * until the first combined emission.
 */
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
     * flatMapLatest cancels the previous inner combine when a new metro or revision pair arrives,
     * so preferences for an earlier metro are no longer mapped after a switch. combine emits only
     * after both sources have emitted once, then again whenever either one emits, pairing the
     * latest values of each.
     */
    val uiState: StateFlow<TripPlanPreferencesUiState> = metroRevisionStreamUseCase.metroRevisionStream(metroIdStreamUseCase.metroIdStream())
        .flatMapLatest { (metroId, metroRevisionId) ->
            combine(
                tripPlanPreferencesUseCase.invoke(metroId, metroRevisionId),
                accessibilityPreferencesUseCase.invoke(metroId)
            ) { tripPlanPreferences, accessibilityPreferences ->
                val sortTypesSection = if (tripPlanPreferences.availableSortTypes.isNotEmpty()) {
                    // Modified means the current selection differs from the default one. An empty
                    // list of sort types yields a null section.
                    SortTypesSection(
                        availableSortTypes = tripPlanPreferences.availableSortTypes.toImmutableList(),
                        selectedSortType = tripPlanPreferences.selectedSortType,
                        isModified = tripPlanPreferences.selectedSortType != tripPlanPreferences.defaultSortType,
                    )
                } else null

                // The same rule as for sort types applies: no available route types gives a null
                // section, and isModified compares the selection with the default, so a selection
                // equal to the default gives false.
                val routeTypesSection = if (tripPlanPreferences.availableRouteTypes.isNotEmpty()) {
                    RouteTypesSection(
                        availableRouteTypes = tripPlanPreferences.availableRouteTypes.toImmutableList(),
                        selectedRouteType = tripPlanPreferences.selectedRouteType,
                        isModified = tripPlanPreferences.selectedRouteType != tripPlanPreferences.defaultRouteType,
                    )
                } else null

                // algorithmType is read from the configuration on every emission and carried
                // inside the section.
                val transportTypesSection = if (tripPlanPreferences.availableTransportTypeInfos.isNotEmpty()) {
                    // Counts as modified if any available type is not selected. For example, two
                    // available types with one of them selected gives true.
                    TransportTypesSection(
                        algorithmType = appConfiguration.tripPlanConfiguration.algorithmType,
                        availableTransportTypeInfos = tripPlanPreferences.availableTransportTypeInfos.toImmutableList(),
                        selectedTransportTypes = tripPlanPreferences.selectedTransportTypes.toImmutableSet(),
                        isModified = tripPlanPreferences.availableTransportTypeInfos.any {
                            // Only available types are checked, so extra selected types do not
                            // count: available {A} with selected {A, B} gives false.
                            it.type !in tripPlanPreferences.selectedTransportTypes
                        },
                    )
                } else null

                // Walking preferences are offered only when some walking type is available.
                val walkingPreferences = if (tripPlanPreferences.availableWalkingTypes.isNotEmpty()) {
                    tripPlanPreferences.selectedWalkingPrefs
                } else null
                val isAccessibilityAvailable = accessibilityPreferences.isAccessibilityAvailable
                // The section is dropped only when both parts are missing. With no walking types
                // but accessibility available, it is kept with walkingPreferences null and
                // showAccessibilityPreferences true.
                val personalSection = if (walkingPreferences == null && !isAccessibilityAvailable) {
                    null
                } else {
                    // isModified reads the walking preferences even when they are hidden above. A
                    // null accessible-route choice counts as not set.
                    PersonalSection(
                        walkingPreferences = walkingPreferences,
                        showAccessibilityPreferences = isAccessibilityAvailable,
                        isModified = tripPlanPreferences.selectedWalkingPrefs.isSlowWalking
                                || tripPlanPreferences.selectedWalkingPrefs.maxWalkingMinutes != null
                                || accessibilityPreferences.accessibleRoute == true,
                    )
                }
                // modificationCount is taken from the use case as is, not counted from the
                // isModified flags above.
                TripPlanPreferencesUiState(
                    sortTypesSection = sortTypesSection,
                    routeTypesSection = routeTypesSection,
                    transportTypesSection = transportTypesSection,
                    personalSection = personalSection,
                    modificationCount = tripPlanPreferences.modificationCount,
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
