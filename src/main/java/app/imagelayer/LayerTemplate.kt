package app.imagelayer

import android.content.Context
import org.json.JSONException

/**
 * This interface represents a layer template.
 *
 * @param L The type of the [LayerProvider] that this renderer produces.
 * @param LR The type of the [ImageLayer] that this renderer produces.
 */
interface LayerTemplate<out L : LayerProvider<LR>, out LR : ImageLayer> {
    /**
     * Attempts to resolve this image layer template, using the given [params] to fill in any template
     * arguments.
     *
     * @param context A [Context] to use to resolve images and string formatting.
     * @param params The image parameters.
     * @return The layer resolver, or [null] if resolving failed.
     */
    @Throws(JSONException::class)
    fun resolve(context: Context, params: Array<String>): L?
}
