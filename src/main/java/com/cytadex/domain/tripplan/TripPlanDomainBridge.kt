package com.cytadex.domain.tripplan

import kotlinx.coroutines.flow.Flow

/** Emits whether the trip plan sort types are enabled. */
interface TripPlanDomainBridge {
    /**
     * When false, TripPlanPreferencesUseCase offers no sort types and uses NO_CLIENT_SORTING.
     */
    fun observeEnabled(): Flow<Boolean>
}
