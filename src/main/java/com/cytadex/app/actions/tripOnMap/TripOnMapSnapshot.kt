/*
 * Holds what each provider builds: a key, the stop ids and each stop's line ids.
 */
package com.cytadex.app.actions.tripOnMap

import com.cytadex.network.model.ServerId

data class TripOnMapSnapshot(
    val key: String,
    val stopIds: List<ServerId>,
    val lineIdsByStopId: Map<ServerId, List<ServerId>>
)
