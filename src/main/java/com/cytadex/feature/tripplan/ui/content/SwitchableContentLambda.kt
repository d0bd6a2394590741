/*
 * Renders one of two contents chosen by kind: kind 0 shows the content as an image model, and any
 * other kind shows a dropdown menu item built from the content as a MutableState.
 */
package com.cytadex.feature.tripplan.ui.content

import androidx.compose.foundation.text.contextmenu.internal.t_2
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import image.ImageModel
import imageui.ModelImage
import moreoptions.MoreOptionsSingletons

@Suppress("UNCHECKED_CAST")
@Composable
internal fun SwitchableContentLambda(
    content: Any,
    kind: Int) {
    when(kind) {

        0 -> {
            ModelImage(content as ImageModel)
        }
        else -> {
            // remember keeps the same click handler across recompositions instead of building a
            // new one each time.
            val onClick = remember { t_2(content as MutableState<*>, 1) } as () -> Unit
            DropdownMenuItem(
                text = MoreOptionsSingletons.menuItemText,
                onClick = onClick,
            )
        }
    }
}
