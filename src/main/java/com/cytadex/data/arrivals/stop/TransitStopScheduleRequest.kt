/*
 * Pairs a schedule config with a stop id; data-class equality lets it serve as a map key.
 */
package com.cytadex.data.arrivals.stop

import configuration.TransitStopScheduleConfig
import com.cytadex.core.model.metro.MetroEntityId

data class TransitStopScheduleRequest(
    val conf: TransitStopScheduleConfig,
    val stopId: MetroEntityId
)
