/*
 * Shows the wait for a taxi pickup. The leg is styled with the provider of the taxi leg that comes
 * right after it, and can offer a booking button. The provider is resolved once and drives the
 * colours, title circle, subtitle label and logo. It is then narrowed to null unless the next leg
 * is a taxi leg and leg actions are allowed, and only a remaining provider makes the action button
 * visible with a booking listener. The colouring follows the taxi ride view, with the icon's
 * colours swapped.
 */
package com.cytadex.app.itinerary2.view.leg.taxi

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.cytadex.app.ColorResourceIds
import com.cytadex.app.LayoutIds
import com.cytadex.app.StringResourceIds
import com.cytadex.app.ViewIds
import com.cytadex.app.itinerary2.ItineraryViewUtils
import com.cytadex.app.taxi.TaxiUtils
import com.cytadex.commons.extension.ViewExtensions
import com.cytadex.commons.utils.Color
import com.cytadex.commons.utils.UiUtils
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.itinerary.model.leg.Leg
import com.cytadex.itinerary.model.leg.TaxiLeg
import com.cytadex.itinerary.model.leg.WaitToTaxiLeg
import app.image.glide2.ImageLoader
import app.itinerary.taxi.TaxiBookingClickListener
import app.itinerary.leg.ItineraryLegView

class ItineraryWaitToTaxiLegView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ItineraryLegView<Leg>(context, attrs, defStyleAttr, 0) {

    init {
        inflate(context, LayoutIds.itinerary_wait_to_taxi_leg, this)
    }

    override fun bindLeg(itinerary: Itinerary, leg: Leg, legIndex: Int) {
        // Any other leg type throws ClassCastException.
        leg as WaitToTaxiLeg

        // This is a var because it is narrowed below to null unless the booking action can be
        // shown.
        // The older wait leg holds no provider id; the provider is that of the taxi leg it waits for.
        var provider = taxiProvidersManager.getProvider((itinerary.legs.getOrNull(legIndex + 1) as? TaxiLeg)?.providerId)

        val verticalLine = ViewExtensions.findView(ViewIds.vertical_line, this) as ImageView
        val verticalLineIcon = ViewExtensions.findView(ViewIds.vertical_line_icon, this) as ImageView
        val titleCircle = ViewExtensions.findView(ViewIds.title_circle, this) as ImageView

        // The default line colour is used when no provider was found or it has no colour.
        val lineColor = provider?.color ?: Color.fromColorRes(context, ColorResourceIds.wdg_itinerary_default_Line_color)
        val contrastColor = ItineraryViewUtils.getHigherContrastColor2(context, lineColor)
        val lineColorValue = lineColor.argb
        val contrastColorValue = contrastColor.argb

        ItineraryViewUtils.setLayerColors(verticalLine.drawable, lineColorValue, ViewIds.line_shape)
        // The icon's background takes the contrast colour while the icon itself is tinted with the
        // line colour, the reverse of the line drawable.
        ItineraryViewUtils.setLayerColors(verticalLineIcon.background, contrastColorValue, ViewIds.icon)
        verticalLineIcon.imageTintList = ColorStateList.valueOf(lineColorValue)

        ItineraryViewUtils.setLayerColors(titleCircle.background, lineColorValue, ViewIds.circle_mid_1, ViewIds.circle_mid_2)
        // The title circle's layers take the line colour, and its image is filtered with the
        // contrast colour.
        titleCircle.setColorFilter(contrastColorValue)

        (ViewExtensions.findView(ViewIds.title, this) as TextView).apply {
            // A null or empty origin title falls back to the start placeholder caption.
            text = leg.origin.title?.takeIf { it.isNotEmpty() } ?: context.getString(StringResourceIds.tripplan_itinerary_passive_leg_start_caption_placeholder)
            contentDescription = context.getString(StringResourceIds.tripplan_itinerary_arrive_picker, text)
        }

        (ViewExtensions.findView(ViewIds.subtitle, this) as TextView).apply {
            // The label is null when there is no provider or no trip-plan config.
            UiUtils.setTextAndVisibility(this, provider?.tripPlanConfig?.label)
        }

        (ViewExtensions.findView(ViewIds.logo, this) as ImageView).apply {
            // The image is null when no provider was found.
            ImageLoader.setImage(this, provider?.image)
        }

        // This is the same next-leg lookup used for the provider. On the last leg, getOrNull
        // returns null.
        val nextLeg = itinerary.legs.getOrNull(legIndex + 1)

        val actionButton = ViewExtensions.findView(ViewIds.promo_action_button, this) as Button

        // For example, on the last leg nextLeg is null, so provider becomes null and the button
        // below is GONE. The same happens when displayLegActions is false.
        provider = if (provider != null && nextLeg is TaxiLeg && displayLegActions) {
            provider
        } else {
            null
        }

        actionButton.visibility = if (provider != null) {
            // Inside this branch provider is known to be non-null, so its config is read directly.
            TaxiUtils.bindActionButton(actionButton, provider.tripPlanConfig.buttonSpec)
            // The listener receives the narrowed provider together with this wait leg and its
            // index.
            actionButton.setOnClickListener(TaxiBookingClickListener(this, provider, itinerary, legIndex, leg))

            VISIBLE
        } else {
            GONE
        }
    }

    companion object {
        const val DEFAULT_LEG_INDEX = 0
    }
}
