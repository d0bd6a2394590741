/*
 * Gathers ComposeStackTraceFrame entries in children. recordSource decides for each group whether
 * to add one, and containsSource searches nested source info for the node, adding frames innermost
 * first. Every frame holds only a key, either the group's or 0.
 */
package app.compose.slots

import androidx.compose.runtime.Composer
import androidx.compose.runtime.b_2
import androidx.compose.runtime.s0_2

abstract class SourceInfoTracker {
    val children = ArrayList<ComposeStackTraceFrame>()

    fun recordGroup(groupKey: Int, info: s0_2?, parentNode: Any?) {
        children.add(ComposeStackTraceFrame(groupKey, null, null))
    }

    /**
     * A real node with null info adds nothing, and a null parent or null info adds one groupKey
     * frame. Otherwise one frame is added, unless containsSource has already added some.
     */
    fun recordSource(groupKey: Int, node: Any?, info: s0_2?, parentNode: Any?) {
        if (info == null && node != Composer.Empty) {
            return
        }
        if (parentNode == null || info == null) {
            recordGroup(groupKey, info, null)
            return
        }
        if (containsSource(groupKey, info, parentNode)) {
            return
        }
        recordGroup(groupKey, info, parentNode)
    }

    fun containsSource(groupKey: Int, info: s0_2, node: Any?): Boolean {
        val children = info.a
        if (children == null) { recordGroup(groupKey, info, null); return true }
        var index = 0
        val size = children.size
        while (index < size) {
            val child = children[index]
            if (child is b_2) {
                if (child == node) {
                    recordGroup(0, info, child); return true
                }
            } else {
                if (child !is s0_2) {
                    throw IllegalStateException(
                        com.vungle.ads.internal.util.e_2.d(child, "Unexpected child source info "),
                    )
                }
                // For example, with children [another b_2, an s0_2 holding node], the nested call
                // adds a 0 frame and this level adds another, giving two frames.
                if (containsSource(groupKey, child, node)) {
                    recordGroup(0, info, child); return true
                }
            }
            index++
        }
        return false
    }
}
