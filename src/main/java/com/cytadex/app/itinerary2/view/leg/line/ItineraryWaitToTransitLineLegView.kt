/*
 * Shows the wait before boarding a single transit line. Binding passes the leg as its own primary
 * alternative inside a one-element list, so the same inherited wait-leg calls used for multi-line
 * waits apply. A show-more button is then gated by trip-plan configuration. Real-time updates
 * rebind only the next arrivals for that leg.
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
import com.cytadex.itinerary.model.leg.WaitToTransitLineLeg
import app.itinerary.legs.AbstractWaitLegView
import itinerarylegs.WaitLegShowMoreListener
import app.converters2.AbstractItineraryUpdater

class ItineraryWaitToTransitLineLegView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractWaitLegView<Leg>(context, attrs, defStyleAttr) {

    init {
        inflate(context, LayoutIds.itinerary_wait_to_transit_line_leg, this)
    }

    /**
     * This is the single-line wait voice-over, which the base wait view reads.
     */
    override val backgroundViewVoiceOverResId = StringResourceIds.voiceover_tripplan_itinerary_wait

    override fun bindLeg(itinerary: Itinerary, leg: Leg, legIndex: Int) {
        // Any other leg type throws ClassCastException.
        leg as WaitToTransitLineLeg

        // The leg serves both as the primary alternative and as the only list entry, for example
        // [leg].
        bindTransitLegDetails(itinerary, leg, legIndex, leg, listOf(leg))

        (ViewExtensions.findView(ViewIds.show_more, this) as Button).apply {
            // The button is GONE, taking no layout space, when trip planning is disabled.
            visibility = if (ConfigUtils.isTripPlanEnabled(configuration)) View.VISIBLE else View.GONE
            // Unlike the multi-line variant, this listener takes the leg with no extra argument.
            setOnClickListener(WaitLegShowMoreListener(this@ItineraryWaitToTransitLineLegView, itinerary, legIndex, leg))
        }
    }

    override fun onRealTimeUpdate(
        itinerary: Itinerary,
        leg: Leg,
        legIndex: Int,
        realTimeInfo: AbstractItineraryUpdater.ItineraryCache
    ) {
        leg as WaitToTransitLineLeg
        // The leg is wrapped in a one-element list to match the arrivals call used for several
        // lines.
        bindNextArrivals(realTimeInfo, listOf(leg))
    }

    companion object {

        const val DEFAULT_LEG_INDEX = 0
    }
}
