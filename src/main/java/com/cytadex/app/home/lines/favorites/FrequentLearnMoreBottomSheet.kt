/*
 * Shows the frequent-lines learn-more layout as a bottom sheet. It logs a content-shown event
 * whenever it starts, and its one button logs a dismiss click before closing the sheet.
 */
package com.cytadex.app.home.lines.favorites

import app.analytics2.AnalyticsEvent.AnalyticsEventBuilder
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.R
import com.cytadex.extension.recordEventInFragment
import app.resources4.SimpleDialogFragment

class FrequentLearnMoreBottomSheet : SimpleDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Returning a BottomSheetDialog makes the inflated view slide up from the bottom instead
        // of appearing as a centred dialog.
        return BottomSheetDialog(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.frequent_learn_more_bottom_sheet, container, false)
    }

    override fun onStart() {
        // onStart runs every time the sheet becomes visible again, so the content-shown event can
        // be logged more than once per sheet.
        super.onStart()

        // Analytics Content Shown
        val event = AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN)
            .put(AnalyticsAttributeKey.TYPE, "frequent_lines_learn_more_dialog").build()
        recordEventInFragment(event)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireViewById throws if the layout has no view with this id.
        val button: Button = view.requireViewById(R.id.button)
        button.setOnClickListener {
            // frequent_lines_learn_more_dismiss
            val builder = AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
            builder.putString(AnalyticsAttributeKey.TYPE, "frequent_lines_learn_more_dismiss")
            recordEventInFragment(builder.build())
            // dismissAllowingStateLoss still closes the sheet after the host has saved its state,
            // where dismiss() would throw.
            dismissAllowingStateLoss()
        }
    }
}
