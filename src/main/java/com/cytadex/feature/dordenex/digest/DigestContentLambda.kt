/*
 * Builds composable content lambdas for two card bodies, an acknowledgement message and a trip
 * plan result summary. Each function captures its model and returns a lambda with a receiver
 * scope, so the caller supplies that scope when it places the content.
 */
package com.cytadex.feature.dordenex.digest

import alertmessage.FullAlertMessageScope
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cytadex.feature.settings.about.acknowledgement.AcknowledgementUiModel
import com.cytadex.feature.tripplan.model.TripPlanResultItem
import com.cytadex.feature.tripplan.ui.content.misc.DurationText
import com.cytadex.feature.tripplan.ui.content.misc.TripPlanAttributes
import tripsummary.TripLegs
import uicomponents.textResource

/** Message body of an acknowledgement entry; shows nothing when the entry has no description. */
internal fun acknowledgementMessageContent(
    entry: AcknowledgementUiModel.Entry
): @Composable FullAlertMessageScope.() -> Unit = {
    entry.description?.let { description ->
        Text(textResource(description))
    }
}

/** Card body of a trip plan result: duration, legs and a horizontally scrollable row of attributes. */
internal fun tripPlanDetailsContent(
    details: TripPlanResultItem.Summary.Details
): @Composable ColumnScope.() -> Unit = {
    Column(Modifier.padding(4.dp)) {
        DurationText(details.duration)
        Spacer(Modifier.height(8.dp))
        TripLegs(details.legs)
        // The spacer and the attribute row are emitted only when there are attributes, so an empty
        // list leaves no extra gap under the legs.
        if (details.attributes.isNotEmpty()) {
            Spacer(Modifier.height(4.dp))
            // The row fills the width and scrolls sideways, and rememberScrollState keeps its
            // scroll position across recompositions of this lambda.
            Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())) {
                TripPlanAttributes(details.attributes)
            }
        }
    }
}
