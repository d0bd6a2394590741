package com.cytadex.feature.ticketing.sms

import com.cytadex.feature.tripplan.ui.TripPlanAction
import com.cytadex.feature.tripplan.ui.TripPlanUiEvent

class SmsTicketsCallbackAdapter(
    private val kind: Int,
    private val callback: (Any?) -> Unit,
) : (Any?) -> Unit {

    // kind selects how the argument is forwarded to the callback
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kind 0 passes a Boolean through. Any other kind needs a TripPlanAction and wraps it,
            // and a wrong type throws ClassCastException.
            0 -> callback(p1 as Boolean)
            else -> callback(TripPlanUiEvent.HandlerEvent(p1 as TripPlanAction))
        }
    }
}
