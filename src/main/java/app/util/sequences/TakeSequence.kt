/*
 * Limits a sequence to its first count elements. Its drop and take overrides build new sequences
 * from the underlying one instead of wrapping this sequence again.
 */
package app.util.sequences

/**
 * A sequence that returns at most `count` initial elements of the underlying [sequence].
 */
internal class TakeSequence<T>(
    private val sequence: Sequence<T>,
    private val count: Int
) : Sequence<T>, ContextMenuHost<T> {

    init {
        // A count of 0 is allowed and yields nothing; a negative count throws
        // IllegalArgumentException.
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    override fun drop(n: Int): Sequence<T> {
        // Otherwise this passes the original sequence with n and count to DropSequence.
        return if (n >= count) emptySequence() else DropSequence(
            sequence,
            n,
            count
        )
    }

    override fun take(n: Int): Sequence<T> {
        // Narrowing rebuilds on the source, e.g. take(5) then take(3) gives TakeSequence(sequence,
        // 3).
        return if (n >= count) this else TakeSequence(sequence, n)
    }

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private var left = count
        private val iterator = sequence.iterator()
        override fun hasNext(): Boolean {
            // left is checked first, so the source iterator is not queried once the limit is
            // reached.
            return left > 0 && iterator.hasNext()
        }

        override fun next(): T {
            // Throws at the limit even when the source still has elements.
            if (left == 0)
                throw NoSuchElementException()
            left--
            return iterator.next()
        }
    }
}
