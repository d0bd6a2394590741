/*
 * Provides two fixed composable slots for the pay button, both drawn in white with the ticketing
 * icon. The compact slot shows only the icon, with the compact description as its accessibility
 * text. The expanded slot puts the same icon in a row beside a visible label. Strings are resolved
 * through resolveString each time a slot composes.
 */
package com.cytadex.feature.payment.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object PayFabComposables {
    val compactLambda: @Composable () -> Unit = {
        Icon(
            tint = Color.White,
            imageVector = PaymentIcons.String_tabs_ticketing,
            contentDescription = PaymentsStrings.String_fab_compact_description.resolveString(),
            modifier = Modifier,
        )
    }

    val expandedLambda: @Composable () -> Unit = {
        Row {
            Icon(
                tint = Color.White,
                imageVector = PaymentIcons.String_tabs_ticketing,
                contentDescription = PaymentsStrings.String_fab_expanded_description.resolveString(),
                modifier = Modifier,
            )
            // Uses the same string as the icon's description, uppercased, as the visible one-line
            // label.
            Text(
                text = PaymentsStrings.String_fab_expanded_description.resolveString().uppercase(),
                color = Color.White,
                style = TextStyleExtraSmallMedium1Line,
            )
        }
    }
}
