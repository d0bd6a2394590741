/*
 * Reads or generates two per-installation identifiers kept in a local data source, and can clear
 * one of them. Every method switches to the injected scope's coroutine context and goes through
 * one shared Mutex, passed to getOrCreate for reads and locked directly for the delete.
 */
package com.cytadex.data.core.installation

import com.cytadex.core.common.util.getOrCreate
import com.cytadex.data.core.installation.local.InstallationDataLocalDataSource
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class DefaultInstallationDataRepository(
    private val scope: CoroutineScope,
    private val installationDataLocalDataSource: InstallationDataLocalDataSource
) : InstallationDataRepository {

    /**
     * One lock shared by both identifiers and the delete.
     */
    private val mutex = Mutex()

    /**
     * The generated value is the standard 36-character UUID text with dashes, persisted through
     * setInstallationId.
     */
    override suspend fun getInstallationId(): String = withContext(scope.coroutineContext) {
        mutex.getOrCreate(
            get = { installationDataLocalDataSource.getInstallationId() },
            onMissing = { UUID.randomUUID().toString() },
            onCreated = { installationDataLocalDataSource.setInstallationId(it) }
        )
    }

    /**
     * A generated value is the same kind of UUID with its four dashes stripped, leaving 32
     * lowercase hex characters.
     */
    override suspend fun getBrazeUniqueId(): String = withContext(scope.coroutineContext) {
        mutex.getOrCreate(
            get = { installationDataLocalDataSource.getBrazeUniqueId() },
            // A random UUID without dashes, in lower case
            onMissing = { UUID.randomUUID().toString().replace("-", "").lowercase(Locale.ENGLISH) },
            onCreated = { installationDataLocalDataSource.setBrazeUniqueId(it) }
        )
    }

    /**
     * Stores null under the lock instead of writing a new identifier.
     */
    override suspend fun deleteBrazeUniqueId() = withContext(scope.coroutineContext) {
        mutex.withLock {
            installationDataLocalDataSource.setBrazeUniqueId(null)
        }
    }
}
