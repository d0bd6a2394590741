/*
 * Handles the dialog's confirm click. It reads the pager's current page, logs a button-click event
 * with that page's time and hands the time to the selection callback. It then shows a short
 * success toast and dismisses the dialog.
 */
package com.cytadex.feature.tripplan.preferences.walking

import analytics.AnalyticsEventListener
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.pager.PagerState
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.feature.tripplan.StringResourceIds

public class WalkingOptionsConfirmAction(
    @JvmField public val timeOptions: List<Int?>,
    @JvmField public val pagerState: PagerState,
    @JvmField public val analytics: AnalyticsEventListener,
    @JvmField public val onTimeSelected: (Int?) -> Unit,
    @JvmField public val context: Context,
    @JvmField public val onDismiss: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // The page is read at click time, so the latest swipe decides the value.
        val currentPage = pagerState.currentPage
        // timeOptions needs an entry for every page; a null entry is logged as -1 but passed on as
        // null.
        val selectedTimeValue = timeOptions[currentPage]
        val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
        builder.setString(AnalyticsAttributeKey.TYPE, "dialog_positive_btn")
        builder.setInt(AnalyticsAttributeKey.TIME, selectedTimeValue ?: -1)
        val event = builder.build()
        analytics.onEvent(event)
        onTimeSelected.invoke(selectedTimeValue)
        Toast.makeText(
            context,
            StringResourceIds.walk_options_success_message,
            Toast.LENGTH_SHORT
        ).show()
        onDismiss.invoke()
    }
}
