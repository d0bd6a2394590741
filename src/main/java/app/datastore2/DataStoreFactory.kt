/*
 * Builds a DataStoreImpl2 from the given serializer, optional corruption handler, per-dimension
 * migrations factory, scope and directory producer.
 */
package app.datastore2

import androidx.datastore.core.DataMigration
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import com.cytadex.core.common.storage.datastore.serializer.ObjectDataStoreSerializer
import kotlinx.coroutines.CoroutineScope
import java.io.File

object DataStoreFactory {

    fun <T> create(
        serializer: ObjectDataStoreSerializer<T>,
        corruptionHandler: ReplaceFileCorruptionHandler<T?>? = null,
        migrationsFactory: (dimension: String) -> List<DataMigration<T?>> = { _ -> emptyList() },
        scope: CoroutineScope,
        produceDirectory: () -> File,
    ): DataStoreImpl2<T> {
        return DataStoreImpl2(produceDirectory, serializer, corruptionHandler, migrationsFactory, scope)
    }
}
