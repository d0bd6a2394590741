/*
 * Shows a full-screen alert for a ZalririxReason read from the fragment arguments, falling back to
 * GeneralReason when none is stored. newInstance stores the reason under the "reason" key and the
 * lazy reason property reads it back. contentFor then maps that reason to an AlertContent of
 * drawable, strings and analytics values. onViewCreated binds image, title, subtitle and button
 * from that content, and onStart records a CONTENT_SHOWN event with its type value. A button click
 * records BUTTON_CLICK and then hands the reason's resolution to the matching resolve call.
 */
package com.cytadex.ticketing.zalririx.alert

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.commons.utils.UiUtils
import com.cytadex.extension.lazyAnalyticsTarget
import com.cytadex.ticketing.R
import com.cytadex.ticketing.zalririx.model.ZalririxReason
import com.cytadex.ticketing.zalririx.model.ZalririxReasonResolution
import com.cytadex.ticketing.zalririx.model.LocationNotAvailableResolution
import com.cytadex.ticketing.zalririx.model.TrackingElsewhereResolution
import com.cytadex.ticketing.zalririx.model.UpgradeVersionResolution
import app.analytics2.AnalyticsEvent
import kotlin.LazyThreadSafetyMode
import app.resources4.BaseFragment

/**
 * Full-screen alert for one ZalririxReason. Image, title, subtitle and analytics values come from
 * contentFor(reason). The action button appears only when the content has button text and the
 * reason has a resolution.
 */
internal class ZalririxAlertFragment : BaseFragment(R.layout.zalririx_error_fragment) {
    /**
     * One recorder serves both the impression event in onStart and the click event in
     * onActionClicked.
     */
    private val analyticsRecorder by lazyAnalyticsTarget()

    /**
     * A fragment created without arguments or without a "reason" entry still shows the generic
     * alert. NONE skips locking, which fits because lifecycle callbacks and click listeners all
     * run on the main thread.
     */
    private val reason: ZalririxReason by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelable<ZalririxReason>("reason") ?: ZalririxReason.GeneralReason
    }
    /**
     * contentFor uses an exhaustive when expression, so a new ZalririxReason will not compile until
     * it gets a branch there.
     */
    private val content: AlertContent by lazy { contentFor(reason) }

    /**
     * This runs on every start, so coming back to this screen records another impression with the
     * same type value.
     */
    override fun onStart() {
        super.onStart()

        analyticsRecorder.addEvent(
            AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
                .setAttribute(AnalyticsAttributeKey.TYPE, content.typeAttributeValue)
                .build(),
        )
    }

    /**
     * Each binder looks up its own view with findViewById, and the !! makes a layout without the
     * expected id fail with a NullPointerException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindImage(view)
        bindTitle(view)
        bindSubtitle(view)
        bindButton(view)
    }

    private fun bindTitle(view: View) {
        UiUtils.setText(view.findViewById<TextView>(R.id.title)!!, getString(content.titleRes))
    }

    private fun bindImage(view: View) {
        UiUtils.setImageResource(view.findViewById<ImageView>(R.id.image)!!, content.imageRes)
    }

    private fun bindSubtitle(view: View) {
        UiUtils.setText(view.findViewById<TextView>(R.id.subtitle)!!, getString(content.subtitleRes))
    }

    private fun bindButton(view: View) {
        // The lookup happens before the early return, so a layout without the button id fails even
        // for reasons that have no action.
        val button = view.findViewById<Button>(R.id.button)!!

        // When the content has no button text, the method stops here and sets no listener or
        // visibility, so the button keeps whatever visibility the layout gives it.
        val textId = content.buttonRes ?: return

        val resolution = reason.resolution

        // Button text without a resolution hides the button. For example, TrackingElsewhere has
        // zalririx_error_end_ride_button but shows no button if its reason carries no resolution.
        if (resolution == null) {
            button.visibility = View.GONE
            return
        }

        // The listener captures the non-null resolution checked above, so the click path does not
        // read reason.resolution again.
        button.setOnClickListener { v -> onActionClicked(v, resolution) }
        button.setText(getString(textId))

        button.visibility = View.VISIBLE
    }

    /**
     * For UnableToDisplayTicket this records BUTTON_CLICK with type take_me_to_store_clicked.
     * Every content in contentFor that has buttonRes also sets buttonTypeAttributeValue.
     */
    private fun onActionClicked(v: View, resolution: ZalririxReasonResolution) {
        analyticsRecorder.addEvent(
            AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                .setOptionalAttribute(AnalyticsAttributeKey.TYPE, content.buttonTypeAttributeValue)
                .build(),
        )

        // The click event is recorded before any resolve call runs.
        handleResolution(resolution = resolution, context = v.context)
    }

    /**
     * Each resolution type takes a different argument. LocationNotAvailableResolution gets this
     * fragment, UpgradeVersionResolution gets the clicked view's context, and
     * TrackingElsewhereResolution takes none.
     */
    private fun handleResolution(context: Context, resolution: ZalririxReasonResolution) {
        when (resolution) {
            is LocationNotAvailableResolution -> resolution.resolve(this)
            is TrackingElsewhereResolution -> resolution.resolve()
            is UpgradeVersionResolution -> resolution.resolve(context)
        }
    }

    companion object {

        /**
         * The "reason" key must match the one read by the reason property. Bundle(1) sizes the
         * bundle for that single entry.
         */
        fun newInstance(reason: ZalririxReason): ZalririxAlertFragment {
            return ZalririxAlertFragment().apply {
                arguments = Bundle(1).apply {
                    putParcelable("reason", reason)
                }
            }
        }

        /**
         * Four reasons get an action button: LocationServiceNotAvailable,
         * LocationServiceInsufficientAccuracyPermission, UnableToDisplayTicket and
         * TrackingElsewhere. The others pass no buttonRes.
         */
        private fun contentFor(reason: ZalririxReason): AlertContent {
            return when (reason) {
                ZalririxReason.ServerFailure -> AlertContent(
                    imageRes = R.drawable.img_near_me_error,
                    titleRes = R.string.server_failure_title,
                    subtitleRes = R.string.server_failure_message,
                    typeAttributeValue = "server_failure_screen_impression"
                )
                // Connectivity, NoNearbyStation, TrackingElsewhere and GeneralReason all use
                // img_warning, so only their strings and analytics type tell these screens apart.
                ZalririxReason.Connectivity -> AlertContent(
                    imageRes = R.drawable.img_warning,
                    titleRes = R.string.internet_connection_error_title,
                    subtitleRes = R.string.internet_connection_error_message,
                    typeAttributeValue = "connectivity_screen_impression"
                )
                ZalririxReason.LoadingStations -> AlertContent(
                    imageRes = R.drawable.img_loading_stations,
                    titleRes = R.string.loading_stations_title,
                    subtitleRes = R.string.loading_stations_message,
                    typeAttributeValue = "loading_stations_screen_impression"
                )
                ZalririxReason.NoNearbyStation -> AlertContent(
                    imageRes = R.drawable.img_warning,
                    titleRes = R.string.couldnt_find_stations_title,
                    subtitleRes = R.string.couldnt_find_stations_message,
                    typeAttributeValue = "no_nearby_stations_screen_impression"
                )
                // This entry and the accuracy entry below share img_location_off and the button
                // type change_permission_settings. Their click events therefore carry the same
                // TYPE, and only the earlier impression type differs.
                ZalririxReason.LocationServiceNotAvailable -> AlertContent(
                    imageRes = R.drawable.img_location_off,
                    titleRes = R.string.location_service_disabled_title,
                    subtitleRes = R.string.location_service_disabled_message,
                    buttonRes = R.string.location_service_disabled_button,
                    typeAttributeValue = "location_service_disabled_screen_impression",
                    buttonTypeAttributeValue = "change_permission_settings",
                )
                ZalririxReason.LocationServiceInsufficientAccuracyPermission -> AlertContent(
                    imageRes = R.drawable.img_location_off,
                    titleRes = R.string.location_not_accurate_title,
                    subtitleRes = R.string.location_not_accurate_message1,
                    buttonRes = R.string.location_not_accurate_button,
                    typeAttributeValue = "location_service_not_accurate_screen_impression",
                    buttonTypeAttributeValue = "change_permission_settings",
                )
                ZalririxReason.UnableToDisplayTicket -> AlertContent(
                    imageRes = R.drawable.img_update_app,
                    titleRes = R.string.zalririx_update_push_page_title,
                    subtitleRes = R.string.zalririx_update_push_page_message,
                    buttonRes = R.string.zalririx_update_push_page_button,
                    typeAttributeValue = "unable_to_display_ticket_screen_impression",
                    buttonTypeAttributeValue = "take_me_to_store_clicked",
                )
                ZalririxReason.AirplaneModeEnabled -> AlertContent(
                    imageRes = R.drawable.img_airplane_mode,
                    titleRes = R.string.oops_airplane_mode_title,
                    subtitleRes = R.string.oops_airplane_mode_message,
                    typeAttributeValue = "airplane_mode_screen_impression",
                )
                ZalririxReason.TrackingElsewhere -> AlertContent(
                    imageRes = R.drawable.img_warning,
                    titleRes = R.string.active_ride_secondary_device_title,
                    subtitleRes = R.string.active_ride_secondary_device_message,
                    buttonRes = R.string.zalririx_error_end_ride_button,
                    typeAttributeValue = "tracking_elsewehre_screen_impression",
                    buttonTypeAttributeValue = "close_tracker_clicked",
                )
                ZalririxReason.GeneralReason -> AlertContent(
                    imageRes = R.drawable.img_warning,
                    titleRes = R.string.something_went_wrong_title,
                    subtitleRes = R.string.something_went_wrong_message,
                    typeAttributeValue = "something_went_wrong_screen_impression"
                )
            }
        }
    }

}
