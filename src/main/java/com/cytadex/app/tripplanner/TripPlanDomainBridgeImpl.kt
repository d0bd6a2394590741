package com.cytadex.app.tripplanner

import com.cytadex.domain.tripplan.TripPlanDomainBridge
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Trip plan sorting is a package of the premium subscription: the sort types are enabled while
 * the user is premium.
 */
class TripPlanDomainBridgeImpl(private val isPremium: StateFlow<Boolean>) : TripPlanDomainBridge {
    override fun observeEnabled(): Flow<Boolean> = isPremium
}
