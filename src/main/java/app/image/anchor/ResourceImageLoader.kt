/*
 * Reads a LocalImage's typed-array resource into ResourceImageData. Slot 0 holds the type, slot 1
 * a resource id, and the optional slots 2 and 3 hold the anchor's x and y.
 */
package app.image.anchor

import android.annotation.SuppressLint
import android.content.res.Resources
import com.cytadex.core.model.image.Anchor
import com.cytadex.core.model.image.LocalImage

@SuppressLint("ResourceType")
fun LocalImage.loadResourceImageData(resources: Resources): ResourceImageData {
    val typedArray = resources.obtainTypedArray(id)
    require(typedArray.hasValue(0)) { "Attribute not defined in set." }
    val type = typedArray.getInt(0, 0)
    require(typedArray.hasValue(1)) { "Attribute not defined in set." }
    val value = typedArray.getResourceId(1, 0)

    // Type 3 refers to another image array, resolved recursively
    if (type == 3) {
        typedArray.recycle()
        // The array is recycled before the call, which obtains its own array; params are passed on
        // unchanged.
        return LocalImage(value, params).loadResourceImageData(resources)
    }

    // Fewer than four entries means there are no coordinate slots, so there is no anchor.
    if (typedArray.length() < 4) {
        typedArray.recycle()
        return ResourceImageData(type, value, null)
    }

    val x = typedArray.peekValue(2)?.float
    val y = typedArray.peekValue(3)?.float
    typedArray.recycle()
    // Both coordinates are needed; if either slot is empty, there is no anchor.
    val anchor = if (x != null && y != null) Anchor(x, y) else null

    return ResourceImageData(type, value, anchor)
}
