/*
 * Lazily maps each element together with its zero-based position.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util.sequences

class TransformIndexedSequence<T, R>(
    private val sequence: Sequence<T>,
    private val transformer: (Int, T) -> R
) : Sequence<R> {

    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val iterator = sequence.iterator()
        var index = 0
        override fun hasNext() = iterator.hasNext()
        override fun next(): R {
            // The transformer gets the index from before the increment. Once it has wrapped past
            // Int.MAX_VALUE and gone negative, throwIndexOverflow throws.
            return transformer(index++.also { index -> if (index < 0) throwIndexOverflow() }, iterator.next())
        }
    }

}
