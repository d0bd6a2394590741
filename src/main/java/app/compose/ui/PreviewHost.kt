/*
 * Renders a drawable as a tooling-only placeholder image; in the running app it draws nothing.
 */
package app.compose.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource

/**
 * Shows the given drawable only in inspection (preview) mode.
 */
@Composable
fun Preview(@DrawableRes data: Int, modifier: Modifier, contentScale: ContentScale) {
    // LocalInspectionMode is true only in tooling previews, so in the running app the function
    // emits no content.
    if (LocalInspectionMode.current) {
        Image(painter = painterResource(data), contentDescription = null, modifier = modifier, contentScale = contentScale)
    }
}
