package app.datastore2

import androidx.datastore.core.f_2
import com.cytadex.core.common.storage.datastore.serializer.ObjectDataStoreSerializer
import datastore.FunctionCorruptionHandler
import kotlinx.coroutines.CoroutineScope
import java.io.File

object DataStoreFactory {

    /**
     * migrationsFactory runs for a dimension when that dimension's store is first created, and by
     * default it adds no migrations. produceDirectory is not called until the directory is first
     * needed.
     */
    fun <T> create(
        serializer: ObjectDataStoreSerializer<T>,
        corruptionHandler: FunctionCorruptionHandler<T>? = null,
        migrationsFactory: (dimension: String) -> List<f_2<T>> = { _ -> emptyList() },
        scope: CoroutineScope,
        produceDirectory: () -> File,
    ): DataStoreImpl2<T> {
        return DataStoreImpl2(produceDirectory, serializer, corruptionHandler, migrationsFactory, scope)
    }
}
