/*
 * Serializes a NavigableWithState as its navigable, written by the supplied navigableCoder,
 * followed by its navigator state written through AccurateNavigatorStateCoder. Reading mirrors
 * writing, with the navigable first and its state second, so the two must stay in this order.
 */
package navigation.state

import app.common.Labeled
import app.navigation.position.PathPosition
import navigation.state3.NavigatorState
import serialization.ObjectCodec
import serialization.ObjectSerializer
import serialization.ReadableSource
import serialization.WritableTarget

class NavigableStateCoder(
    val navigableCoder: ObjectSerializer,
) : ObjectCodec(NavigableWithState::class.java.name, 0) {
    override fun isSupportedVersion(version: Int): Boolean {
        return version == 0
    }

    override fun readObject(source: ReadableSource, version: Int): Any {
        // Both casts throw ClassCastException if the stream does not hold a Labeled followed by a
        // NavigatorState.
        return NavigableWithState(
            navigable = navigableCoder.read(source) as Labeled,
            accurateNavigatorState = AccurateNavigatorStateCoder.read(source) as NavigatorState<PathPosition>,
        )
    }

    override fun writeObject(obj: Any, target: WritableTarget) {
        val navigableWithState = obj as NavigableWithState
        navigableCoder.write(navigableWithState.navigable, target)
        // Version header followed by the navigator state body
        target.writeInt(AccurateNavigatorStateCoder.version)
        AccurateNavigatorStateCoder.writeObject(navigableWithState.accurateNavigatorState, target)
    }
}
