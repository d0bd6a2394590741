/*
 * Renders a leg with several alternative transit lines. It casts the leg to MultiTransitLinesLeg
 * and draws its primary leg through the inherited line-leg binding. It then wires the line row so
 * that it responds to clicks and shows that same line's presentation. The layout is inflated once,
 * at construction.
 */
package com.cytadex.app.itinerary2.view.leg.line

import android.content.Context
import android.util.AttributeSet
import com.cytadex.app.LayoutIds
import com.cytadex.app.ViewIds
import com.cytadex.commons.extension.ViewExtensions
import com.cytadex.design.view.list.ListItemView
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.itinerary.model.leg.Leg
import com.cytadex.itinerary.model.leg.MultiTransitLinesLeg
import com.cytadex.l10n.LinePresentationType
import com.cytadex.l10n.LinePresentationUtils
import app.itinerary.legs.ItineraryLegView
import app.itinerary.leg.LegClickListener

class ItineraryMultiTransitLineLegView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ItineraryLegView<Leg>(context, attrs, defStyleAttr) {

    init {
        inflate(context, LayoutIds.itinerary_transit_line_leg, this)
    }

    override fun bindLeg(itinerary: Itinerary, leg: Leg, legIndex: Int) {
        // Any other leg type throws ClassCastException here, so callers must only route multi-line
        // legs to this view.
        leg as MultiTransitLinesLeg

        // True only for two or more alternatives, so a list with one entry or none gives false.
        val hasMultipleLines = leg.alternatives.size > 1

        val primaryLineLeg = leg.primaryLeg

        // The primary leg supplies the shared line-leg layout, and the multiple-lines flag is
        // passed along with it.
        bindLineLeg(itinerary, 9, legIndex, primaryLineLeg, hasMultipleLines)

        val transitLocalizationContext = metroContext.getLinePresentation(LinePresentationType.ITINERARY)
        // The line is taken from the same primary leg, so the row matches what bindLineLeg drew.
        val line = leg.primaryLeg.lineRef.get()
        (ViewExtensions.findView(ViewIds.line_view, this) as ListItemView).apply {
            // The listener gets the whole multi-line leg, not only the primary one.
            setOnClickListener(LegClickListener(legIndex, itinerary, leg, this@ItineraryMultiTransitLineLegView))
            LinePresentationUtils.bindLine(transitLocalizationContext, this, line)
        }
    }

    companion object {

        const val DEFAULT_LEG_INDEX = 0
    }
}
