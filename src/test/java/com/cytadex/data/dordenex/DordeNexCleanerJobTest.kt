package com.cytadex.data.dordenex

import com.cytadex.app.AppComponent
import component.GeneratedComponentOwner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The job manager's alert cleaner, run as its worker runs it: of each metro in the GTFS database it
 * keeps the alerts and Twitter feeds stored for the current and the previous revision, and leaves
 * other metros' alone.
 */
@RunWith(RobolectricTestRunner::class)
class DordeNexCleanerJobTest {

    @Test
    fun deletesTheStoredAlertsOfOlderRevisions() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as GeneratedComponentOwner).generatedComponent() as AppComponent
        val revisions = component.gtfsDatabaseProvider.get().gtfsRevisionDao()
        listOf("4", "5", "6").forEach { revisions.updateMetroRevision("1", it) }
        val files = component.storageFilesProvider.get()
        val dirs = listOf("metro_service_alerts", "metro_twitter_feeds").map { files.dirFor(it).apply { mkdirs() } }
        dirs.forEach { dir -> listOf("1_4", "1_5", "1_6", "2_1").forEach { dir.resolve(it).writeText("x") } }

        val job = component.jobManagerProvider.get().jobsById.getValue("com.cytadex.data.dordenex.cleaner")
        job.execute(app)

        dirs.forEach { dir -> assertEquals(setOf("1_5", "1_6", "2_1"), dir.list()!!.toSet()) }
    }
}
