/*
 * Wraps one iterator as an Iterable; each iterator() call returns it.
 */
package app.functional

class IteratorAdapter <T>(
    private val iterator: Iterator<T>
) : Iterable<T> {
    override fun iterator(): Iterator<T> {
        return iterator
    }
}
