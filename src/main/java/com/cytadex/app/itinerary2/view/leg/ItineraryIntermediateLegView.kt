package com.cytadex.app.itinerary2.view.leg

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.cytadex.app.LayoutIds
import com.cytadex.app.ViewIds
import com.cytadex.commons.extension.ViewExtensions
import com.cytadex.commons.utils.UiUtils
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.itinerary.model.leg.Leg
import app.itinerary.leg.ItineraryLegView
import app.listeners2.ClickDispatchListener

/**
 * This view is responsible for displaying an intermediate destination of an itinerary.
 */
class ItineraryIntermediateLegView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ItineraryLegView<Leg>(context, attrs, defStyleAttr, 0) {
    init {
        inflate(context, LayoutIds.itinerary_intermediate_leg, this)
    }

    /**
     * Not clickable as a whole; taps are handled only by the favorite icon.
     */
    override fun shouldBeClickable(): Boolean {
        return false
    }

    override fun bindLeg(itinerary: Itinerary, leg: Leg, position: Int) {
        val titleView: TextView = ViewExtensions.findView(ViewIds.intermediate_title, this)
        UiUtils.setTextOrGone(titleView, leg.destination.title)

        val subtitleView: TextView = ViewExtensions.findView(ViewIds.intermediate_subtitle, this)
        UiUtils.setTextOrGone(subtitleView, leg.destination.subtitle)

        val favoriteButton: View = ViewExtensions.findView(ViewIds.favorite_icon, this)
        val endLocationDescriptor = leg.destination
        // Favorite state is read again on each bind, so a reused view never shows the previous
        // leg's state.
        favoriteButton.setActivated(userFavoritesManager.isFavorite(endLocationDescriptor))
        // The listener captures this leg's destination, so it must be reset whenever the view is
        // rebound.
        favoriteButton.setOnClickListener(ClickDispatchListener(9, this, endLocationDescriptor))
    }
}
