/*
 * Pairs a labeled navigable with its navigator state, and bases equality and hashing on the
 * navigable's label alone.
 */
package navigation.state

import app.common.Labeled
import app.navigation.position.PathPosition
import navigation.state3.NavigatorState

class NavigableWithState(
    val navigable: Labeled,
    val accurateNavigatorState: NavigatorState<PathPosition>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigableWithState) return false
        // The navigator state is ignored, so two entries with the same label but different
        // progress compare equal.
        return navigable.label == other.navigable.label
    }

    override fun hashCode(): Int {
        return navigable.label.hashCode()
    }
}
