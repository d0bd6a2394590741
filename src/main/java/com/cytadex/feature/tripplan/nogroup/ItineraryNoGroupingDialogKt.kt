package com.cytadex.feature.tripplan.nogroup

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.ui.window.Dialog
import app.ui.tags.Divider
import com.cytadex.ui.gtfs.line.TransitLineListItem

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

    Dialog(
        onDismissRequest = onDismiss,
    ) {
        Surface {
            LineListContent(
                lineLeg = lineLeg,
                lineColor = lineColor,
                lineTextColor = lineTextColor,
            )
        }
    }
}

/**
 * One line leg as a full-width column that scrolls vertically: the line header, a divider, then one
 * item per stop.
 */
@Composable
fun LineListContent(
    lineLeg: ItineraryNoGroupingLineLeg,
    lineColor: Color,
    lineTextColor: Color,
) {
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        // With an empty stop list, only this header and the divider are drawn.
        TransitLineListItem(lineLeg.lineTemplateData)
        Divider()
        // Each stop gets its position and the total, such as index 2 of 5.
        val stopNames = lineLeg.stopNames
        stopNames.forEachIndexed { index, stopName ->
            ItineraryNoGroupingStopListItem(index, stopNames.size, stopName, lineColor, lineTextColor)
        }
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

    // The row itself is drawn by the overload that takes the colours before the name.
    ItineraryNoGroupingStopListItem(
        stopIndex = stopIndex,
        stopsSize = stopCount,
        lineColor = lineColor,
        lineContrastColor = lineTextColor,
        stopName = stopName,
        modifier = modifier
            .heightIn(min = 56.dp)
            .fillMaxWidth(),
    )
}
