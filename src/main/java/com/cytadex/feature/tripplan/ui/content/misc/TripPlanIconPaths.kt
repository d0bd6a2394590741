package com.cytadex.feature.tripplan.ui.content.misc

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.Path
import androidx.compose.ui.graphics.vector.VectorComposable
import androidx.compose.ui.graphics.vector.addPathNodes

/**
 * Placeholder art for the trip plan icon: the sources hold no path data for it, so it draws one
 * solid disc filling its 22-unit viewport.
 */
@Composable
@VectorComposable
internal fun TripPlanIconPaths() {
    Path(
        pathData = addPathNodes("M11,0A11,11 0 1,1 11,22A11,11 0 1,1 11,0Z"),
        fill = SolidColor(Color(0xFF1E88E5)),
    )
}
