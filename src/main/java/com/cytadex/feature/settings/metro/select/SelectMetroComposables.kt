package com.cytadex.feature.settings.metro.select

import analytics.flow.AnalyticsFlowComposables.ActivityFlowContent
import android.app.Activity
import android.content.Intent
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import com.cytadex.app.R
import com.cytadex.core.analytics.model.AnalyticsFlowKey
import com.cytadex.feature.settings.metro.MetroSelectionContent

/**
 * The content of SelectMetroActivity: the metro list inside the SELECT_METRO_ACTIVITY analytics
 * flow. The first pick ends the screen with RESULT_OK and the chosen metro id under
 * "selected_metro", for the caller that started it with request code 1042.
 */
internal object SelectMetroComposables {
    val content: @Composable () -> Unit = {
        ActivityFlowContent(flowKey = AnalyticsFlowKey.SELECT_METRO_ACTIVITY) {
            val activity = LocalActivity.current
            MetroSelectionContent(
                titleRes = R.string.select_metro_title,
                onMetroSelected = { selected, _ ->
                    activity?.setResult(Activity.RESULT_OK, Intent().putExtra("selected_metro", selected.metroId))
                    activity?.finish()
                },
            )
        }
    }
}
