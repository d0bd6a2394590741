package com.cytadex.data.tripplan.config

import kotlinx.coroutines.flow.Flow

/** Streams the trip plan configuration of a metro revision. */
interface TripPlanConfigurationRepository {
    fun getConfiguration(metroId: String, metroRevision: String): Flow<TripPlanConfiguration>
}
