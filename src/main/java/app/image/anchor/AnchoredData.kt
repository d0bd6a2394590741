/*
 * A payload paired with an anchor that may be null.
 */
package app.image.anchor

import com.cytadex.core.model.image.Anchor

interface AnchoredData<out Data> {
    val data: Data
    val anchor: Anchor?
}
