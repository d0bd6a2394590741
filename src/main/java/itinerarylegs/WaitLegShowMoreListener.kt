package itinerarylegs

import android.view.View
import app.itinerary.leg.ItineraryLegView
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.itinerary.model.leg.WaitToTransitLineLeg

/** A tap on a wait leg's "show more" hands the leg to the legs view's listener. */
class WaitLegShowMoreListener(
    private val view: ItineraryLegView<*>,
    private val itinerary: Itinerary,
    private val legIndex: Int,
    private val leg: WaitToTransitLineLeg,
) : View.OnClickListener {

    override fun onClick(v: View) {
        view.withParentView { it.onWaitTransitLineClick(itinerary, legIndex, leg) }
    }
}
