/*
 * Shows a bottom sheet that offers three choices: tag a work location, add another location, or
 * close. Each button records a button-click analytics event with its own type, passes the choice
 * to a FavoriteListener and dismisses the sheet. The notified flag makes a dismissal without any
 * button, such as back or swipe, still report onClose, and only once.
 */
package com.cytadex.app.home.dashboard.favorites

import app.analytics2.AnalyticsEvent
import analytics.AnalyticsRecorder
import analytics.AnalyticsRecorderParams
import analytics.AnalyticsSource
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.Lifecycle
import base.BaseDialogFragment
import com.arriva.glimble.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.extension.analyticsRecorder

class AddFavoriteDialogFragment : BaseDialogFragment(), AnalyticsSource {

    override val analyticsRecorder: AnalyticsRecorder =
        analyticsRecorder(AnalyticsRecorderParams({ "add_favorite_locations_popup" }, Lifecycle.State.STARTED))

    // Whether we already notified listeners of user choice
    private var notified = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.add_favorite_dialog_fragment, container, false)
    }

    /**
     * Runs on every dismissal, including the one notifyListeners triggers; the flag stops a second
     * onClose after a button choice.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (!notified) {
            notifyListeners { onClose() }
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.add_work_button).setOnClickListener {
            // The tag string goes to the listener unchanged.
            notifyListeners(clickAnalytic = "add_work_location_clicked") { onLocationTagged("WorkFavorite") }
        }
        view.findViewById<Button>(R.id.add_location_button).setOnClickListener {
            notifyListeners(clickAnalytic = "add_another_location_clicked") { onAddAnotherLocation() }
        }
        view.findViewById<Button>(R.id.close_button).setOnClickListener {
            notifyListeners(clickAnalytic = "close_clicked") { onClose() }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Replaces the default dialog so the inflated layout appears as a bottom sheet with the
        // given theme overlay.
        return BottomSheetDialog(requireContext(), R.style.ThemeOverlay_Cytadex_BottomSheetDialog_TopRoundedCorners)
    }

    private fun notifyListeners(clickAnalytic: String? = null, callback: FavoriteListener.() -> Unit) {
        // Set before dismiss() runs below, because dismiss() leads to onDismiss; if it were set
        // later, a button choice would be followed by an extra onClose.
        notified = true
        if (clickAnalytic != null) {
            analyticsRecorder.record(
                AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                    .put(AnalyticsAttributeKey.TYPE, clickAnalytic)
                    .build()
            )
        }
        // The callback runs with the listener as its receiver, then the sheet is dismissed, both
        // inside this block.
        notifyListener(FavoriteListener::class.java) {
            callback(this)
            dismiss()
            true
        }
    }

    companion object {

        @JvmStatic
        fun newInstance() = AddFavoriteDialogFragment()
    }

    interface FavoriteListener {
        fun onLocationTagged(tag: String)
        fun onClose()
        fun onAddAnotherLocation()
    }
}
