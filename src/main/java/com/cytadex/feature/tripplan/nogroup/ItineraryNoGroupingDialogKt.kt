package com.cytadex.feature.tripplan.nogroup

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import dialog.AppDialog

/**
 * Dismissing only calls onDismiss, so the caller must clear its own open flag to hide the dialog.
 */
@Composable
fun LineLegDialog(
    lineLeg: ItineraryNoGroupingLineLeg,
    lineColor: Color,
    lineTextColor: Color,
    onDismiss: () -> Unit,
) {

    AppDialog(
        onDismissRequest = onDismiss,
    ) {

        LineListContent(
            lineLeg = lineLeg,
            lineColor = lineColor,
            lineTextColor = lineTextColor,
        )
    }
}

@Composable
fun ItineraryNoGroupingStopListItem(
    stopIndex: Int,
    stopCount: Int,
    stopName: String,
    lineColor: Color,
    lineTextColor: Color,
    modifier: Modifier = Modifier,
) {

    ConstraintLayout(
        modifier = modifier
            .heightIn(min = 56.dp)
            .fillMaxWidth()
    ) {

        StopListItemContent(stopIndex, stopCount, lineColor, lineTextColor, stopName)
    }
}
