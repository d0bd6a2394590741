/*
 * Shows the final destination of an itinerary as a row with a title, a subtitle and a favorite
 * toggle. The layout is inflated once in init, and bindLeg then fills it from the leg's
 * destination and wires the favorite icon. A tap on the icon flips the stored favorite state
 * through userFavoritesManager, updates the icon's activated state and spoken label, sends an
 * analytics button-click event to the parent view, and ends with a short toast.
 */
package com.cytadex.app.itinerary2.view.leg

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.TextView
import com.cytadex.app.LayoutIds
import com.cytadex.app.ViewIds
import android.widget.Toast
import app.analytics2.AnalyticsEvent
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.StringResourceIds
import com.cytadex.app.useraccount.manager.favorites.FavoriteLocation
import com.cytadex.app.useraccount.manager.favorites.FavoriteSource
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
        // Inflates into this view itself, so every id looked up in bindLeg resolves to a child of
        // this row.
        inflate(context, LayoutIds.itinerary_end_leg, this)
    }

    /**
     * Tells the base leg view that the row as a whole takes no taps; the only listener this class
     * sets is on the favorite icon.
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
        // The icon's first state mirrors the stored favorite state at bind time; taps later change
        // it directly.
        favoriteButton.setActivated(userFavoritesManager.isFavoriteLocation(endLocationDescriptor))
        favoriteButton.setOnClickListener { view ->
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            // Read again at tap time instead of reusing the bind-time value, so the toggle follows
            // changes made since binding. The negation is the state after this tap: a location
            // that is saved now gives false and takes the remove branch.
            val isFavorite = !userFavoritesManager.isFavoriteLocation(endLocationDescriptor)
            val messageId: Int
            val eventType: String
            if (isFavorite) {
                userFavoritesManager.addFavoriteLocation(endLocationDescriptor, FavoriteSource.MANUAL, null)
                // The spoken label is updated along with the visual state so screen readers
                // announce the new saved or unsaved state.
                view.contentDescription = context.getString(StringResourceIds.voiceover_tripplan_favorite_location_saved)
                messageId = StringResourceIds.favorite_location_added
                eventType = "add_favorite_location_from_itinerary"
            } else {
                // Removal builds a FavoriteLocation from the same destination, source and null
                // argument that the add call passes.
                userFavoritesManager.removeFavoriteLocation(FavoriteLocation(endLocationDescriptor, FavoriteSource.MANUAL, null))
                view.contentDescription = context.getString(StringResourceIds.voiceover_tripplan_favorite_location_unsaved)
                messageId = StringResourceIds.favorite_location_removed
                eventType = "remove_favorite_location_from_itinerary"
            }
            view.isActivated = isFavorite
            // The TYPE attribute records which branch ran, so additions and removals from the end
            // row are counted apart under the same button-click key.
            val event = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).apply { addAttribute(AnalyticsAttributeKey.TYPE, eventType) }.build()
            withParentView { it.onActionClick(event) }
            // The toast text is the added or removed message chosen in the branch above.
            Toast.makeText(context, context.getString(messageId), Toast.LENGTH_SHORT).show()
        }
    }
}
