/*
 * Declares the single call that hands out an observable schedule stream for one config and stop.
 */
package com.cytadex.data.arrivals.stop

import configuration.TransitStopScheduleConfig
import com.cytadex.core.model.metro.MetroEntityId
import kotlinx.coroutines.flow.StateFlow

internal interface TransitStopScheduleSource {

    fun observeStopSchedule(conf: TransitStopScheduleConfig, stopId: MetroEntityId): StateFlow<TransitStopSchedule?>
}
