/*
 * Gives keyed access to per-dimension stores and lists matching file names beside them.
 */
package app.datastore2

import androidx.datastore.core.DataStore
import java.io.File

interface DataStoreProvider2<T> {
    fun getStore(dimension: String): DataStore<T?>

    fun listFileNames(predicate: (filename: String, parent: File) -> Boolean): Set<String>
}
