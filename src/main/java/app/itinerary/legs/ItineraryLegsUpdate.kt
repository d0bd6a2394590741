package app.itinerary.legs

import com.cytadex.app.itinerary2.view.ItineraryLegsView

/**
 * Asks each listener to update the leg at legIndex under stopIndex.
 */
class ItineraryLegsUpdate(val stopIndex: Int, val legIndex: Int, expanded: Boolean) : Function1<ItineraryLegsView.ItineraryLegsListener, Unit> {
    override fun invoke(l: ItineraryLegsView.ItineraryLegsListener) {
        l.onLegSegmentChanged(stopIndex, legIndex)
    }
}
