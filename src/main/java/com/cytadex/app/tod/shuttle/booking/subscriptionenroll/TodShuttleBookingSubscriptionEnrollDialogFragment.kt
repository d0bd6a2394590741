/*
 * Shows a full-screen dialog that summarises a shuttle booking, with the pattern name, origin and
 * destination, pickup time and fare. The booking state arrives as the "selectionState" parcelable
 * argument and is placed into SubscriptionEnrollViewModel in onCreate. onStateChanged renders it
 * into views that are looked up in onViewCreated. The toolbar's navigation icon and the done
 * button both only dismiss the dialog.
 */
package com.cytadex.app.tod.shuttle.booking.subscriptionenroll

import app.analytics2.AnalyticsEvent.AnalyticsEventBuilder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.MaterialToolbar
import com.cytadex.CytadexFragment
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.LayoutIds
import com.cytadex.app.StyleIds
import com.cytadex.app.ViewIds
import com.cytadex.app.tod.shuttle.booking.TodShuttleBookingConfirmationActivity
import com.cytadex.core.common.extension.applyPaddingInsets
import com.cytadex.design.view.DaysOfWeekPickerView
import com.cytadex.design.view.list.ListItemView

/**
 * A shuttle booking subscription enroll dialog fragment.
 */
class TodShuttleBookingSubscriptionEnrollDialogFragment :
    CytadexFragment<TodShuttleBookingConfirmationActivity>(TodShuttleBookingConfirmationActivity::class.java) {

    //region View Model

    private val viewModel: SubscriptionEnrollViewModel by viewModels()

    //endregion

    //region Views

    private lateinit var patternNameView: TextView
    private lateinit var patternOrgDstView: ListItemView
    private lateinit var pickupTimeView: ListItemView
    private lateinit var rideFareView: ListItemView
    private lateinit var daysPicker: DaysOfWeekPickerView

    //endregion

    //region Constructor

    init {
        // Set in the initializer so the style is already in place when the dialog is built.
        setStyle(STYLE_NORMAL, StyleIds.ThemeOverlay_Cytadex_Dialog_FullScreen)
    }

    //endregion

    //region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs on every onCreate, including after recreation, so the argument's state
        // replaces whatever the saved state handle restored.
        viewModel.selectionState.value =
            requireArguments().getParcelable("selectionState")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.tod_shuttle_booking_subscription_enroll_dialog_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Built and sent on every resume, not only on first display, so coming back to the dialog
        // records another impression.
        val event = AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN).apply {
            addAttribute(AnalyticsAttributeKey.TYPE, "tod_shuttle_recurring_set_dialog_impression")
        }.build()
        submitAnalyticsEvent(event)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyPaddingInsets(view, false)

        val toolbar: MaterialToolbar = view.findViewById(ViewIds.toolbar)
        toolbar.setNavigationOnClickListener { onNavigationClick() }

        patternNameView = view.findViewById(ViewIds.pattern_name)
        patternOrgDstView = view.findViewById(ViewIds.pattern_org_dst)
        pickupTimeView = view.findViewById(ViewIds.pickup_time)
        rideFareView = view.findViewById(ViewIds.ride_fare)
        daysPicker = view.findViewById(ViewIds.days_picker)

        view.findViewById<Button>(ViewIds.done_button).setOnClickListener { onDone() }

        // The view lookups above must happen before this line, because onStateChanged writes to
        // those lateinit fields. The value set in onCreate is delivered once the view lifecycle
        // starts, and again after each change.
        viewModel.selectionState.observe(viewLifecycleOwner, ::onStateChanged)
    }

    //endregion

    //region Display

    private fun onStateChanged(subscriptionEnrollState: TodShuttleBookingSubscriptionEnrollState) {
        patternNameView.text = subscriptionEnrollState.bookingInfo.patternName
        // Joins origin and destination names with " - ", so origin "A" and destination "B" show as
        // "A - B".
        patternOrgDstView.titleText = subscriptionEnrollState.bookingInfo.run {
            "$orgName - $dstName"
        }
        pickupTimeView.titleText = subscriptionEnrollState.bookingInfo.relatedTimeText
        rideFareView.titleText = subscriptionEnrollState.bookingInfo.priceDescription
    }

    //endregion

    //region Navigation

    private fun onNavigationClick() {
        dismiss()
    }

    //endregion

    //region Clicks

    private fun onDone() {
        dismiss()
    }

    //endregion
}
