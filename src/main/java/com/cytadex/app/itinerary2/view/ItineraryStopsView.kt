/*
 * Inflates wdg_itinerary_stops_view into this ConstraintLayout when it is created. stops and
 * tintColor are plain state here; no code in this class reads them or redraws when they change.
 */
package com.cytadex.app.itinerary2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.cytadex.app.R
import com.cytadex.commons.utils.Color
import com.cytadex.transit.TransitStop

class ItineraryStopsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, 0) {

    val stops: ArrayList<TransitStop> = ArrayList(0)

    var tintColor: Color = Color.WHITE

    init {
        LayoutInflater.from(context).inflate(R.layout.wdg_itinerary_stops_view, this, true)
    }
}
