/*
 * Shows a trip-confirmation screen where the user picks one of three feedback items and submits
 * it. Each item view carries its feedback value as a tag. Tapping an item checks only that item
 * and enables submit. Submit reads the checked item's tag and hands it, with the payload from the
 * intent, to TripConfirmationService.
 */
package com.cytadex.app.carbon

import app.analytics2.AnalyticsRecordable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.cytadex.CytadexActivity2
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.app.R
import com.cytadex.commons.utils.UiUtils
import com.cytadex.design.view.list.ListItemView
import com.cytadex.extension.createFlowAnalyticsRecorder
import com.telmezo.cytadex.protocol.kinesis.MVTripConfirmationFeedback

class TripConfirmationActivity : CytadexActivity2(), AnalyticsRecordable {
    override val analyticsRecorder = createFlowAnalyticsRecorder { AnalyticsFlowKey.TRIP_CONFIRMATION }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentViewWithWindowInsets(R.layout.trip_confirmation_activity)

        // finish() returns Unit, so a missing payload closes the activity and also ends onCreate,
        // skipping all setup below.
        val confirmationPayload = intent.getStringExtra("CONFIRMATION_PAYLOAD_PARAM") ?: return finish()

        initializeDefaultActionBar(R.id.toolbar)

        UiUtils.setText(requireViewById<TextView>(R.id.title), intent.getStringExtra("TITLE_PARAM"))
        UiUtils.setText(requireViewById<TextView>(R.id.subtitle), intent.getStringExtra("SUBTITLE_PARAM"))

        val goodItemView = requireViewById<ListItemView>(R.id.good_item).apply {
            // This tag is the value that submit later sends, so each item must keep a distinct
            // feedback tag.
            setTag(R.id.view_tag_param1, MVTripConfirmationFeedback.GOOD)
        }
        val badItemView = requireViewById<ListItemView>(R.id.bad_item).apply {
            setTag(R.id.view_tag_param1, MVTripConfirmationFeedback.BAD)
        }
        val didntRideItemView = requireViewById<ListItemView>(R.id.didnt_ride_item).apply {
            setTag(R.id.view_tag_param1, MVTripConfirmationFeedback.SKIPPED)
        }

        val feedbackItemViews = listOf(goodItemView, badItemView, didntRideItemView)

        val submitButton = requireViewById<Button>(R.id.submit_button).apply {
            setOnClickListener {
                val selectedView = feedbackItemViews.find { it.isChecked }
                if (selectedView != null) {
                    // The cast relies on the tags set above; with no item checked, nothing is
                    // sent.
                    val selectedFeedback = selectedView.getTag(R.id.view_tag_param1) as MVTripConfirmationFeedback
                    TripConfirmationService.updateTripConfirmation(this@TripConfirmationActivity, confirmationPayload, selectedFeedback)
                }
            }
        }

        // A single listener serves all three items, and it is the tapped view that becomes the
        // only checked one.
        val clickDispatcher = View.OnClickListener { updateSelection(feedbackItemViews, it, submitButton) }
        feedbackItemViews.forEach { it.setOnClickListener(clickDispatcher) }

        // Runs only on a fresh start, clearing all checks and disabling submit; on recreation the
        // current states are left as they are.
        if (savedInstanceState == null) {
            updateSelection(feedbackItemViews, null, submitButton)
        }
    }

    private companion object {
        const val DEFAULT_INDEX = 0

        // Checks only the selected item and enables submit once an item is selected
        fun updateSelection(itemViews: Collection<ListItemView>, newSelectedView: View?, submitButton: Button) {
            // Uses identity comparison, so passing null unchecks every item.
            itemViews.forEach { it.isChecked = newSelectedView === it }
            submitButton.isEnabled = newSelectedView != null
        }
    }
}
