/*
 * Keeps one DataStore per dimension string, each stored in a file named after the dimension inside
 * one shared directory. Both public methods lock the stores map, so listing files and creating
 * stores never interleave.
 */
package app.datastore2

import androidx.collection.ArrayMap
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import com.cytadex.core.common.storage.datastore.serializer.ObjectDataStoreSerializer
import kotlinx.coroutines.CoroutineScope
import java.io.File

class DataStoreImpl2<T>(
    val produceDirectory: () -> File,
    val serializer: ObjectDataStoreSerializer<T>,
    val corruptionHandler: ReplaceFileCorruptionHandler<T?>?,
    val migrationsFactory: (dimension: String) -> List<DataMigration<T?>>,
    val scope: CoroutineScope,
) : DataStoreProvider2<T> {

    /**
     * The directory producer runs once, on first use, and every store file and listing reuses that
     * directory.
     */
    val file = lazy { produceDirectory() }
    val stores = ArrayMap<String, DataStore<T?>>()

    // Looked up and created under one lock, so each dimension gets exactly one store.
    override fun getStore(dimension: String): DataStore<T?> = synchronized(stores) {
        // Each new store gets migrations built for its own dimension. Its file path is computed
        // only when the store first asks for it.
        stores.get(dimension) ?: DataStoreFactory.create(
            serializer,
            corruptionHandler,
            migrationsFactory(dimension),
            scope
        ) { File(file.value, dimension) }.also { store -> stores.put(dimension, store) }
    }

    override fun listFileNames(predicate: (filename: String, parent: File) -> Boolean): Set<String> {
        return synchronized(stores) {
            // A missing or unreadable directory makes listFiles return null, giving an empty set.
            // Subdirectories are dropped even if the predicate accepts them.
            file.value.listFiles(PredicateFilenameFilter(predicate))
                ?.asSequence()
                ?.filter { it.isFile }
                ?.map(File::getName)
                ?.toSet() ?: emptySet()
        }
    }

    companion object {
        val activeFiles = mutableSetOf<Any>()
        val lock = Any()
    }
}
