package com.cytadex.feature.tripplan.nogroup

import analytics.AnalyticsEventListener
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import kotlinx.coroutines.flow.runningFold

@Composable
internal fun ItinerariesNoGroupingSuccess(analyticsRecorder: AnalyticsEventListener) {
    // Null means no itinerary is expanded; at most one index is expanded at a time.
    var expandedIndex by remember { mutableStateOf<Int?>(null) }

    // Pairs the previously expanded index with the new one, so each change reports a collapse and an expand.
    LaunchedEffect(Unit) {
        // The seed (null, null) and the initial null value both pair to nulls, so nothing is
        // recorded on first composition. Re-setting the same index emits nothing.
        snapshotFlow { expandedIndex }
            .runningFold(Pair<Int?, Int?>(null, null)) { previous, index -> Pair(previous.second, index) }
            .collect { (collapsedIndex, newExpandedIndex) ->
                if (collapsedIndex != null) {
                    // When switching straight from index 2 to 5, the collapse of 2 is recorded
                    // before the expand of 5.
                    analyticsRecorder.record(
                        AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                            .apply {
                                putString(AnalyticsAttributeKey.TYPE, "collapse_clicked")
                                putInt(AnalyticsAttributeKey.SELECTED_INDEX, collapsedIndex)
                            }
                            .build()
                    )
                }
                // Collapsing without a new expansion (2 to null) records only the collapse.
                if (newExpandedIndex != null) {
                    analyticsRecorder.record(
                        AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                            .apply {
                                putString(AnalyticsAttributeKey.TYPE, "expand_clicked")
                                putInt(AnalyticsAttributeKey.SELECTED_INDEX, newExpandedIndex)
                            }
                            .build()
                    )
                }
            }
    }
}
