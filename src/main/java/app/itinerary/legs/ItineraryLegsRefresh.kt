/*
 * Forwards a click on the leg at legIndex to the given listener's onLegClick, passing along the
 * itinerary, the leg and its wait leg view.
 */
package app.itinerary.legs

import com.cytadex.app.itinerary2.view.ItineraryLegsView
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.itinerary.model.leg.Leg

class ItineraryLegsRefresh(val itinerary: Itinerary, val legIndex: Int, val legView: AbstractWaitLegView, val leg: Leg) : Function1<ItineraryLegsView.ItineraryLegsListener, Any?> {
    override fun invoke(l: ItineraryLegsView.ItineraryLegsListener) {
        l.onLegClick(legIndex, itinerary, leg, legView)
    }
}
