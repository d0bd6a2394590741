/*
 * Supplies button content chosen by variant. When variant is 0 it shows a close icon described by
 * the clear-action string; otherwise it shows a text label with the done string.
 */
package com.cytadex.feature.settings.metro

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import button.ButtonContentState
import com.cytadex.feature.tripplan.StringResourceIds
import resources.StringResources

class MetroSearchActionContent(private val variant: Int) {
    @Composable
    operator fun invoke(scope: RowScope, state: ButtonContentState) {
        // Any nonzero variant, not only 1, falls through to the text label.
        if (this.variant == 0) {
            Icon(
                Icons.Filled.Close, contentDescription =
                    stringResource(
                        (StringResources.action_clear)
                    )
            )
            // Returning here keeps the icon variant from also drawing the text.
            return
        }

        Text(stringResource(StringResourceIds.done))
    }
}
