/*
 * Binds a dockless car leg through AbstractFenteTixLegView. This class only picks the car icon and
 * car caption and hands the leg's data to bindFenteTixLeg.
 */
package com.cytadex.app.itinerary2.view.leg.dockless

import android.content.Context
import android.util.AttributeSet
import com.cytadex.app.DrawableResources2
import com.cytadex.app.LayoutIds
import com.cytadex.app.StringResourceIds
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.itinerary.model.leg.DocklessCarLeg
import com.cytadex.itinerary.model.leg.Leg
import app.itinerary.ui.AbstractFenteTixLegView

class ItineraryDocklessCarLegView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AbstractFenteTixLegView<Leg>(context, attrs, defStyleAttr) {

    override val iconResId = DrawableResources2.ic_car_24_on_surface

    override val distanceAndTimeResId = StringResourceIds.tripplan_itinerary_journey_caption_car

    init {
        // Uses the same layout as the other dockless legs; only the two resource overrides differ.
        inflate(context, LayoutIds.itinerary_dockless_leg, this)
    }

    override fun bindLeg(itinerary: Itinerary, leg: Leg, legPosition: Int) {
        // Narrows leg for the call below; any other leg type fails here with ClassCastException.
        leg as DocklessCarLeg
        val info = leg.info
        bindFenteTixLeg(leg, leg.integrationItem, leg.appDeepLink, info.name, leg.instructions, legPosition, info.image)
    }
}
