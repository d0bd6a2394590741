/*
 * Turns a container's stored settings into a ContainerRenderer for a given Context, and compares
 * and hashes containers by all eight constructor properties. resolve asks each child provider for
 * its renderer and keeps only the ones that produce one. It resolves the background only after
 * that, so an empty container flagged ignoreIfEmpty yields null without touching the background.
 */
package app.imagelayer

import android.content.Context
import app.layout.Layout2

class ContainerLayer(
        val layout: Layout2,
        val layoutMode: Int,
        val background: LayerProvider<*>?,
        val measureBackground: Boolean,
        val childrenLayers: ArrayList<LayerProvider<*>>,
        val ignoreIfEmpty: Boolean,
        val spacing: Int,
        val spacingMode: Int
) : LayerProvider<ContainerRenderer> {

    override fun resolve(context: Context): ContainerRenderer? {
        val childrenRenderers = ArrayList<ImageLayer>()
        for (child in childrenLayers) {
            // A child whose provider returns null is dropped, so the renderer's child list can be
            // shorter than childrenLayers, and it keeps the order of the non-null children.
            val childRenderer = child.resolve(context) ?: continue
            childrenRenderers.add(childRenderer)
        }
        // This is checked before the background is resolved, so a background alone does not keep
        // an ignoreIfEmpty container alive.
        if (ignoreIfEmpty && childrenRenderers.isEmpty()) {
            return null
        }
        val backgroundRenderer = background?.resolve(context)
        return ContainerRenderer(layout, layoutMode, backgroundRenderer, measureBackground, childrenRenderers, spacing, spacingMode)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContainerLayer) return false
        return layout == other.layout &&
                layoutMode == other.layoutMode &&
                background == other.background &&
                measureBackground == other.measureBackground &&
                childrenLayers == other.childrenLayers &&
                ignoreIfEmpty == other.ignoreIfEmpty &&
                spacing == other.spacing &&
                spacingMode == other.spacingMode
    }

    override fun hashCode(): Int {
        // Combines the same properties that equals compares, in the same order, with the
        // multiply-by-31 step, so equal containers hash alike.
        var result = layout.hashCode()
        result = 31 * result + layoutMode
        result = 31 * result + (background?.hashCode() ?: 0)
        result = 31 * result + measureBackground.hashCode()
        result = 31 * result + childrenLayers.hashCode()
        result = 31 * result + ignoreIfEmpty.hashCode()
        result = 31 * result + spacing
        result = 31 * result + spacingMode.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContainerLayer(" +
                "layout=$layout, " +
                "layoutMode=$layoutMode, " + 
                "background=$background, " + 
                "measureBackground=$measureBackground, " + 
                "childrenLayers=$childrenLayers, " + 
                "ignoreIfEmpty=$ignoreIfEmpty, " + 
                "spacing=$spacing, " + 
                "spacingMode=$spacingMode)"
    }

}
