package app.functional

/**
 * Exposes a single iterator as an [Iterable].
 */
class IteratorWrapper <T>(
    private val iterator: Iterator<T>
) : Iterable<T> {
    /**
     * Hands out the same iterator every time, so the items can be traversed once; a second loop
     * resumes where the first stopped.
     */
    override fun iterator(): Iterator<T> {
        return iterator
    }
}
