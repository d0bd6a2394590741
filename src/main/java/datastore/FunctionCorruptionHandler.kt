package datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.d_2
import java.io.IOException

/**
 * Corruption handler that replaces the corrupted data with the result of [produceNewData].
 */
internal class FunctionCorruptionHandler<T>(
    private val produceNewData: (CorruptionException) -> T,
) : d_2<T> {

    /**
     * Any exception thrown by produceNewData propagates to the caller unchanged.
     */
    @Throws(IOException::class)
    override fun a(ex: CorruptionException) = produceNewData(ex)
}
