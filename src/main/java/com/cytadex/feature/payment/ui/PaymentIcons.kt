/*
 * Holds the payment feature's vector icons, each built on first access and then reused.
 */
package com.cytadex.feature.payment.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * The payment feature's icons. Placeholder art: the ticketing tab icon is one solid ticket shape.
 */
object PaymentIcons {

    /**
     * by lazy builds the vector once on first read and synchronizes that first build across
     * threads.
     */
    val String_tabs_ticketing: ImageVector by lazy {
        ImageVector.Builder(
            name = "String_tabs_ticketing",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(fill = SolidColor(Color.Black)) {
                // The path traces a rectangle from (3, 6) to (21, 18) in the 24 by 24 viewport, 18
                // units wide and 12 tall, filled black.
                moveTo(3f, 6f)
                horizontalLineTo(21f)
                verticalLineTo(18f)
                horizontalLineTo(3f)
                close()
            }
        }.build()
    }
}
