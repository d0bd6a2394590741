package app.util.sequences

import kotlin.reflect.jvm.internal.impl.descriptors.a_2
import reflection.Descriptor

/**
 * A sequence that returns elements of the underlying [sequence] as long as they are [a_2] instances,
 * stopping at the first element that is not.
 */
internal class FilterSequence<T>(
    private val sequence: Sequence<T>
) : Sequence<T> {

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = sequence.iterator()

        // -1 for unknown, 0 for done, 1 for continue
        var state = -1
        var nextItem: T? = null

        private fun calcNext() {
            if (iterator.hasNext()) {
                val item = iterator.next()
                // Every element must be a Descriptor; the cast throws for any other type.
                val descriptor = item as Descriptor
                if (descriptor is a_2) {
                    nextItem = item
                    state = 1
                    return
                }

            }
            // Reached when the source is exhausted or on the first non-a_2 item; state 0 then
            // stays, ending iteration for good.
            state = 0
        }

        override fun hasNext(): Boolean {
            if (state == -1)
                calcNext()
            return state == 1
        }

        override fun next(): T {
            if (state == -1)
                calcNext()
            if (state == 0)
                throw NoSuchElementException()
            // Resetting state to -1 makes the next call fetch a fresh item.
            val result = nextItem
            nextItem = null
            state = -1
            @Suppress("UNCHECKED_CAST")
            return result as T
        }
    }

}
