package com.cytadex.feature.tripplan.preferences

import analytics.AnalyticsEventListener
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.data.tripplan.config.TripPlanTransportTypeInfo
import com.cytadex.data.tripplan.preferences.TripPlanTransportType

/**
 * Sets the transport preference when it is clicked.
 *
 * @constructor
 * @param analyticsLogger A service that provides analytics tracking capabilities.
 * @param onToggle callback invoked with the negated [wasSelected] to toggle the preference.
 * @param transportType the transport type preference being toggled.
 * @param wasSelected whether this transport type preference was previously selected.
 * @param config config object holding the information about the transport type preference.
 */
class TransportTypeClickAction(
    private val analyticsLogger: AnalyticsEventListener,
    private val onToggle: Function1<TripPlanPreferencesUiEvent, Unit>,
    private val transportType: TripPlanTransportType,
    private val wasSelected: Boolean,
    private val config: TripPlanTransportTypeInfo,
) : Function0<Unit> {

    override fun invoke() {
        // The analytics event is logged before the toggle is sent, so it is recorded even if
        // handling the toggle fails.
        val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
        builder.put(AnalyticsAttributeKey.TYPE, "transport_type_clicked")
        // SELECTED_ITEM carries the config name, not transportType itself.
        builder.put(AnalyticsAttributeKey.SELECTED_ITEM, config.name)
        val event: AnalyticsEvent = builder.build()
        analyticsLogger.onEvent(event)
        // wasSelected is fixed at construction. The action must be rebuilt whenever the selection
        // changes, or a second click would send the same value again.
        onToggle(TripPlanPreferencesUiEvent.SetTransportType(transportType, isChecked = !wasSelected))
    }
}
