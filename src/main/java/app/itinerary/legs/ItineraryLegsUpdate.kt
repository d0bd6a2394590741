package app.itinerary.legs

import com.cytadex.app.itinerary2.view.ItineraryLegsView

/**
 * Tells each listener that the leg at legIndex was expanded or collapsed; stopIndex holds the leg's
 * type (the line legs pass 2 or 9), which the listener takes second.
 */
class ItineraryLegsUpdate(val stopIndex: Int, val legIndex: Int, expanded: Boolean) : Function1<ItineraryLegsView.ItineraryLegsListener, Unit> {
    override fun invoke(l: ItineraryLegsView.ItineraryLegsListener) {
        l.onLegSegmentChanged(legIndex, stopIndex)
    }
}
