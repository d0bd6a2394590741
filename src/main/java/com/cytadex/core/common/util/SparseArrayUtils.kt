package com.cytadex.core.common.util

import android.util.SparseArray

/**
 * Compares the specified object with this SparseArray for equality. Returns true if and only if the specified object
 * is also a SparseArray, both SparseArrays have the same size, and every key/value pair in this SparseArray is
 * equal in both SparseArrays. Note that the element's types should be the same.
 */
fun SparseArray<*>.equalsSparseArray(other: Any?): Boolean {
    if (other == null) return false
    if (other !is SparseArray<*>) return false
    // Equal sizes are required before the index loop, so other.keyAt(i) stays in range.
    if (size() != other.size()) return false
    for (i in 0 until size()) {
        // Keys are compared by index, which relies on SparseArray keeping its keys sorted.
        if (keyAt(i) != other.keyAt(i)) return false
        if (valueAt(i) != other.valueAt(i)) return false
    }
    return true
}

/**
 * Returns a hash code computed from the keys and values of the SparseArray.
 */
fun SparseArray<*>.hashSparseArray(): Int {
    var result = 17
    for (i in 0 until size()) {
        // The arithmetic may overflow and wrap. An empty array hashes to 17.
        result = result * 37 + keyAt(i)
        // A null value contributes 0.
        result = result * 37 + valueAt(i).hashCode()
    }
    return result
}
