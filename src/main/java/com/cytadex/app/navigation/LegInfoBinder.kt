/*
 * Fills the activity's info panel with the state of one navigation leg. bindLegInfo builds a
 * leg-info object from either an itinerary navigable or a checkin. It then writes that object's
 * icon, title, subtitle and color into views under R.id.info, and drives the progress bar from the
 * navigable's progress index. The listener field is created with this binder as its argument.
 */
package com.cytadex.app.navigation

import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.navigation.notification.RideNotificationInfo
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.cytadex.app.R
import com.cytadex.app.navigation.checkin.Checkin
import com.cytadex.app.navigation.itinerary.ItineraryNavigable
import com.cytadex.navigation.Navigable
import com.cytadex.navigation.event.NavigationProgressEvent
import itinerarylegs.ItineraryLegInfoFactory
import leginfo.ItineraryLegInfo
import app.util3.AttributeUtils
import app.util3.CompatUtils
import app.util3.StringUtils2

class LegInfoBinder(val activity: MultiLegNavActivity) {
    val legUpdateListener = LegUpdateListener(this)

    fun checkPictureInPicture() {
        if (Build.VERSION.SDK_INT >= 31) {
            activity.packageManager.hasSystemFeature("android.software.picture_in_picture")
        }
    }

    /**
     * legIndex selects from the itinerary's legs or the checkin's navigationLeg, so an index out
     * of range throws. Any navigable that is neither type ends in UnsupportedOperationException.
     */
    fun bindLegInfo(navigable: Navigable, legIndex: Int, progressEvent: NavigationProgressEvent) {
        val legInfo = when (navigable) {
            is ItineraryNavigable -> {
                val info = ItineraryLegInfoFactory(activity, navigable, progressEvent, navigable.transitLine, navigable.updater?.cache)
                // The value from createInfo is cast, and anything other than an ItineraryLegInfo
                // throws ClassCastException.
                navigable.itinerary.legs[legIndex].createInfo(info) as ItineraryLegInfo
            }
            is Checkin -> {
                val expectedLeg = navigable.navigationLeg[legIndex]
                val source = navigable.source
                RideNotificationInfo(activity, expectedLeg, navigable, progressEvent, source)
            }
            else -> throw UnsupportedOperationException("Unknown navigable type: ${navigable::class.java.simpleName}")
        }

        // The view with id info must exist in the activity's layout along with its icon, title,
        // subtitle and progress_bar children. They are looked up again on every call.
        val infoView = activity.findViewById<View>(R.id.info)

        val iconView = infoView.findViewById<ImageView>(R.id.icon)
        iconView.setImageResource(legInfo.iconResId)

        val title = infoView.findViewById<TextView>(R.id.title)
        // While the leg has no title yet, the loading string is shown.
        title.text = legInfo.title ?: activity.getText(R.string.loading)

        val subtitle = infoView.findViewById<TextView>(R.id.subtitle)
        // A tintColor of exactly 4 joins subtitle and elapsed minutes with a space instead of the
        // dot delimiter.
        val delimiter = if (legInfo.tintColor != 4) activity.getString(R.string.string_list_delimiter_dot) else " "
        subtitle.text = StringUtils2.join(delimiter, legInfo.subtitle, legInfo.elapsedMinutesText)
        // Without a primaryColor, the text takes the theme's colorOnSurface.
        subtitle.setTextColor(legInfo.primaryColor ?: AttributeUtils.resolveAttribute(activity, R.attr.colorOnSurface).data)

        val progressIndicator = infoView.findViewById<LinearProgressIndicator>(R.id.progress_bar)
        val progress = navigable.computeProgressIndex(progressEvent)
        val currentLegIndex = navigable.currentLegIndex
        // The bar shows the share of legs already covered. For example, progress 2 with
        // currentLegIndex 8 gives (1 - 0.25) * 100 = 75. A currentLegIndex of 0 short-circuits to
        // 0, which avoids dividing by zero, and toInt truncates any fraction.
        val percentage = if (currentLegIndex == 0) 0 else ((1 - (progress / currentLegIndex.toFloat())) * 100).toInt()
        // The animated setProgress overload needs API 24. Older devices jump to the value without
        // animation.
        if (CompatUtils.isSdkAtLeast(Build.VERSION_CODES.N)) {
            progressIndicator.setProgress(percentage, true)
        } else {
            progressIndicator.progress = percentage
        }
    }
}
