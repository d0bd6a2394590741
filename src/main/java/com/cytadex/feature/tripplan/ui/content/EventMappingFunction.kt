/*
 * Adapts a one-argument callback by kind: kind 0 wraps the argument as a flex-time banner click
 * event for the delegate, and any other kind stores the delegate as the "offset" property of an
 * InspectorInfo.
 */
package com.cytadex.feature.tripplan.ui.content

import androidx.compose.ui.platform.InspectorInfo
import com.cytadex.feature.tripplan.model.TripPlanAction
import com.cytadex.feature.tripplan.ui.TripPlanActionEvent.TripPlanItemClicked
import com.cytadex.feature.tripplan.ui.TripPlanUiEvent

internal class EventMappingFunction(
    private val kind: Int,
    private val delegate: (TripPlanUiEvent) -> Unit) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // An argument of the wrong type for the kind throws ClassCastException at the cast.
        when(kind) {

            0 -> {
                delegate(TripPlanItemClicked(action = p1 as TripPlanAction.FlexTimeBannerActionData))
            }
            else -> {
                (p1 as InspectorInfo).properties["offset"] = delegate
            }
        }
    }
}
