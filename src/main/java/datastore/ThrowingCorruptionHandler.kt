package datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.d_2

/**
 * Corruption handler that rethrows the corruption exception.
 */
internal class ThrowingCorruptionHandler<T> : d_2<T> {
    /**
     * Leaves the data untouched; the caller receives the same CorruptionException.
     */
    @Throws(CorruptionException::class)
    override fun a(ex: CorruptionException) = throw ex
}
