/*
 * Wraps a recovery function in a ReplaceFileCorruptionHandler, so corrupt DataStore files get
 * replaced with the data that function produces.
 */
package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler

object DataStoreFactory {

    @JvmStatic
    fun <T> create(produceNewData: (CorruptionException) -> T): ReplaceFileCorruptionHandler<T> {
        return ReplaceFileCorruptionHandler(
            produceNewData = { produceNewData(it) }
        )
    }
}
