/*
 * Connects GTFS sync and storage to the app. Synced entities are decoded into app items and
 * grouped by item type in a caller-supplied map. insert later hands such a map to a database job,
 * which loads each group through its entity type's learner against the metro component for the
 * given id and revision. A revision-mismatch failure is handled by storing the newer revision,
 * invalidating the cached metro context and restarting the app. The suspend methods do their work
 * on the injected dispatcher.
 */
package com.cytadex.bridge

import android.content.Context
import androidx.collection.MutableScatterMap
import com.cytadex.CytadexApplication
import com.cytadex.app.AppContextWrapper
import com.cytadex.app.actions.HasServerId
import com.cytadex.app.InjectingApplication
import com.cytadex.commons.utils.ApplicationBugException
import com.cytadex.data.gtfs.utils.GtfsBridge
import com.cytadex.database.DatabaseJobQueue
import com.cytadex.database.sqlite.SQLiteDatabase
import com.cytadex.metroentities.MetroEntityType
import com.cytadex.network.model.ServerId
import com.cytadex.core.model.network.MetroRevisionMismatchException
import com.telmezo.cytadex.protocol.sync.MVSyncEntityType
import com.telmezo.cytadex.protocol.sync.MVSyncedEntity
import crash.CrashReporter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import migration.MetroMigrationHelper
import app.request.AppDeepLinkConverter

/**
 * An application implementation of [GtfsBridge].
 */
internal class GtfsBridgeImpl(
    private val context: InjectingApplication<*, *, *>,
    private val dispatcher: CoroutineDispatcher
) : GtfsBridge {

    override fun syncEntity(
        mvEntityType: MVSyncEntityType,
        mvEntity: MVSyncedEntity,
        dest: MutableScatterMap<Any, MutableCollection<Any>>
    ) {
        val syncItemType = AppDeepLinkConverter.decodeSyncItemType(mvEntityType)
        val syncItem = AppDeepLinkConverter.decodeSyncItem(syncItemType, mvEntity)
        // Locking on dest lets several sync calls fill the same map concurrently; the first item
        // of a type creates that type's list.
        synchronized(dest) { dest.getOrPut(syncItemType) { ArrayList() }.add(syncItem) }
    }

    override suspend fun retryOnMetroRevisionMismatch(t: Throwable): Boolean = withContext(dispatcher) {
        // Any other throwable returns false at once, so only a revision mismatch is reported as
        // handled.
        val e = t as? MetroRevisionMismatchException ?: return@withContext false
        Logger.info(
            "GtfsBridgeImpl",
            "retryOnMetroRevisionMismatch: metroId=${e.metroId}, latestRevision=${e.latestRevision}"
        )
        try {
            // The stored revision is updated and the metro context loaded at the older one dropped
            // before the restart, so the restarted app loads the latest revision.
            MetroMigrationHelper.updateRevision(context, e.metroId, e.latestRevision)
            context.appDataManager.invalidatePart("METRO_CONTEXT")
            // Restart the app on the main thread
            withContext(Dispatchers.Main) {
                CytadexApplication.getInstance().restartApp(null, null, null)
            }
            Logger.info(
                "GtfsBridgeImpl",
                "retryOnMetroRevisionMismatch: success, metroId=${e.metroId}, latestRevision=${e.latestRevision}"
            )
        } catch (error: Exception) {
            Logger.error(
                "GtfsBridgeImpl",
                "retryOnMetroRevisionMismatch: failure, metroId=${e.metroId}, latestRevision=${e.latestRevision}"
            )
            // A failure while updating or restarting is recorded on the crash reporter with the
            // metro id and revision rather than rethrown.
            val crashReporter = CrashReporter.getInstance()
            crashReporter.log("metro id: ${e.metroId}")
            crashReporter.log("metro revision: ${e.latestRevision}")
            crashReporter.recordException(
                ApplicationBugException("Metro revision mismatch loading dialog failure", error)
            )
        }
        // True is returned even when the catch ran, because the mismatch itself was recognized.
        true
    }

    override suspend fun insert(
        metroId: String,
        metroRevision: String,
        map: MutableScatterMap<Any, out Collection<Any>>
    ) {
        withContext(dispatcher) {
            object : DatabaseJobQueue.Job(context) {
                override fun work(appContext: Context, db: SQLiteDatabase) {
                    val contextWrapper = AppContextWrapper.fromContext(appContext, CytadexApplication::class.java)
                    // toInt and toLong throw NumberFormatException inside the job if the id or
                    // revision text is not numeric.
                    val serverId = ServerId(metroId.toInt())
                    val revision = metroRevision.toLong()
                    val metroDal = contextWrapper.getComponent(serverId, revision)
                    // Each key is cast to MetroEntityType, and a key of any other type throws
                    // ClassCastException; the values are passed unchecked to that type's learner.
                    map.forEach { key, value ->
                        val type = key as MetroEntityType
                        @Suppress("UNCHECKED_CAST")
                        val list = value as Collection<HasServerId>
                        type.learner.load(appContext, metroDal, list)
                    }
                }
            }.run()
        }
    }
}
