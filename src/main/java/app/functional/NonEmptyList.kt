/*
 * Stores a list as a separate head and tail, so size is always the tail size plus one and index 0
 * maps to the head.
 */
package app.functional

/**
 * A non-empty Immutable [List], meaning that is always has, at least, 1 item.
 */
class NonEmptyList <A>(val tail: List<A>, val head: A) : AbstractList<A>() {

    companion object {
        const val EMPTY_INDEX = 0

        val unit: NonEmptyList<Unit> = NonEmptyList(listOf(), Unit)
    }

    override val size = tail.size + 1

    override fun get(index: Int): A =
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException(
                "$index is not in 1..${size - 1}"
            )
        } else if (index == 0) {
            head
        } else {
            // Index i reads tail position i - 1; with a two-item tail (size 3), index 2 reads
            // tail[1].
            tail[index - 1]
        }

    override fun isEmpty(): Boolean = false

    override fun toString(): String {
        // The head is put in front of the tail so the printed order matches get().
        val backingList = listOf(head).plus(tail)
        return "NonEmptyList(" + backingList.joinToString() + ")"
    }
}
