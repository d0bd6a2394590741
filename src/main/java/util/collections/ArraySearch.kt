/*
 * Binary search helpers over the sorted first size elements of primitive arrays, returning an
 * index or an encoded insertion point.
 */
package util.collections

val EMPTY_INTS = IntArray(0)
val EMPTY_LONGS = LongArray(0)
val EMPTY_OBJECTS: Array<Any?> = emptyArray()

// binary searches
fun binarySearchInt(array: IntArray, size: Int, value: Int): Int {
    var lo = 0
    var hi = size - 1

    while (lo <= hi) {
        // ushr keeps the midpoint correct even if lo plus hi overflows Int.
        val mid = (lo + hi) ushr 1
        val midVal = array[mid]

        if (midVal < value) {
            lo = mid + 1
        } else if (midVal > value) {
            hi = mid - 1
        } else {
            return mid  // value found
        }
    }
    // Inverted insertion point: for [2,5,9] searching 6, lo ends at 2 and the result is -3. An
    // empty range gives -1.
    return lo.inv()  // value not present
}

fun binarySearchLong(array: LongArray, size: Int, value: Long): Int {
    var lo = 0
    var hi = size - 1

    while (lo <= hi) {
        val mid = (lo + hi) ushr 1
        val midVal = array[mid]

        if (midVal < value) {
            lo = mid + 1
        } else if (midVal > value) {
            hi = mid - 1
        } else {
            return mid  // value found
        }
    }
    // Same encoding as binarySearchInt: a negative result is the bitwise inverse of where the
    // value would go.
    return lo.inv()  // value not present
}
