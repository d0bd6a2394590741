package com.cytadex.data.dordenex.twitter.local

import app.datastore2.DataStoreProvider2
import java.io.File
import logging.Logger

/**
 * A cleanup of one store of per-revision alert data (service alerts 1, Twitter feeds 0), whose
 * stores are named "metroId_metroRevision": of each listed metro, the revisions to keep.
 */
class DordeNexCleanupEvent(val kind: Int, val metroRevisions: Map<*, *>) {

    /** True for a stored name of a listed metro whose revision is not kept. */
    fun isStale(name: String): Boolean {
        val metroId = name.substringBefore('_', "")
        val revisions = metroRevisions[metroId] as? Set<*> ?: return false
        return name.substringAfter('_') !in revisions
    }
}

/** Deletes the stores the cleanup event finds stale, as the GTFS cleaner deletes old revisions. */
fun DataStoreProvider2<*>.update(event: DordeNexCleanupEvent) {
    val stale = mutableListOf<File>()
    listFileNames { name, parent -> event.isStale(name).also { if (it) stale += File(parent, name) } }
    stale.forEach { file ->
        Logger.debug("DordeNexCleanupEvent", "kind=${event.kind}: deleting ${file.name}")
        file.delete()
    }
}
