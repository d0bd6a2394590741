/*
 * Draws an IconSource as a 24dp Material icon and maps each ColorRef to a colour of the current
 * MaterialTheme scheme. A drawable source is tinted through color(), which reads the theme and so
 * works only inside composition. An image source is drawn only when it is a ResourceImage.
 */
package icons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cytadex.core.model.color.ColorRef
import com.cytadex.core.model.image.ResourceImage

/** A 24dp list item icon. An image that is not a bundled resource keeps its place empty. */
@Composable
fun ItemIcon(icon: IconSource, modifier: Modifier = Modifier) {
    when (icon) {
        is IconSource.Drawable -> Icon(painterResource(icon.resId), null, modifier.size(24.dp), tint = icon.tint.color())
        is IconSource.FromImage -> {
            val image = icon.image
            if (image is ResourceImage) {
                // Color.Unspecified leaves the resource image in its own colours.
                Icon(painterResource(image.resourceId), null, modifier.size(24.dp), tint = Color.Unspecified)
            } else {
                Box(modifier.size(24.dp))
            }
        }
    }
}

@Composable
fun ColorRef.color(): Color {
    val colors = MaterialTheme.colorScheme
    // With no else branch the when must name every ColorRef, so a new constant needs a branch here
    // before this compiles.
    return when (this) {
        ColorRef.PRIMARY -> colors.primary
        ColorRef.SECONDARY -> colors.secondary
        ColorRef.TERTIARY -> colors.tertiary
        ColorRef.SURFACE -> colors.surface
        ColorRef.ON_SURFACE, ColorRef.ON_SURFACE_EMPHASIS_HIGH -> colors.onSurface
        ColorRef.ON_SURFACE_EMPHASIS_MEDIUM, ColorRef.ON_SURFACE_EMPHASIS_LOW -> colors.onSurfaceVariant
        // Status refs share theme roles: GOOD and INFO show as primary, and PROBLEM and CRITICAL
        // show as error.
        ColorRef.GOOD, ColorRef.INFO -> colors.primary
        ColorRef.PROBLEM, ColorRef.CRITICAL -> colors.error
        ColorRef.SURFACE_GOOD, ColorRef.SURFACE_INFO -> colors.primaryContainer
        ColorRef.SURFACE_PROBLEM, ColorRef.SURFACE_CRITICAL -> colors.errorContainer
    }
}
