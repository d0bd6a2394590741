/*
 * Shows a confirmation dialog with its own layout and theme and logs that it was shown. The
 * positive button calls startObservation on the activity's TripNotificationViewModel, and the
 * negative button only dismisses the dialog.
 */
package com.cytadex.app.actions.notifications

import app.analytics2.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import base.MoovitDialogFragment
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.R
import com.cytadex.extension.logAnalyticsEvent
import kotlin.LazyThreadSafetyMode

class TripNotificationReplaceConsentDialog : MoovitDialogFragment() {
    /**
     * Obtained from the activity's ViewModelProvider, so the dialog shares the activity's
     * instance; it is lazy without locking because it is only used from view callbacks on the main
     * thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[TripNotificationViewModel::class.java]
    }

    init {
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_Cytadex_AlertDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.trip_notification_replace_consent_alert_fragment, container, false)
    }

    /**
     * Logged in onStart, so it fires again each time the dialog restarts, not only on first show.
     */
    override fun onStart() {
        super.onStart()

        val builder = AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
        builder.putString(AnalyticsAttributeKey.TYPE, "replace_consent_dialog")
        val event = builder.build()
        logAnalyticsEvent(event)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // OnClickListener that handles action confirmation.
        view.findViewById<Button>(R.id.positive_button).setOnClickListener {
            // The dialog is not dismissed here.
            viewModel.startObservation()
        }

        // OnClickListener that handles action cancellation.
        view.findViewById<Button>(R.id.negative_button).setOnClickListener {
            dismiss()
        }
    }
}
