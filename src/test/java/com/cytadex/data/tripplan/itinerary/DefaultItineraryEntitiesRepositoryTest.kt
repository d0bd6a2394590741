/*
 * Persists one itinerary entity and reads it back through a second repository that shares only the
 * folder with the first. Each repository is built over its own DataStore in the same folder and is
 * tied to its own coroutine scope. The writer stages an entity with a walk leg and a wait leg
 * under "request-1" and persists that id. Its scope is then cancelled and joined before the reader
 * is built on the same folder and looks the entity up by that id. The walk leg is compared whole
 * and the wait leg by three ids.
 */
package com.cytadex.data.tripplan.itinerary

import app.datastore2.DataStoreFactory
import app.tripplan.leg.CoordinatesLegLocationEntity
import app.tripplan.leg.LegRoute
import app.tripplan.leg.StopLegLocationEntity
import app.tripplan.leg.WaitToTransitLineLegEntity
import app.tripplan.leg.WalkLegEntity
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.commons.geo.Polylon
import com.cytadex.core.common.storage.datastore.serializer.ObjectDataStoreSerializer
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.core.model.time.TimeInterval
import com.cytadex.data.arrivals.model.Schedule
import com.cytadex.data.tripplan.itinerary.local.DefaultItineraryEntitiesLocalDataSource
import com.cytadex.data.tripplan.model.ItineraryMetadata
import entities.ItineraryEntity
import entities.ItineraryEntitySnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking
import leg.DeparturesInfo
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

/**
 * A trip plan's itinerary entities, staged under the decoder's request id and persisted, are read
 * back from their file by a later repository (as after a restart), legs and all.
 */
class DefaultItineraryEntitiesRepositoryTest {

    /**
     * Each test gets a fresh directory that the rule deletes afterwards, so no file left by an
     * earlier run can be read back.
     */
    @get:Rule val folder = TemporaryFolder()

    /**
     * Builds the whole chain (repository over local data source over DataStore) on the given
     * folder and scope. Two calls share nothing but the files in the folder, so the reader's
     * result can only come from what the writer stored there. The same coder is passed in both
     * serializer positions.
     */
    private fun repository(scope: CoroutineScope, dir: File) = DefaultItineraryEntitiesRepository(
        DefaultItineraryEntitiesLocalDataSource(
            DataStoreFactory.create(
                ObjectDataStoreSerializer(ItineraryEntitySnapshot.CODER, ItineraryEntitySnapshot.CODER),
                scope = scope,
                produceDirectory = { dir },
            )
        )
    )

    @Test
    fun persistedEntitiesAreReadBackFromTheirFile() = runBlocking {
        val dir = folder.newFolder("itineraries")
        val stop = MetroEntityId("5", "100")
        // A one-minute walk from 1,000 to 61,000 ms, from a coordinate named "Home" to the stop
        // that the wait leg then waits at.
        val walk = WalkLegEntity(
            LegRoute(
                TimeInterval(1_000L, 61_000L),
                CoordinatesLegLocationEntity("Home", LatLonE6(1, 2), null, null, null),
                StopLegLocationEntity(stop, null),
                Polylon(listOf(LatLonE6(1, 2), LatLonE6(3, 4)), false),
            ),
            emptyList(),
            12,
        )
        // Starts at 61,000 ms, where the walk ends, and waits at the same stop id that the walk
        // arrives at.
        val wait = WaitToTransitLineLegEntity(
            TimeInterval(61_000L, 120_000L), MetroEntityId("5", "7"), stop, MetroEntityId("5", "101"),
            DeparturesInfo(Schedule(emptyList()), null), null, false,
        )
        val metadata = ItineraryMetadata("section-1", ItineraryMetadata.GroupType.NONE, null, null, false, false, true, null, null, null, true)

        // A scope of its own, so the writer's coroutines can be ended and awaited before anything
        // else opens the folder.
        val writerScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val writer = repository(writerScope, dir)
        writer.addItineraryEntity(ItineraryEntity("request-1", "a", metadata, listOf(walk, wait)), false)
        // Persists under the same request id that the entity was staged with, which is also the id
        // the reader asks for.
        writer.persistItineraryEntities("request-1")
        // The writer's DataStore work is finished before the reader's store is created over the
        // same directory.
        writerScope.coroutineContext[Job]!!.cancelAndJoin()

        val readerScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // `!!` fails the test if nothing is stored for the id, and `single()` fails it unless
        // exactly one entity comes back.
        val entity = repository(readerScope, dir).getItineraryEntities("request-1")!!.entities.single()
        readerScope.coroutineContext[Job]!!.cancelAndJoin()

        assertEquals("a", entity.id)
        // The entity's version is read back as the first argument of its metadata.
        assertEquals("section-1", entity.version)
        assertEquals(walk, entity.legs[0])
        val readWait = entity.legs[1] as WaitToTransitLineLegEntity
        // Only the line, wait-stop and drop-off-stop ids of the read wait leg are compared, not
        // the leg as a whole.
        assertEquals(listOf(wait.waitToLine, wait.waitAtStop, wait.dropOffStop), listOf(readWait.waitToLine, readWait.waitAtStop, readWait.dropOffStop))
    }
}
