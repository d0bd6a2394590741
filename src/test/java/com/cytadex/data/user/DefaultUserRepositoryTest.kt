/*
 * Builds a user repository over a DataStore whose default value is a stored user. It checks that
 * the repository's user flow follows writes made straight to the local data source, and that the
 * repository's setters write through to the store. The setters' changes are applied on top of the
 * last direct write.
 */
package com.cytadex.data.user

import androidx.datastore.core.DataStoreFactory
import com.cytadex.core.common.storage.datastore.serializer.DefaultObjectDataStoreSerializer
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.user.local.DefaultUserLocalDataSource
import com.cytadex.data.user.local.UserEntity
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefaultUserRepositoryTest {

    @Test
    fun storedChangesReachTheUserFlowAndSettersUpdateTheStoredEntity() = runBlocking {
        // Cancelled at the end so the DataStore's coroutines stop with the test.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val stored = UserEntity("u1", "token", 3, "metro1", "1.0", "metro1", UtcTime(1000))
        // With no file yet, the store's first read is the default value `stored`.
        val dataStore = DataStoreFactory.create(
            serializer = DefaultObjectDataStoreSerializer(UserEntity.SERIALIZER, UserEntity.SERIALIZER, stored),
            scope = scope,
            produceFile = { File(Files.createTempDirectory("user").toFile(), "user") },
        )
        val localDataSource = DefaultUserLocalDataSource(dataStore)
        val repository = userRepository(scope, localDataSource)

        withTimeout(10_000) {
            assertEquals(stored, repository.user.first())

            val changed = stored.copy(metroId = "metro2")
            localDataSource.setUser(changed)
            // The flow can still hold the old user for a moment after the write, so this waits for
            // the changed one.
            assertEquals(changed, repository.user.first { it == changed })

            // Both setters keep the "metro2" from the earlier direct write.
            repository.setUserPercentageBucket(42)
            repository.setUserToken("token2")
            val expected = changed.copy(userPercentageBucket = 42, userToken = "token2")
            // Read straight from the store, to show the setters wrote through to it.
            assertEquals(expected, dataStore.data.first())
            assertEquals(expected, repository.user.first { it == expected })
        }
        scope.cancel()
    }
}
