/*
 * Packs three possible click behaviours into one no-argument function object, with kind choosing
 * the behaviour and the untyped target and payload supplying its data. Kind 0 forwards a null
 * action or raises a dialog flag. Kind 1 logs a route-type analytics event, then emits
 * SetRouteType. Any other kind flips a Boolean state and emits a UI-mode selection. The secondary
 * constructor always passes kind 2, and each branch casts target and payload, so they must match
 * the kind or invoke throws ClassCastException.
 */
package com.cytadex.feature.ticketing.sms

import analytics.AnalyticsEventListener
import androidx.compose.runtime.MutableState
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.data.tripplan.preferences.TripPlanRouteType
import com.cytadex.feature.tripplan.model.TripPlanContentUiMode
import com.cytadex.feature.tripplan.preferences.TripPlanPreferencesUiEvent
import com.cytadex.feature.tripplan.ui.TripPlanUiEvent

class SmsTicketsClickAction(
    private val target: Any,
    private val onAction: (Any?) -> Unit,
    private val payload: Any,
    private val kind: Int,
) : () -> Unit {

    constructor(
        onAction: (Any?) -> Unit,
        target: TripPlanContentUiMode,
        payload: MutableState<Boolean>,
    ) : this(target, onAction, payload, 2)

    // kind selects which of the captured click actions runs
    override fun invoke() {
        when (kind) {
            0 -> {
                val uiState = target as SmsTicketsUiState
                val showDialog = payload as MutableState<Boolean>
                // When the user has opted out of the dialog, the action runs at once with a null
                // argument. Otherwise only the dialog flag is set.
                if (uiState.doNotShowDialogAgain) {
                    onAction(null)
                } else {
                    showDialog.value = true
                }
            }
            1 -> {
                val analytics = target as AnalyticsEventListener
                val routeType = payload as TripPlanRouteType
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.put(AnalyticsAttributeKey.TYPE, "route_type_clicked")
                // The when is used as an argument expression, so it must cover every
                // TripPlanRouteType value. Adding a route type breaks compilation until it has a
                // label here.
                builder.put(
                    AnalyticsAttributeKey.SELECTED_ITEM,
                    when (routeType) {
                        TripPlanRouteType.FASTEST         -> "fastest"
                        TripPlanRouteType.LEAST_TRANSFERS -> "least_transfers"
                        TripPlanRouteType.LEAST_WALKING   -> "least_walking"
                    },
                )
                analytics.onEvent(builder.build())
                onAction(TripPlanPreferencesUiEvent.SetRouteType(routeType))
            }
            else -> {
                val selectedMode = target as TripPlanContentUiMode
                val expanded = payload as MutableState<Boolean>
                // The flag is flipped before the event is sent, so a second click on the same mode
                // collapses what the first click expanded.
                expanded.value = !expanded.value
                onAction(TripPlanUiEvent.UiModeSelectedAction(selectedMode))
            }
        }
    }
}
