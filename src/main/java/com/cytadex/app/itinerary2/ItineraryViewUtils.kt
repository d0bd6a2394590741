/*
 * Stateless helpers for itinerary screens: building a stop header from spanned text with an
 * optional icon, choosing which of two contrast colors stands out more against a line color,
 * flipping an expand arrow, recoloring gradient layers and showing or hiding an arrival time
 * according to a user setting. The helpers share no state. The expand toggle keeps its own state
 * in the view_tag_param1 tag of the image it is given, so that tag must hold a Boolean or nothing.
 */
package com.cytadex.app.itinerary2

import app.accessibility.AccessibilityHelper
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.view.isVisible
import com.cytadex.app.R
import com.cytadex.commons.utils.Color
import com.cytadex.core.model.image.ResourceImage
import com.cytadex.itinerary.model.leg.Leg
import com.cytadex.transit.TransitStop
import listitems.ExtraListItem
import settings.AppSettings
import app.util3.AttributeUtils
import app.util3.StringUtils2

object ItineraryViewUtils {
@JvmField
@DrawableRes
val wheelchairIconRes: Int = R.drawable.ic_wheelchair_spannable_16_on_surface

/**
 * Because hasIcon is fixed at false, the result is either a one-item list holding the styled name
 * or null when the name is blank. The icon branches stay in place but are never taken.
 */
fun buildStopHeaderItems(context: Context, stop: TransitStop): List<ExtraListItem>? {
    val stopName = stop.name
    val hasText = !StringUtils2.isBlankText(stopName)
    // The older stop model holds no accessibility, so no stop shows the wheelchair icon.
    val hasIcon = false

    // The appearance and color come from theme attributes, so the result follows whatever theme
    // the given context carries.
    val textAppearance = StringUtils2.createThemeTextAppearanceSpan(
        context,
        R.attr.textAppearanceHeadline6,
        R.attr.colorOnSurface
    )
    // The span covers the whole name, from 0 to length; EXCLUSIVE_EXCLUSIVE keeps text inserted
    // later at either end unstyled.
    val stopNameWithAppearance = SpannableString(stopName).apply {
        setSpan(textAppearance, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    // The data field of the resolved attribute is used directly as a color int for the
    // low-emphasis dot delimiter.
    val onSurfaceLow = AttributeUtils.resolveAttribute2(context, R.attr.colorOnSurfaceEmphasisLow).data
    val colorSpan = ForegroundColorSpan(onSurfaceLow)
    val delimiterDot = SpannableString(context.getString(R.string.string_list_delimiter_dot)).apply {
        setSpan(colorSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    val icon = wheelchairIconRes

    // Branch order matters: when both parts exist they appear as name, dot, icon; each part alone
    // is returned without the dot.
    return when {
        hasText && hasIcon ->
            listOf(
                ExtraListItem(null, stopNameWithAppearance, null),
                ExtraListItem(null, delimiterDot, null),
                ExtraListItem(ResourceImage(icon), null),
            )

        hasText -> listOf(ExtraListItem(null, stopNameWithAppearance, null))
        hasIcon -> listOf(ExtraListItem(ResourceImage(icon), null))
        else -> null
    }
}

/**
 * Returns whichever of the light and dark contrast colors contrasts more with the line color.
 * Because the comparison is strict, a tie such as 4.5 against 4.5 returns the dark color.
 */
fun getHigherContrastColor2(context: Context, lineColor: Color): Color {
    val color = lineColor.colorInt

    val topColor = context.getColor(R.color.wdg_itinerary_line_contrast_color_light)
    val bottomColor = context.getColor(R.color.wdg_itinerary_line_contrast_color_dark)

    val pertTop = Color.calculateContrast(color, topColor)
    val pertBottom = Color.calculateContrast(color, bottomColor)

    return if (pertTop > pertBottom) Color(topColor) else Color(bottomColor)
}

fun toggleExpanded(view: ImageView): Boolean {
    // A missing tag counts as collapsed, so the first call returns true. A tag of any type other
    // than Boolean makes this cast throw.
    val expanded = view.getTag(R.id.view_tag_param1) as Boolean? ?: false
    val newExpanded = !expanded
    view.setTag(R.id.view_tag_param1, newExpanded)

    // The description is chosen from the old state: expanding announces the close text, and
    // collapsing announces the info text.
    val newDescription = view.context.getString(
        if (!expanded) R.string.voice_over_close_button else R.string.voice_over_info
    )
    AccessibilityHelper.setContentDescriptionFrom(view, newDescription)

    val newRotation = if (!expanded) 180f else 0f
    // The rotation is absolute, not added to the current angle, so repeated toggles alternate
    // between 0 and 180 degrees instead of accumulating.
    view.animate().rotation(newRotation).start()

    return newExpanded
}

/**
 * Only layers that are found by id inside a LayerDrawable and are GradientDrawables get recolored.
 * Any other drawable, unknown id or layer type is skipped silently.
 */
fun setLayerColors(drawable: Drawable, @ColorInt newColor: Int, @IdRes vararg ids: Int) {
    if (drawable is LayerDrawable) {
        ids.forEach { layerId ->
            val layer = drawable.findDrawableByLayerId(layerId)
            if (layer is GradientDrawable) {
                // Mutating first keeps the new color from spreading to other drawables that share
                // this layer's constant state.
                layer.mutate()
                layer.setColor(newColor)
            }
        }
    }
}

fun bindArrivalTime(context: Context, leg: Leg, container: View, arrivalView: TextView) {
    val appSettings = AppSettings.get()

    // When the setting is off, only the container is hidden and arrivalView keeps its previous
    // text.
    if (appSettings.showArrivalTimes) {
        val endTime = leg.endTime.timeMillis

        // The time is formatted for the context's locale. FORMAT_NO_NOON and FORMAT_NO_MIDNIGHT
        // make 12:00 print as digits rather than as a word.
        arrivalView.text = DateUtils.formatDateTime(
            context,
            endTime,
            DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_NO_NOON or DateUtils.FORMAT_NO_MIDNIGHT
        )
        container.isVisible = true
    } else {
        container.isVisible = false
    }
}
}
