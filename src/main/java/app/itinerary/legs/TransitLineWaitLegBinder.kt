/*
 * Holds an itinerary, a leg index and a single-line wait leg as a function object. Invoking it
 * with any listener later forwards exactly those three values to that listener.
 */
package app.itinerary.legs

import com.cytadex.app.itinerary2.view.ItineraryLegsView
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.itinerary.model.leg.WaitToTransitLineLeg

/** Calls [ItineraryLegsView.ItineraryLegsListener.onWaitTransitLineClick] on the given listener. */
class TransitLineWaitLegBinder(
    @JvmField val itinerary: Itinerary,
    @JvmField val legIndex: Int,
    @JvmField val leg: WaitToTransitLineLeg,
) : (ItineraryLegsView.ItineraryLegsListener) -> Unit {
    override fun invoke(listener: ItineraryLegsView.ItineraryLegsListener) {
        listener.onWaitTransitLineClick(itinerary, legIndex, leg)
    }
}
