/*
 * Shows the first row of an itinerary: the origin's title and subtitle plus the departure time.
 * bindLeg formats the leg's start time once and uses it both as visible text and inside the
 * title's spoken description.
 */
package com.cytadex.app.itinerary2.view.leg

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.widget.TextView
import com.cytadex.app.LayoutIds
import com.cytadex.app.StringResourceIds
import com.cytadex.app.ViewIds
import com.cytadex.commons.extension.ViewExtensions
import com.cytadex.commons.utils.UiUtils
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.itinerary.model.leg.Leg
import app.itinerary.leg.ItineraryLegView

/**
 * This view is responsible for displaying the starting leg on an itinerary.
 */
class ItineraryStartLegView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ItineraryLegView<Leg>(context, attrs, defStyleAttr, 0) {
    init {
        inflate(context, LayoutIds.itinerary_start_leg, this)
    }

    override fun bindLeg(itinerary: Itinerary, leg: Leg, position: Int) {
        // BIND - Start at text
        val timeInMillis = DateUtils.formatDateTime(context, leg.getStartTime().timeMillis, DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_NO_NOON or DateUtils.FORMAT_NO_MIDNIGHT)
        val titleView: TextView = ViewExtensions.findView(ViewIds.start_title, this)
        // The spoken title joins the localized leave-time phrase and the origin title with a
        // space, so a screen reader hears the time and the place together.
        titleView.setContentDescription(context.getString(StringResourceIds.voiceover_tripplan_itinerary_leave_time_start_from, timeInMillis) + " " + leg.origin.title)
        // GONE is passed as the visibility used when there is no text to show.
        UiUtils.setTextOrVisibility(titleView, leg.origin.title, GONE)

        // BIND - Start leg's subtitle
        val subtitleView: TextView = ViewExtensions.findView(ViewIds.start_subtitle, this)
        UiUtils.setTextOrGone(subtitleView, leg.origin.subtitle)

        // BIND - Departure time text
        val leaveTimeView: TextView = ViewExtensions.findView(ViewIds.leave_time, this)
        leaveTimeView.setText(timeInMillis)
    }

}
