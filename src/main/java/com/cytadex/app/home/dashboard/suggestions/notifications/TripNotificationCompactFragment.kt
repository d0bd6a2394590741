/*
 * Shows one trip notification as a compact card, with the notification, its transit line, a source
 * tag and a list index read lazily from the arguments bundle. The view model's state stream drives
 * the card. On success it shows the line with its stop name, optional schedule and favorite star,
 * and on error it shows a text naming the line group. Tapping the card opens the notification's
 * view intent, and the dismiss button opens a confirmation dialog whose results return through
 * onAlertDialogButtonClicked and onAlertDialogCancelled. Each shown or clicked action is logged
 * with the same notification, index and source attributes.
 */
package com.cytadex.app.home.dashboard.suggestions.notifications

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import analytics.LifecycleAnalyticsTracker
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.cytadex.app.R
import com.cytadex.app.actions.notifications.TripNotification
import com.cytadex.commons.extension.getParcelableCompat
import com.cytadex.core.analytics.extension.lazyAnalyticsRecorder
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.extension.collectWithLifecycle
import com.cytadex.transit.TransitLine
import com.cytadex.view.TransitLineListItemView
import app.resources4.SimpleFragment
import kotlin.LazyThreadSafetyMode.NONE
import logging.Logger
import analytics.flow2.AnalyticsRecorderProvider

class TripNotificationCompactFragment :
    SimpleFragment(R.layout.trip_notification_compact_fragment), AnalyticsRecorderProvider {

    private val analyticsProvider by lazyAnalyticsRecorder()
    private val viewModel: TripNotificationCompactCardViewModel by viewModels()

    /**
     * Each argument is read once, on first access, with no locking because lazy(NONE) assumes a
     * single thread. A missing bundle or key throws IllegalStateException with a hint to use
     * newInstance.
     */
    private val tripNotification by lazy(NONE) {
        checkNotNull(arguments?.getParcelableCompat("notification", TripNotification::class.java)) {
            "Have you used ${TripNotificationCompactFragment::class.java.simpleName} newInstance(...)?"
        }
    }
    private val transitLine by lazy(NONE) {
        checkNotNull(arguments?.getParcelableCompat("line", TransitLine::class.java)) {
            "Have you used ${TripNotificationCompactFragment::class.java.simpleName} newInstance(...)?"
        }
    }
    private val source by lazy(NONE) {
        checkNotNull<String>(arguments?.getString("source")) {
            "Have you used ${TripNotificationCompactFragment::class.java.simpleName} newInstance(...)?"
        }
    }

    /**
     * Only the bundle itself is checked here. A bundle without an index key makes getInt return 0,
     * so the card would log index 0 rather than fail.
     */
    private val selectedIndex by lazy(NONE) {
        checkNotNull(arguments) {
            "Have you used ${TripNotificationCompactFragment::class.java.simpleName} newInstance(...)?"
        }.getInt("index")
    }

    override fun getAnalyticsRecorder(): LifecycleAnalyticsTracker {
        return analyticsProvider.getAnalyticsRecorder()
    }

    /**
     * Only the cancellation dialog's tag is handled here, and other tags go to the superclass.
     * True is returned in every case, so the superclass result is not passed on.
     */
    override fun onAlertDialogButtonClicked(tag: String?, which: Int, args: Bundle): Boolean {
        when (tag) {
            "cancel_notification_dialog_tag" -> {
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        recordButtonClick("trip_notification_cancellation_confirm_clicked")
                        // The root view is enabled again once the returned job finishes, whether
                        // it completed, failed or was cancelled, because invokeOnCompletion runs
                        // in each case. The view is null-checked since it may be gone by then.
                        viewModel.cancelNotification().invokeOnCompletion {
                            view?.isEnabled = true
                        }
                    }
                    DialogInterface.BUTTON_NEGATIVE -> recordButtonClick("trip_notification_cancellation_dismiss_clicked")
                }
            }
            else -> super.onAlertDialogButtonClicked(tag, which, args)
        }
        return true
    }

    /**
     * Cancelling the dialog, for example with the back button, logs the same dismiss event as the
     * negative button. The tag is not checked, so this runs for any dialog.
     */
    override fun onAlertDialogCancelled(tag: String?, args: Bundle) {
        recordButtonClick("trip_notification_cancellation_dismiss_clicked")
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so returning to the screen logs another content-shown event.
        // Here the time is sent as a string, while the click events send it as a long.
        analyticsRecorder.log(
            AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN).apply {
                putString(AnalyticsAttributeKey.TYPE, "suggestions_data_type_notifications")
                putString(AnalyticsAttributeKey.SOURCE, "suggestion_trip_notifications")
                putInt(AnalyticsAttributeKey.SELECTED_INDEX, selectedIndex)
                putServerId(AnalyticsAttributeKey.STOP_ID, tripNotification.stopId)
                putServerId(AnalyticsAttributeKey.LINE_ID, tripNotification.lineId)
                putString(AnalyticsAttributeKey.TIME, tripNotification.activationTime.toString())
            }.build()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dialog is shown in childFragmentManager under the same tag that
        // onAlertDialogButtonClicked matches.
        view.findViewById<Button>(R.id.dismiss_button).setOnClickListener {
            val cancelDialog = CommonDialogBuilder()
                .setTitle(R.string.notification_cancellation_dialog_title_text)
                .setMessage(R.string.notification_cancellation_dialog_message_text)
                .setPositiveButton(R.string.notification_cancellation_dialog_positive_text)
                .setNegativeButton(R.string.notification_cancellation_dialog_negative_text)
                .build()

            cancelDialog.showSafe(childFragmentManager, "cancel_notification_dialog_tag")
        }

        view.findViewById<View>(R.id.card_view).setOnClickListener {
            startActivity(tripNotification.newViewIntent(view.context))
        }

        // Each non-loading state sets the visibility of both the line view and the error text.
        // That way, switching from error to success, or back, never leaves both shown.
        viewModel.state.collectWithLifecycle(viewLifecycleOwner) {
            when (it) {
                // Loading leaves the views as the layout inflated them.
                TripNotificationCompactCardViewModel.UiState.Loading -> { /* DO NOT SHOW ANYTHING */ }
                is TripNotificationCompactCardViewModel.UiState.Success -> {
                    view.findViewById<View>(R.id.error_text).isGone = true
                    view.findViewById<TransitLineListItemView>(R.id.line_view).run {
                        isVisible = true

                        setLine(it.stopName, transitLine)
                        // When the state carries no schedule, setSchedule is not called at all.
                        it.schedule?.let {
                            setSchedule(it.schedule)
                        }

                        // When the line is not a favorite, 0 is passed in place of a drawable
                        // resource id.
                        setIconStartDecorationDrawable(if (it.isFavorite) R.drawable.ic_star_12_favorite else 0)
                    }
                }
                is TripNotificationCompactCardViewModel.UiState.Error -> {
                    Logger.warning(
                        "TripNotificationCompactFragment",
                        "Error calculating trip notification smart card state",
                        it.error
                    )
                    view.findViewById<View>(R.id.line_view).isGone = true
                    view.findViewById<TextView>(R.id.error_text).run {
                        isVisible = true
                        // The error text uses the line group's short name from the argument line,
                        // not from the state.
                        text = getString(
                            R.string.live_arrival_update_missing_icon,
                            transitLine.lineGroup.shortName
                        )
                    }
                }
            }
        }
    }

    /**
     * Line and stop ids go through the nullable setter here, whereas recordCancellation uses
     * putServerId for the same values.
     */
    fun recordButtonClick(type: String) {
        analyticsRecorder.log(
            AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).apply {
                putString(AnalyticsAttributeKey.TYPE, type)
                putString(AnalyticsAttributeKey.PROVIDER, "suggestions_data_type_notifications")
                putString(AnalyticsAttributeKey.SOURCE, source)
                putServerIdNullable(AnalyticsAttributeKey.LINE_ID, tripNotification.lineId)
                putServerIdNullable(AnalyticsAttributeKey.STOP_ID, tripNotification.stopId)
                putInt(AnalyticsAttributeKey.SELECTED_INDEX, selectedIndex)
                putLong(AnalyticsAttributeKey.TIME, tripNotification.activationTime)
            }.build()
        )
    }

    /**
     * Logs a cancellation outcome under its own event key, with the click attributes plus an error
     * message that may be null.
     */
    fun recordCancellation(type: String, errorMessage: String?) {
        analyticsRecorder.log(
            AnalyticsEvent.Builder(AnalyticsEventKey.TRIP_NOTIFICATIONS_CANCELLATION).apply {
                putString(AnalyticsAttributeKey.TYPE, type)
                putString(AnalyticsAttributeKey.PROVIDER, "suggestions_data_type_notifications")
                putString(AnalyticsAttributeKey.SOURCE, source)
                putServerId(AnalyticsAttributeKey.LINE_ID, tripNotification.lineId)
                putServerId(AnalyticsAttributeKey.STOP_ID, tripNotification.stopId)
                putInt(AnalyticsAttributeKey.SELECTED_INDEX, selectedIndex)
                putLong(AnalyticsAttributeKey.TIME, tripNotification.activationTime)
                putNullableString(AnalyticsAttributeKey.ERROR_MESSAGE, errorMessage)
            }.build()
        )
    }
}
