/*
 * Resolves a container template, with a params array, into a ContainerLayer, the step before
 * ContainerLayer.resolve turns it into a renderer. Each child template is resolved with the same
 * context and params, null results are dropped, and the background is resolved last. The layout
 * and spacing settings pass through unchanged. ignoreIfEmpty is applied here and also handed on,
 * so a container can be dropped at this stage or again later when its surviving providers resolve
 * to nothing.
 */
package app.imagelayer

import android.content.Context
import app.layout.Layout2
import org.json.JSONException

class ContainerLayerTemplate(
        val layout: Layout2,
        val layoutMode: Int,
        val background: LayerTemplate<*, *>?,
        val measureBackground: Boolean,
        val children: List<LayerTemplate<*, *>>,
        val ignoreIfEmpty: Boolean,
        val spacing: Int,
        val spacingMode: Int
) : LayerTemplate<ContainerLayer, ContainerRenderer> {

    /**
     * A JSONException raised while resolving any child or the background is not caught here, so
     * the method ends without a result.
     */
    @Throws(JSONException::class)
    override fun resolve(context: Context, params: Array<String>): ContainerLayer? {
        val resolved = ArrayList<LayerProvider<*>>()
        for (layer in children) {
            val layer = layer.resolve(context, params)
            if (layer != null) {
                resolved.add(layer)
            }
        }
        // When ignoreIfEmpty is set and every child resolves to null, the whole container is
        // dropped and the background template is never resolved.
        if (ignoreIfEmpty && resolved.isEmpty()) {
            return null
        }
        val resolvedBackground = background?.resolve(context, params)
        return ContainerLayer(layout, layoutMode, resolvedBackground, measureBackground, resolved, ignoreIfEmpty, spacing, spacingMode)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContainerLayerTemplate) return false
        return layout == other.layout &&
                layoutMode == other.layoutMode &&
                background == other.background &&
                measureBackground == other.measureBackground &&
                children == other.children &&
                ignoreIfEmpty == other.ignoreIfEmpty &&
                spacing == other.spacing &&
                spacingMode == other.spacingMode
    }

    override fun hashCode(): Int {
        // Covers the same fields as equals so that equal templates hash alike; a null background
        // contributes 0.
        var result = layout.hashCode()
        result = 31 * result + layoutMode
        result = 31 * result + (background?.hashCode() ?: 0)
        result = 31 * result + measureBackground.hashCode()
        result = 31 * result + children.hashCode()
        result = 31 * result + ignoreIfEmpty.hashCode()
        result = 31 * result + spacing
        result = 31 * result + spacingMode.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContainerLayerTemplate(" +
                "layout=$layout, " +
                "layoutMode=$layoutMode, " + 
                "background=$background, " + 
                "measureBackground=$measureBackground, " + 
                "children=$children, " + 
                "ignoreIfEmpty=$ignoreIfEmpty, " + 
                "spacing=$spacing, " + 
                "spacingMode=$spacingMode)"
    }

}
