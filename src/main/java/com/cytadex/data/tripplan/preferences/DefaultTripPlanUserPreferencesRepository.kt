/*
 * Stores trip-plan preferences in a local data store and copies one accessibility setting into
 * them. When constructed, the repository collects accessibility preferences on processScope. Each
 * change of isHideFenteTixOn adds the bicycle, scooter and moped types to the suppressed transport
 * set, or removes them from it. Reads return the data store's flow unchanged. Updates and resets
 * are launched on processScope, so callers return before the write happens and see the new value
 * only through getPreferences.
 */
package com.cytadex.data.tripplan.preferences

import com.cytadex.data.accessibility.preferences.AccessibilityUserPreferences
import com.cytadex.data.accessibility.preferences.AccessibilityPreferencesRepository
import com.cytadex.data.tripplan.preferences.local.DefaultTripPlanUserPreferencesLocalDataSource
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class DefaultTripPlanUserPreferencesRepository(
    private val processScope: CoroutineScope,
    private val localDataSource: DefaultTripPlanUserPreferencesLocalDataSource,
    private val accessibilityUserPreferencesRepository: AccessibilityPreferencesRepository,
) : TripPlanUserPreferencesRepository {
    /**
     * These three types are added or removed as a group. Other suppressed types the user has
     * chosen are kept when the flag toggles.
     */
    private val fenteTixTypes = setOf(
        TripPlanTransportType.BICYCLE,
        TripPlanTransportType.SCOOTER,
        TripPlanTransportType.MOPED
    )

    /**
     * distinctUntilChanged runs before filterNotNull, so the sequence true, null, true passes true
     * twice. This does no harm, because adding the same types again leaves the set unchanged.
     */
    init {
        // update [TripPlanUserPreferences].suppressedTransportTypes with micro mobility transport
        // types when accessibility preferences update the relevant setting
        accessibilityUserPreferencesRepository.preferences
            .map { it.isHideFenteTixOn }
            .distinctUntilChanged()
            .filterNotNull()
            .onEach { isHideFenteTixOn ->
                Logger.debug(
                    TAG,
                    "onUpdate: isHideFenteTixOn: $isHideFenteTixOn"
                )
                // toMutableSet builds a new set, so the stored set is never mutated in place. The
                // edited copy replaces it through copy().
                localDataSource.updateTripPlanUserPreferences { tripPlanUserPreferences ->
                    tripPlanUserPreferences.copy(
                        suppressedTransportTypes = tripPlanUserPreferences.suppressedTransportTypes
                            .toMutableSet()
                            .apply {
                                // Both branches are idempotent: adding types already present, or
                                // removing absent ones, changes nothing.
                                if (isHideFenteTixOn) {
                                    addAll(fenteTixTypes)
                                } else {
                                    removeAll(fenteTixTypes)
                                }
                            })
                }
            }.launchIn(processScope)
    }

    override fun getPreferences(): Flow<TripPlanUserPreferences> {
        return localDataSource.dataStore.data
    }

    /**
     * This returns at once. The updater receives the currently stored value, and whatever it
     * returns becomes the new stored value.
     */
    override fun updatePreferences(updater: (TripPlanUserPreferences) -> TripPlanUserPreferences) {
        processScope.launch {
            localDataSource.updateTripPlanUserPreferences { tripPlanUserPreferences ->
                updater(tripPlanUserPreferences)
            }
        }
    }

    /**
     * Both writes run in order inside one coroutine: trip-plan preferences first, then
     * accessibility preferences.
     */
    override fun resetPreferences() {
        processScope.launch {
            localDataSource.updateTripPlanUserPreferences {
                TripPlanUserPreferences(
                    sortType = null,
                    routeType = null,
                    suppressedTransportTypes = emptySet(),
                    isSlowWalking = null,
                    maxWalkingMinutes = null,
                    isAccessible = null,
                    isTrainAssistanceOn = null,
                )
            }
            // Reset the accessibility preferences as well
            accessibilityUserPreferencesRepository.updateAccessibilityUserPreferences {
                // The hide flag is set to false rather than null, so filterNotNull lets it
                // through. If it was true before, the init collector then removes the micro
                // mobility types from the now empty set.
                AccessibilityUserPreferences(
                    isTripPlanAccessibleRouteOn = null,
                    isTrainAssistanceOn = null,
                    isHideFenteTixOn = false,
                )
            }
        }
    }

    private companion object {
        private const val TAG = "DefaultTripPlanUserPreferencesRepository"
    }
}
