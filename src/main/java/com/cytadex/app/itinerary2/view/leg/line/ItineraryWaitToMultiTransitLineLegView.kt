/*
 * Shows the wait before boarding one of several alternative lines. Binding passes the primary
 * alternative and the full alternatives list to the inherited wait-leg details, then sets up the
 * show-more button. Real-time updates later rebind only the next arrivals, and they cover every
 * alternative. The layout is shared with the single-line wait view, which differs in its
 * voice-over string and its listener.
 */
package com.cytadex.app.itinerary2.view.leg.line

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import appconfig.ConfigUtils
import com.cytadex.app.LayoutIds
import com.cytadex.app.StringResourceIds
import com.cytadex.app.ViewIds
import com.cytadex.commons.extension.ViewExtensions
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.itinerary.model.leg.Leg
import com.cytadex.itinerary.model.leg.WaitToMultiTransitLinesLeg
import app.itinerary.legs.AbstractWaitLegView
import itinerarylegs.MultiLinesShowMoreListener
import app.converters2.AbstractItineraryUpdater

class ItineraryWaitToMultiTransitLineLegView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractWaitLegView<Leg>(context, attrs, defStyleAttr) {

    init {
        inflate(context, LayoutIds.itinerary_wait_to_transit_line_leg, this)
    }

    /**
     * This is the wait voice-over variant for several lines. The base wait view reads it.
     */
    override val backgroundViewVoiceOverResId = StringResourceIds.voiceover_tripplan_itinerary_wait_multiple

    override fun bindLeg(itinerary: Itinerary, leg: Leg, legIndex: Int) {
        // Any other leg type throws ClassCastException.
        leg as WaitToMultiTransitLinesLeg

        // The primary alternative drives the main details, and the whole list is passed so that
        // each option is represented.
        bindTransitLegDetails(itinerary, leg, legIndex, leg.primaryAlternative, leg.alternatives)

        (ViewExtensions.findView(ViewIds.show_more, this) as Button).apply {
            // GONE also removes the button's space from the layout when trip planning is disabled.
            visibility = if (ConfigUtils.isTripPlanEnabled(configuration)) View.VISIBLE else View.GONE
            // The listener is attached whether or not the button is visible.
            setOnClickListener(MultiLinesShowMoreListener(this@ItineraryWaitToMultiTransitLineLegView, itinerary, legIndex, leg, 1))
        }
    }

    override fun onRealTimeUpdate(
        itinerary: Itinerary,
        leg: Leg,
        legIndex: Int,
        realTimeInfo: AbstractItineraryUpdater.ItineraryCache
    ) {
        // The cast fails the same way as in bindLeg for other leg types.
        leg as WaitToMultiTransitLinesLeg
        // Only the arrival times are refreshed here, and the rest of the bound details are left as
        // they are.
        bindNextArrivals(realTimeInfo, leg.alternatives)
    }

    companion object {

        const val DEFAULT_LEG_INDEX = 0
    }
}
