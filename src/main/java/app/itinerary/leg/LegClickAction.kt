/*
 * Function object that reports a click on one leg by passing its stored index, itinerary, leg and
 * view to the listener's onLegClick; its type fits withParentView's block.
 */
package app.itinerary.leg

import com.cytadex.app.itinerary2.view.ItineraryLegsView
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.itinerary.model.leg.Leg

class LegClickAction(
    private val legIndex: Int,
    private val itinerary: Itinerary,
    private val leg: Leg,
    private val legView: ItineraryLegView<*>
) : (ItineraryLegsView.ItineraryLegsListener) -> Unit {
    override fun invoke(listener: ItineraryLegsView.ItineraryLegsListener) {
        listener.onLegClick(legIndex, itinerary, leg, legView)
    }
}
