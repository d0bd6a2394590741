package app.imagelayer

import android.content.Context

/**
 * An interface that represents a layer resolver.
 *
 * @param LR The type of the [ImageLayer] that this resolver produces.
 */
interface LayerProvider<out LR : ImageLayer> {
    /**
     * Attempts to resolve the image for this layer.
     *
     * @param context A context.
     * @return The layer, or null if the image could not be resolved.
     */
    fun resolve(context: Context): LR?
}
