/*
 * Displays a single transit line leg by inflating the layout once and handing each bound leg to
 * the inherited line-leg binding.
 */
package com.cytadex.app.itinerary2.view.leg.line

import android.content.Context
import android.util.AttributeSet
import com.cytadex.app.LayoutIds
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.itinerary.model.leg.Leg
import com.cytadex.itinerary.model.leg.TransitLineLeg
import app.itinerary.legs.ItineraryLegView

class ItineraryTransitLineLegView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ItineraryLegView<Leg>(context, attrs, defStyleAttr) {

    init {
        inflate(context, LayoutIds.itinerary_transit_line_leg, this)
    }

    override fun bindLeg(itinerary: Itinerary, leg: Leg, legIndex: Int) {
        // Any other leg type throws ClassCastException.
        leg as TransitLineLeg
        // A lone line leg passes false for the multiple-lines flag.
        bindLineLeg(itinerary, 2, legIndex, leg, false)
    }
}
