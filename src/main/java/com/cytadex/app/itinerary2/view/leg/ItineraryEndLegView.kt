package com.cytadex.app.itinerary2.view.leg

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.cytadex.app.LayoutIds
import com.cytadex.app.ViewIds
import com.cytadex.app.actions.ActionClickListener
import com.cytadex.commons.extension.ViewExtensions
import com.cytadex.commons.utils.UiUtils
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.itinerary.model.leg.Leg
import app.itinerary.leg.ItineraryLegView

/**
 * This view is responsible for displaying the destination at the end of an itinerary.
 */
class ItineraryEndLegView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ItineraryLegView<Leg>(context, attrs, defStyleAttr, 0) {
    init {
        inflate(context, LayoutIds.itinerary_end_leg, this)
    }

    /**
     * Returns false so the row itself takes no taps; the favorite icon bound below is the only
     * interactive part.
     */
    override fun shouldBeClickable(): Boolean {
        return false
    }

    override fun bindLeg(itinerary: Itinerary, leg: Leg, position: Int) {
        val titleView: TextView = ViewExtensions.findView(ViewIds.end_title, this)
        UiUtils.setTextOrGone(titleView, leg.destination.title)

        val subtitleView: TextView = ViewExtensions.findView(ViewIds.end_subtitle, this)
        UiUtils.setTextOrGone(subtitleView, leg.destination.subtitle)

        val favoriteButton: View = ViewExtensions.findView(ViewIds.favorite_icon, this)
        val endLocationDescriptor = leg.destination
        // The activated state mirrors whether the destination is already a favorite, and it is
        // refreshed on every bind so a reused row never keeps the previous leg's state.
        favoriteButton.setActivated(userFavoritesManager.isFavorite(endLocationDescriptor))
        favoriteButton.setOnClickListener(ActionClickListener(9, this, endLocationDescriptor))
    }
}
