/*
 * Routes one Callback type to several unrelated screens. The selector picks the branch, and each
 * branch casts target and the callback argument to the types it expects, so a mismatched pair
 * fails with ClassCastException. The branches submit an input step, toggle a QR view, refresh map
 * items, request location settings, or report a click and then open a support link.
 */
package com.cytadex.payment.account.actions

import app.analytics2.AnalyticsEvent
import android.content.Intent
import android.net.Uri
import android.view.View
import app.callback.MultiCallback
import com.cytadex.CytadexActivity
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.commons.utils.Callback
import com.cytadex.inputfields.InputFieldView
import com.cytadex.location.LocationHelper
import com.cytadex.map.MapFragment
import com.cytadex.payment.account.external.mot.MotPaymentAccountActivity
import com.cytadex.ticketing.activation.zensarel.ZensarelValidationDialogFragment
import locationsettings.LocationSettingsComponent
import app.util3.ActivityLauncher
import utils.CallbackValue

class ActionCallback(
    val target: Any,
    val selector: Int,
) : Callback<Any?> {
    override fun invoke(p1: Any?) {
        // InputStepFragment passes selector 0 for its last field. Any selector other than 0 to 3
        // falls into the final branch.
        when (selector) {
            0 -> {
                target as InputStepFragment
                p1 as InputFieldView
                target.submitInput()
            }
            1 -> {
                target as ZensarelValidationDialogFragment
                p1 as Boolean
                val qrVisible: Boolean = p1
                // The QR view and its overlay are always shown or hidden together from the same
                // Boolean.
                target.qrView.visibility = if (qrVisible) View.VISIBLE else View.GONE
                target.qrOverlayView.visibility = if (qrVisible) View.VISIBLE else View.GONE
            }
            2 -> {
                target as MapFragment
                p1 as CallbackValue
                // The selected item is looked up again from its id before the map items are
                // updated, so the update uses the fragment's current selection.
                val selectedItem = target.findItemById(target.selectedItem)
                target.updateMapItems(selectedItem)
            }
            3 -> {
                target as LocationSettingsComponent
                p1 as Void?
                val activity: CytadexActivity = target.activity
                // Success is delivered on the activity through a MultiCallback built with the same
                // target.
                LocationHelper.get(activity)
                    .requestLocationSettings()
                    .addOnSuccessListener(activity, MultiCallback(target, 12))
            }
            else -> {
                target as MotPaymentAccountActivity
                p1 as String
                val url = p1
                val builder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                builder.addAttribute(AnalyticsAttributeKey.TYPE, "mot_external_account_support_clicked")
                builder.addAttribute(AnalyticsAttributeKey.URI, url)
                val event: AnalyticsEvent = builder.build()
                // The click event carrying the URL is reported before the view intent is started.
                target.reportEvent(event)
                val intent: Intent = ActivityLauncher.createViewIntent(Uri.parse(url))
                ActivityLauncher.startActivity(target, intent)
            }
        }
    }
}
