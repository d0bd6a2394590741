/*
 * Turns slot-table groups into ComposeStackTraceFrame lists. It starts at one group, records it,
 * then steps to each next parent index until one is negative. Each recorded group's value from
 * table.a or slotTable.b becomes the source for the next record. findSourceIndex is a separate
 * depth-first search for a group holding a given parent.
 */
package app.compose.slots

import androidx.collection.ObjectList
import androidx.compose.runtime.Composer
import androidx.compose.runtime.n_2
import androidx.compose.runtime.p2_2
import androidx.compose.runtime.q_2
import androidx.compose.runtime.s_2
import androidx.compose.runtime.v2_2
import androidx.compose.runtime.z2_2

fun collectCallerFrames(
    table: v2_2,
    groupIndex: Int,
    parentSourceInfo: Int?,
): ArrayList<ComposeStackTraceFrame> {
    val frames = CallerFrameCollector(table)

    var currentSrc: Any? = parentSourceInfo
    var parentIdx = table.q(groupIndex)
    var currentAnchor = table.a(groupIndex)
    var idx = groupIndex

    // For example, with groupIndex 7, parentIdx 3 and table.q(3) = -1: group 7 goes to
    // recordSource with parentSourceInfo, then group 3 with 7's anchor, then idx becomes -1 and
    // the loop ends.
    while (idx >= 0) {
        // Composer.Empty makes recordSource keep a group that has no source info, while a real
        // node with null info is skipped.
        val nodeOrEmpty = if (table.k(idx)) table.p(idx, table.b) else Composer.Empty
        frames.recordSource(
            table.i(idx),
            nodeOrEmpty,
            table.a.i(idx),
            currentSrc,
        )
        if (parentIdx >= 0) {
            val parentAnchor = table.a(parentIdx)
            val next = parentIdx
            parentIdx = table.q(next)
            // the anchor of the group just recorded becomes the source of its parent
            currentSrc = currentAnchor
            currentAnchor = parentAnchor
            idx = next
        } else {
            idx = parentIdx
        }
    }
    return frames.children
}

/**
 * Returns the first hit in [group, endGroup), checking a group before anything in its range, or
 * null if there is none.
 */
fun findSourceIndex(table: v2_2, parent: s_2, group: Int, endGroup: Int): Int? {
    val groups = table.b
    var current = group
    while (current < endGroup) {
        // end bounds the recursive search and is also where the scan resumes, so groups inside
        // that range are seen only through recursion.
        val end = groups[current * 5 + 3] + current
        if (table.j(current) && table.i(current) == 206 && table.p(current, groups) == q_2.e) {
            val value = table.h(current, 0)
            val wrapper = value as? p2_2
            val holder = wrapper?.a as? n_2.a_2
            if (holder != null && holder.a == parent) {
                return current
            }
        }
        if (table.d(current)) {
            val result = findSourceIndex(table, parent, current + 1, end)
            if (result != null) return result
        }
        current = end
    }
    return null
}

/**
 * Collects the frames of the group at [groupIndex] and of all its parents in [slotTable].
 */
fun collectGroupFrames(
    slotTable: z2_2,
    compressedSourceInfo: Int?,
    groupIndex: Int,
    locationIndex: Int?,
): List<ComposeStackTraceFrame> {
    // Either check returns an empty list before anything is recorded.
    if (slotTable.w || slotTable.p() == 0) {
        return emptyList()
    }

    val frameBuilder = GroupFrameCollector()
    var parentGroup = if (locationIndex != null) {
        locationIndex
    } else {
        val value = slotTable.v
        if (value < 0) slotTable.G(groupIndex, slotTable.b) else value
    }

    // Without compressedSourceInfo, the first source is a count: i = 40, P(...) = 35 and keyList.b
    // = 2 give 7, and a null list adds 0.
    var currentNode: Any? = if (compressedSourceInfo != null) compressedSourceInfo else {
        val slotCount = slotTable.i - slotTable.P(slotTable.r(groupIndex), slotTable.b)
        val keyList: ObjectList<*>? = slotTable.s?.b(groupIndex)
        slotCount + (keyList?.b ?: 0)
    }

    var currentGroup = groupIndex
    var groupKey: Int

    // If this check fails, the walk starts at parentGroup, so groupIndex itself gets no frame.
    if (slotTable.r(groupIndex) * 5 < slotTable.b.size) {
        groupKey = slotTable.s(groupIndex)
    } else {
        val nextParent = if (parentGroup >= 0) slotTable.G(parentGroup, slotTable.b) else parentGroup
        groupKey = slotTable.s(parentGroup)
        currentGroup = parentGroup
        parentGroup = nextParent
    }

    while (currentGroup >= 0) {
        val rangeAnchor = slotTable.r(currentGroup)
        // Without this bit the node is Composer.Empty, so recordSource keeps the group even when Q
        // gives no source info.
        val node = if ((slotTable.b[(rangeAnchor * 5) + 1] and 536870912) != 0) {
            slotTable.t(currentGroup)
        } else {
            Composer.Empty
        }

        frameBuilder.recordSource(
            groupKey,
            node,
            slotTable.Q(currentGroup),
            currentNode,
        )

        currentNode = slotTable.b(currentGroup)

        if (parentGroup >= 0) {
            val nextParent = slotTable.G(parentGroup, slotTable.b)
            groupKey = slotTable.s(parentGroup)
            currentGroup = parentGroup
            parentGroup = nextParent
        } else {
            currentGroup = parentGroup
        }
    }

    return frameBuilder.children
}
