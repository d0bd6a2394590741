/*
 * Shows a duration as days, hours and minutes in one full-width text block with padding on the
 * surface-variant background. Each part is formatted by durationAnnotatedString, and a part is
 * left out when that returns null. A space goes only between parts that are actually shown, so the
 * text never starts with a space or has two in a row.
 */
package com.cytadex.feature.tripplan.ui.content.misc

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.cytadex.domain.icu.measure.DurationUnits

@Composable
fun DurationText(durationUnits: DurationUnits) {
    Box(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .background(MaterialTheme.colorScheme.surfaceVariant, RectangleShape)
            .padding(horizontal = 4.dp, vertical = 8.dp)
    ) {
        val computed = buildAnnotatedString {
            // durationAnnotatedString returns null when the unit's value is zero or less, so a
            // zero-day duration begins straight with its hours.
            val day = durationAnnotatedString(durationUnits.days)
            if (day != null) {
                append(day)
            }
            val hours = durationAnnotatedString(durationUnits.hours)
            if (hours != null) {
                // Separate the parts with a space
                if (length > 0) {
                    append(" ")
                }
                append(hours)
            }
            val minutes = durationAnnotatedString(durationUnits.minutes)
            if (minutes != null) {
                // When both days and hours were skipped, length is still 0 here, so the minutes
                // text stands alone without a leading space.
                if (length > 0) {
                    append(" ")
                }
                append(minutes)
            }
        }
        Text(text = computed)
    }
}
