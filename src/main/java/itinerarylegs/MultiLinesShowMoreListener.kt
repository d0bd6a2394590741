package itinerarylegs

import android.view.View
import app.itinerary.leg.ItineraryLegView
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.itinerary.model.leg.WaitToMultiTransitLinesLeg

/**
 * A tap on a multi-line wait leg's "show more" hands the leg to the legs view's listener. The
 * callers' last argument is not named by any source and is kept only.
 */
class MultiLinesShowMoreListener(
    private val view: ItineraryLegView<*>,
    private val itinerary: Itinerary,
    private val legIndex: Int,
    private val leg: WaitToMultiTransitLinesLeg,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        view.withParentView { it.onWaitMultiTransitLinesClick(itinerary, legIndex, leg) }
    }
}
