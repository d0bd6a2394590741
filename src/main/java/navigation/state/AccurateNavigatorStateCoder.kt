/*
 * Serializes a NavigatorState over PathPosition as two ints, the leg index and then the path
 * index, followed by its path states coded with PathPosition.CODER. readObject reads the same
 * three fields in the same order, so the two methods must change together. Only version 0 is
 * accepted.
 */
package navigation.state

import app.navigation.position.PathPosition
import navigation.state3.NavigatorState
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

object AccurateNavigatorStateCoder : ObjectCodec("AccurateNavigatorStateCoder", 0) {
    override fun isSupportedVersion(version: Int): Boolean {
        return version == 0
    }

    override fun readObject(source: ReadableSource, version: Int): Any {
        val legIndex = source.readInt()
        val pathIndex = source.readInt()
        val pathStates = source.readNonNullCollectionNonNull(PathPosition.CODER)
        return NavigatorState(currentLegIndex = legIndex, currentPathIndex = pathIndex, pathStates = pathStates)
    }

    override fun writeObject(obj: Any, target: WritableTarget) {
        // Any obj that is not a NavigatorState throws ClassCastException here; the PathPosition
        // element type is not checked at runtime.
        val navigatorState = obj as NavigatorState<PathPosition>
        target.writeInt(navigatorState.currentLegIndex)
        target.writeInt(navigatorState.currentPathIndex)
        target.writeCollection(navigatorState.pathStates, PathPosition.CODER)
    }
}
