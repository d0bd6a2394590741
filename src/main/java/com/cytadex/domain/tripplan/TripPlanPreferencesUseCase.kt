/*
 * Merges four flows into one TripPlanPreferences stream: accessibility settings, the metro's
 * trip-plan configuration, stored user preferences and the sort feature switch. Each user choice
 * is kept only when the configuration still offers it, and otherwise falls back to the configured
 * default. The result then counts how many settings differ from the defaults.
 */
package com.cytadex.domain.tripplan

import com.cytadex.data.tripplan.config.TripPlanConfigurationRepository
import com.cytadex.data.tripplan.full.TripPlanSection.SortType
import com.cytadex.data.tripplan.preferences.TripPlanUserPreferencesRepository
import com.cytadex.data.tripplan.preferences.TripPlanWalkingType
import com.cytadex.domain.accessibility.AccessibilityPreferencesUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Provides an overall representation of trip plan preferences, combining and perhaps modifying
 * data from multiple data sources (e.g. configuration, user preferences ...), so that the
 * caller can consume everything with a single flow.
 */
class TripPlanPreferencesUseCase(
    val accessibilityPreferencesUseCase: AccessibilityPreferencesUseCase,
    val tripPlanConfigurationRepository: TripPlanConfigurationRepository,
    val tripPlanUserPreferencesRepository: TripPlanUserPreferencesRepository,
    val tripPlanDomainBridge: TripPlanDomainBridge
) {

    /**
     * combine waits until every source has emitted once, then rebuilds the whole preferences
     * object whenever any of them emits again, so a change in the switch or config re-validates
     * stored choices.
     */
    operator fun invoke(metroId: String, metroRevision: String): Flow<TripPlanPreferences> =
        combine(
            accessibilityPreferencesUseCase(metroId),
            tripPlanConfigurationRepository.getConfiguration(metroId, metroRevision),
            tripPlanUserPreferencesRepository.getPreferences(),
            tripPlanDomainBridge.observeEnabled()
        ) { accessibility, config, prefs, enabled ->
            val availableSortTypes = if (enabled) config.availableSortTypes else emptyList()
            // With the switch off no sort types are offered, so any stored sortType fails the
            // contains check below and the selection becomes NO_CLIENT_SORTING.
            val defaultSortType = if (enabled) config.defaultSortType else SortType.NO_CLIENT_SORTING

            // if we don't have a valid user preference, we use the default one:
            val selectedSortType =
                prefs.sortType?.takeIf { availableSortTypes.contains(it) } ?: defaultSortType

            val availableRouteTypes = config.availableRouteTypes
            val availableWalkingTypes = config.availableWalkingTypes
            // if we don't have a valid user preference, we use the default one:
            val defaultRouteType = config.defaultRouteType
            // A stored routeType outside availableRouteTypes, or none at all, yields
            // defaultRouteType.
            val selectedRouteType =
                prefs.routeType?.takeIf { availableRouteTypes.contains(it) }.let { type -> type ?: defaultRouteType }

            // Example: configured types A, B, C with infos only for A and B, and B suppressed,
            // gives {A}; C is dropped as unavailable.
            val selectedTransportTypes = config.transportTypes.asSequence()
                .filter { type ->
                    // if a type is selected but not available, it's safe to exclude it:
                    config.availableTransportTypeInfos.any { it.type == type }
                }.filter { type ->
                    !prefs.suppressedTransportTypes.contains(type)
                }.toSet()
            // A null isSlowWalking counts as false, and the flag is ignored when slow walking is
            // not offered.
            val slowWalking =
                availableWalkingTypes.contains(TripPlanWalkingType.SLOW_WALKING)
                    && prefs.isSlowWalking == true
            // Example: options [10, 20, 30] and a stored 15 yield null, as does a stored 20 when
            // MAX_WALKING_MINUTES is not offered.
            val maxWalkingMinutes =
                if (availableWalkingTypes.contains(TripPlanWalkingType.MAX_WALKING_MINUTES)
                    && config.availableMaxWalkingMinutes.contains(prefs.maxWalkingMinutes)
                ) prefs.maxWalkingMinutes else null
            val selectedWalkingPrefs = TripPlanWalkingPrefs(slowWalking, maxWalkingMinutes)

            // accessibility preferences:
            val accessibleRoute = accessibility.accessibleRoute == true

            // number of preferences that differ from the configured defaults
            var modifiedCount = 0
            // Each deviation adds one, except transport types, which add one per offered type left
            // unselected; example: a changed route, two offered types suppressed and slow walking
            // give 4.
            if (selectedSortType != config.defaultSortType) modifiedCount++
            if (selectedRouteType != defaultRouteType) modifiedCount++
            modifiedCount += config.availableTransportTypeInfos.count { !selectedTransportTypes.contains(it.type) }
            if (selectedWalkingPrefs.isSlowWalking) modifiedCount++
            if (selectedWalkingPrefs.maxWalkingMinutes != null) modifiedCount++
            if (accessibleRoute) modifiedCount++

            TripPlanPreferences(
                availableSortTypes = availableSortTypes,
                defaultSortType = defaultSortType,
                selectedSortType = selectedSortType,
                availableRouteTypes = config.availableRouteTypes,
                defaultRouteType = config.defaultRouteType,
                selectedRouteType = selectedRouteType,
                availableTransportTypeInfos = config.availableTransportTypeInfos,
                selectedTransportTypes = selectedTransportTypes,
                availableWalkingTypes = config.availableWalkingTypes,
                availableMaxWalkingMinutes = config.availableMaxWalkingMinutes,
                selectedWalkingPrefs = selectedWalkingPrefs,
                isAccessibleRoute = accessibleRoute,
                modificationCount = modifiedCount
            )
        }
}
