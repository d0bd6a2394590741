/*
 * Describes each shuttle provider entry: its icon, title, subtitle and action resources, its
 * background colour, its provider id and its analytics key.
 */
package com.cytadex.app.tod.wallet.widget

import android.graphics.Color
import com.cytadex.app.R

enum class ShuttleUiItem (
    val iconResId: Int,
    val titleResId: Int,
    val subTitleResId: Int,
    val actionResId: Int,
    val backgroundTint: Int,
    val providerId: String,
    val analyticsKey: String
) {
    BUS_ITALIA(
        R.drawable.img_logo_bus_italia_24,
        R.string.bus_italia_tod_section_item_title,
        R.string.bus_italia_tod_section_item_subtitle,
        R.string.action_order,
        Color.parseColor("#006664"),
        "1653",
        "BusItalia"
    )
}
