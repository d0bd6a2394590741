/*
 * Shows an intermediate stop of an itinerary with a title, a subtitle and a favorite toggle, built
 * the same way as the end row but with its own layout and ids. bindLeg fills the texts from the
 * leg's destination and sets the icon's activated state from userFavoritesManager. A tap flips the
 * favorite, updates the icon's state and content description, reports an analytics event through
 * the parent view and shows a toast.
 */
package com.cytadex.app.itinerary2.view.leg

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.TextView
import com.cytadex.app.LayoutIds
import com.cytadex.app.ViewIds
import com.cytadex.commons.extension.ViewExtensions
import com.cytadex.commons.utils.UiUtils
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.itinerary.model.leg.Leg
import app.itinerary.leg.ItineraryLegView
import android.widget.Toast
import app.analytics2.AnalyticsEvent
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.StringResourceIds
import com.cytadex.app.useraccount.manager.favorites.FavoriteLocation
import com.cytadex.app.useraccount.manager.favorites.FavoriteSource

/**
 * This view is responsible for displaying an intermediate destination of an itinerary.
 */
class ItineraryIntermediateLegView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ItineraryLegView<Leg>(context, attrs, defStyleAttr, 0) {
    init {
        // Inflates the intermediate-leg layout into this view, so the intermediate_title and
        // intermediate_subtitle ids used in bindLeg must exist in it.
        inflate(context, LayoutIds.itinerary_intermediate_leg, this)
    }

    /**
     * The row itself is reported as not clickable; taps only reach the favorite icon's listener.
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
        // Despite the variable name, this is the destination of this intermediate leg, that is,
        // the stop the row shows.
        val endLocationDescriptor = leg.destination
        // Sets the initial icon state from what is stored at bind time.
        favoriteButton.setActivated(userFavoritesManager.isFavoriteLocation(endLocationDescriptor))
        favoriteButton.setOnClickListener { v ->
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            val resId: Int
            val event: String
            // Computed at tap time from the manager, not from the icon, so it stays correct if the
            // favorite changed elsewhere. It holds the state after the tap: true means the
            // location is being added.
            val isFavorite: Boolean = !userFavoritesManager.isFavoriteLocation(endLocationDescriptor)
            if (isFavorite) {
                userFavoritesManager.addFavoriteLocation(endLocationDescriptor, FavoriteSource.MANUAL, null)
                v.setContentDescription(context.getString(StringResourceIds.voiceover_tripplan_favorite_location_saved))
                resId = StringResourceIds.favorite_location_added
                event = "add_favorite_location_from_itinerary_intermediate"
            } else {
                // The removal passes a FavoriteLocation with the MANUAL source and a null
                // argument, matching the add call above.
                userFavoritesManager.removeFavoriteLocation(FavoriteLocation(endLocationDescriptor, FavoriteSource.MANUAL, null))
                v.setContentDescription(context.getString(StringResourceIds.voiceover_tripplan_favorite_location_unsaved))
                resId = StringResourceIds.favorite_location_removed
                event = "remove_favorite_location_from_itinerary_intermediate"
            }
            v.setActivated(isFavorite)
            // Event names carry an _intermediate suffix, so these taps are told apart from the
            // ones sent by the end-leg row.
            val analyticsEvent = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).apply { addAttribute(AnalyticsAttributeKey.TYPE, event) }.build()
            withParentView { it.onActionClick(analyticsEvent) }
            // The toast confirms the add or remove chosen above, using the string id set in that
            // branch.
            Toast.makeText(context, context.getString(resId), Toast.LENGTH_SHORT).show()
        }
    }
}
