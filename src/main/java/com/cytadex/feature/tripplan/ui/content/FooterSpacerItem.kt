/*
 * Draws an empty spacer whose height is the given value taken as dp, so 24f gives 24.dp.
 */
package com.cytadex.feature.tripplan.ui.content

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun FooterSpacerItem(footerHeight: Float) {
    Spacer(modifier = Modifier.height(footerHeight.dp))
}
