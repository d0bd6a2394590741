/*
 * Serializes a NavigableStateMap by writing its navigableStateById map, with each value coded by
 * the given NavigableStateCoder. Reading builds a new ArrayMap and wraps it in a
 * NavigableStateMap. Only version 0 is accepted.
 */
package navigation.state

import androidx.collection.ArrayMap
import navigation.state2.NavigableStateMap
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

class NavigableStateMapCoder(
    val navigableStateCoder: NavigableStateCoder,
) : ObjectCodec(NavigableStateMap::class.java.name, 0) {
    override fun isSupportedVersion(version: Int): Boolean {
        return version == 0
    }

    override fun readObject(source: ReadableSource, version: Int): Any {
        // A new ArrayMap is created on every read, so no two decoded maps share that instance.
        return NavigableStateMap(
            source.readNonNullMap(
                navigableStateCoder,
                ArrayMap()
            )
        )
    }

    override fun writeObject(obj: Any, target: WritableTarget) {
        target.writeMap(
            (obj as NavigableStateMap).navigableStateById,
            navigableStateCoder
        )
    }
}
