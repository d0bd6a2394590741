package app.itinerary.legs

import com.cytadex.app.itinerary2.view.ItineraryLegsView

/**
 * Tells each listener that the leg at legIndex was expanded or collapsed; legType holds the leg's
 * type (the line legs pass 2 or 9), which the listener takes second.
 */
class ItineraryLegsUpdate(val legType: Int, val legIndex: Int, expanded: Boolean) : Function1<ItineraryLegsView.ItineraryLegsListener, Unit> {
    override fun invoke(listener: ItineraryLegsView.ItineraryLegsListener) {
        listener.onLegSegmentChanged(legIndex, legType)
    }
}
