/*
 * Loads the image at imageIndex from a line's group, passing the text resolved by textProperty,
 * with null text replaced by an empty string.
 */
package ui.properties

import android.content.Context
import com.cytadex.core.model.image.Image
import transit.metro.TransitLine2

data class LineImageDataProperty(val imageIndex: Int, val textProperty: ConditionalProperty<TransitLine2, String?>) : ResolvableProperty<TransitLine2, Image?> {

    override fun resolve(context: Context, data: TransitLine2): Image? {
        val text = textProperty.resolve(context, data) ?: ""
        return data.lineGroup.loadImage(imageIndex, text)
    }
}
