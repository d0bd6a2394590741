/*
 * Defines the closed set of states the metro-change screen moves through, each carrying only what
 * its screen shows.
 */
package com.cytadex.feature.settings.metro.progress

import com.cytadex.data.gtfs.metroareas.MetroArea

internal sealed interface ChangeMetroProgressState {
    data object Initializing : ChangeMetroProgressState

    data class Confirmation(
        val fromMetroArea: MetroArea?,
        val toMetroAreaId: String,
        val toMetroArea: MetroArea?
    ) : ChangeMetroProgressState

    data class InProgress(
        val fromMetroArea: MetroArea?,
        val toMetroAreaId: String,
        val toMetroArea: MetroArea?
    ) : ChangeMetroProgressState

    data class Completed(val newMetroId: String, val newMetroArea: MetroArea?) :
        ChangeMetroProgressState

    data class Failure(
        val fromMetroArea: MetroArea?,
        val toMetroAreaId: String,
        val toMetroArea: MetroArea?
    ) :
        ChangeMetroProgressState

    /**
     * newMetroId is null when the flow ends without a new metro. The screen then returns a result
     * instead of restarting the app.
     */
    data class Finished(val newMetroId: String?) : ChangeMetroProgressState
}
