/*
 * Holds an itinerary, a leg index and a multi-line wait leg as a function object. Invoking it with
 * any listener later forwards exactly those three values to that listener.
 */
package app.itinerary.legs

import com.cytadex.app.itinerary2.view.ItineraryLegsView
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.itinerary.model.leg.WaitToMultiTransitLinesLeg

/** Calls [ItineraryLegsView.ItineraryLegsListener.onWaitMultiTransitLinesClick] on the given listener. */
class MultiLinesWaitLegBinder(
    @JvmField val itinerary: Itinerary,
    @JvmField val legIndex: Int,
    @JvmField val leg: WaitToMultiTransitLinesLeg,
) : (ItineraryLegsView.ItineraryLegsListener) -> Unit {
    override fun invoke(listener: ItineraryLegsView.ItineraryLegsListener) {
        listener.onWaitMultiTransitLinesClick(itinerary, legIndex, leg)
    }
}
