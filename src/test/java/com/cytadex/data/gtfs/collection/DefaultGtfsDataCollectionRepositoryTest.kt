/*
 * Builds the real GTFS repositories over a fresh in-memory Room database and a loopback server,
 * then checks what DefaultGtfsDataCollectionRepository returns for requests keyed by metro id. The
 * revision stored for the metro and the language from the preferences stub decide which rows
 * count. Ids that have no row at that revision are asked of the server, and what it answers is
 * written back, so a later repository finds it locally. Transit types and agencies come from a
 * fixed metro data stub, and the repositories these requests never touch throw if they are called.
 */
package com.cytadex.data.gtfs.collection

import android.util.SparseArray
import android.util.SparseIntArray
import androidx.room.Room
import codec.BinaryCodec
import com.cytadex.app.InjectingApplication
import com.cytadex.core.model.image.PersistentImageRefSet
import com.cytadex.core.model.image.PersistentImageSet
import com.cytadex.core.model.image.RemoteImageRef
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.data.gtfs.TransitType
import com.cytadex.data.gtfs.bicyclestop.BicycleStopRepository
import com.cytadex.data.gtfs.database.GtfsDatabase
import com.cytadex.data.gtfs.metrodata.metroDataOf
import com.cytadex.data.gtfs.metrodata.transitTypeOf
import com.cytadex.data.gtfs.metrodata.MetroDataRepository
import com.cytadex.data.gtfs.metrorevision.DefaultMetroRevisionInfoRepository
import com.cytadex.data.gtfs.searchablelinegroup.SearchableLineGroupRepository
import com.cytadex.data.gtfs.shape.ShapeRepository
import com.cytadex.data.gtfs.shapesegment.ShapeSegmentRepository
import com.cytadex.data.gtfs.transitagency.DefaultTransitAgencyRepository
import com.cytadex.data.gtfs.transitline.DefaultTransitLineGroupRepository
import com.cytadex.data.gtfs.transitline.DefaultTransitLineRepository
import com.cytadex.data.gtfs.transitline.local.DefaultFullTransitLineGroupEntityLocalDataSource
import com.cytadex.data.gtfs.transitline.LineGroupsRepository
import com.cytadex.data.gtfs.transitpattern.DefaultFullTransitPatternRepository
import com.cytadex.data.gtfs.transitpattern.DefaultTransitPatternRepository
import com.cytadex.data.gtfs.transitstop.DefaultFullTransitStopRepository
import com.cytadex.data.gtfs.transitstop.DefaultTransitStopRepository
import com.cytadex.data.gtfs.transittype.DefaultTransitTypeRepository
import com.cytadex.data.gtfs.userpreferences.GtfsUserPreferencesRepository
import com.cytadex.data.gtfs.utils.DefaultGtfsConverterFactory
import app.transit.GtfsStore
import com.cytadex.core.network.LoopbackServer
import com.telmezo.cytadex.protocol.common.MVLatLon
import com.telmezo.cytadex.protocol.common.MVRouteType
import com.telmezo.cytadex.protocol.gtfs.MVLineGroupImageRefSet
import com.telmezo.cytadex.protocol.gtfs.MVLineGroupInnerImageIds
import com.telmezo.cytadex.protocol.gtfs.MVLineGroupSummary
import com.telmezo.cytadex.protocol.gtfs.MVLineGroupSummaryType
import com.telmezo.cytadex.protocol.gtfs.MVLineSummary
import com.telmezo.cytadex.protocol.gtfs.MVTransitStop
import com.telmezo.cytadex.protocol.sync.MVSyncEntitiesListResponse
import com.telmezo.cytadex.protocol.sync.MVSyncEntityResponse
import com.telmezo.cytadex.protocol.sync.MVSyncEntityType
import com.telmezo.cytadex.protocol.sync.MVSyncedEntity
import app.transit.stops.GtfsDatabaseHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import transit.metro.LanlaVex
import transit.metro.TransitAgencyEntity
import transit.metro.TransitLineEntity
import transit.metro.TransitLineGroupEntity
import transit.metro.TransitPatternEntity
import transit.metro.TransitStopAmenities
import transit.metro.TransitStopEntity

/**
 * The collection gathers what a job asks, by ids per metro, through the real repositories over an
 * in-memory GTFS database: the metro's stored revision and language pick the rows.
 */
@RunWith(RobolectricTestRunner::class)
class DefaultGtfsDataCollectionRepositoryTest {

    /**
     * The server is a JUnit rule, so it runs around each test. Any stop or line that is not in the
     * database at the stored revision is asked of it.
     */
    @get:Rule
    val server = LoopbackServer().pointing("cdn", "/")

    /**
     * JUnit makes a new test instance for each test, so each test gets its own empty in-memory
     * database, which is closed in close().
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), GtfsDatabase::class.java)
        .addTypeConverter(BinaryCodec())
        .build()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Transit type "3" is the one type the metro data stub lists. Stops, agencies and server
     * entities of route type Bus all resolve to it, and the assertions compare against this value.
     */
    private val bus = transitTypeOf("3", TransitType.VehicleType.BUS, RemoteImageRef("7", null).buildWithTags(null))

    /**
     * Returns the same data for any metro, revision and language. It lists two agencies: the line
     * group below names "a1", so its agency resolves to "City Bus" and not to "Harbour Bus" with
     * id "1", which shows that agencies are matched by id.
     */
    private val metroData = object : MetroDataRepository {
        override suspend fun getMetroData(metroId: String, metroRevision: String, metroLanguage: String) =
            metroDataOf(metroId, metroRevision, metroLanguage, listOf(bus),
                listOf(TransitAgencyEntity(metroId, metroRevision, metroLanguage, "a1", "3", "City Bus", null),
                    TransitAgencyEntity(metroId, metroRevision, metroLanguage, "1", "3", "Harbour Bus", null)))
    }
    /**
     * Always answers "he", so every lookup reads rows stored in language "he". A stored stop in
     * another language would not be found. Setting a language does nothing.
     */
    private val preferences = object : GtfsUserPreferencesRepository {
        override suspend fun getMetroLanguageKey(metroId: String) = "he"
        override fun getMetroLanguageKeyStream(metroId: String): Flow<String> = flowOf("he")
        override suspend fun setMetroLanguageKey(metroId: String, metroLanguageKey: String?) = Unit
    }
    /**
     * Implements every repository that the requests here do not ask for. One object fills all four
     * of those constructor slots, and any call fails the test.
     */
    private val notAsked = object : BicycleStopRepository, ShapeRepository, ShapeSegmentRepository, SearchableLineGroupRepository {
        override suspend fun getBicycleStops(metroId: String, metroRevision: String, metroLanguage: String, bicycleStopIds: Set<String>) = error("not asked")
        override suspend fun getShapes(metroId: String, metroRevision: String, metroLanguage: String, shapeIds: Set<String>) = error("not asked")
        override suspend fun getShapeSegments(metroId: String, metroRevision: String, metroLanguage: String, shapeSegmentIds: Set<String>) = error("not asked")
        override suspend fun getByIds(metroId: String, metroRevision: String, metroLanguage: String, ids: Set<String>) = error("not asked")
    }

    /**
     * Every stop belongs to metro "5" in language "he", lists line "l1" and names transit type
     * "3". Only the revision, id and name vary.
     */
    private fun stop(revision: String, id: String, name: String) = TransitStopEntity(
        "5", revision, "he", id, name, null, null, PersistentImageSet(SparseArray()), 32_000_000, 34_000_000,
        listOf("l1"), emptyList(), emptyList(), emptyList(), "3", TransitStopAmenities(0),
    )

    @After
    fun close() = database.close()

    /**
     * Each call builds a fresh set of repositories, with empty in-memory state, over the same
     * database and server. The second test relies on this to show that a new reader finds what an
     * earlier one stored.
     */
    private fun collection(): DefaultGtfsDataCollectionRepository {
        val factory = DefaultGtfsConverterFactory(RuntimeEnvironment.getApplication())
        val types = DefaultTransitTypeRepository(RuntimeEnvironment.getApplication() as InjectingApplication<*, *, *>, scope, metroData)
        val stops = DefaultTransitStopRepository(scope, GtfsDatabaseHolder(database), types, factory)
        val patterns = DefaultTransitPatternRepository(scope, GtfsStore(database), factory)
        val agencies = DefaultTransitAgencyRepository(scope, metroData, types)
        val lineGroups = DefaultTransitLineGroupRepository(scope, agencies, DefaultFullTransitLineGroupEntityLocalDataSource(database), factory)
        val lines = DefaultTransitLineRepository(lineGroups)
        return DefaultGtfsDataCollectionRepository(
            DefaultMetroRevisionInfoRepository(database.gtfsRevisionDao()), preferences, notAsked, types,
            agencies, lineGroups, lines, patterns,
            DefaultFullTransitPatternRepository(scope, patterns, stops), stops, DefaultFullTransitStopRepository(scope, stops, lines),
            notAsked, notAsked, notAsked,
        )
    }

    @Test
    fun stopsLinesAndPatternsOfTheStoredRevisionByTheirIds() = runBlocking {
        // An empty entity list means the server knows nothing, so an id missing locally comes back
        // absent instead of failing the call.
        server.answer(MVSyncEntitiesListResponse())
        // Revision "88" is what the collection reads for metro "5"; rows of any other revision are
        // ignored.
        database.gtfsRevisionDao().updateMetroRevision("5", "88")
        // Stop "33" exists only at revision "87", which is not the stored revision.
        database.transitStopDao().upsertStops(listOf(stop("88", "s1", "Centrum"), stop("88", "s2", "Depot"), stop("87", "33", "Old")))
        // One group "g1" under agency "a1" with line number "12", holding lines "l1" and "l2",
        // which run in opposite directions.
        database.fullTransitLineGroupEntityLocalDataSource().insertTransitLineGroupsWithLines(
            listOf(TransitLineGroupEntity("5", "88", "he", "g1", "a1", 1, "12", "Centrum", null, 0xFF0000, null, PersistentImageRefSet(SparseArray()), SparseIntArray())),
            listOf(
                TransitLineEntity("5", "88", "he", "l1", "g1", 0, "Depot", "Centrum", null, null),
                TransitLineEntity("5", "88", "he", "l2", "g1", 1, "Centrum", "Depot", null, null),
            ),
        )
        // Pattern "p1" visits s2, then s1, then s2 again, so the full pattern must keep both the
        // order and the repeat.
        database.transitPatternDao().insertPatterns(listOf(TransitPatternEntity("5", "88", "he", "p1", listOf("s2", "s1", "s2"), listOf("Depot", "Centrum", "Depot"))))

        val collection = collection()

        // Every id set is keyed by metro id "5". The request names stops, full patterns, transit
        // types and lines, and nothing else.
        val maps = collection.getGtfsDataCollection(
            GtfsDataCollectionRequest(
                transitStopIds = mapOf("5" to setOf("s1", "33")),
                fullTransitPatternIds = mapOf("5" to setOf("p1")),
                transitTypeIds = mapOf("5" to setOf("3")),
                transitLineIds = mapOf("5" to setOf("l1", "l2")),
            )
        )

        // Stop 33 is stored for another revision only and the server has none, so it is not found.
        assertEquals(setOf(MetroEntityId("5", "s1")), maps.transitStops.keys)
        // The stop keeps the stored revision and the preferred language, and its transit type id
        // "3" is resolved to the bus type from the metro data.
        val s1 = maps.transitStops.getValue(MetroEntityId("5", "s1"))
        assertEquals(listOf("88", "he", "Centrum", bus), listOf(s1.metroRevision, s1.metroLanguage, s1.name, s1.mainTransitType))
        // The pattern's stops are resolved in visiting order, repeat included, even though s2 was
        // never in transitStopIds. The transitStops map above holds only s1, so stops resolved for
        // a pattern are not added to it.
        assertEquals(listOf("s2", "s1", "s2"), maps.fullTransitPatterns.getValue(MetroEntityId("5", "p1")).stops.map { it.id })
        // Asking for type "3" of metro "5" yields exactly the bus type from the stub.
        assertEquals(mapOf(MetroEntityId("5", "3") to bus), maps.transitTypes)
        // Both lines of the one group, each once, with the group and its agency resolved.
        assertEquals(listOf(MetroEntityId("5", "l1"), MetroEntityId("5", "l2")), maps.transitLines.keys.sortedBy { it.id })
        // Line l2 was stored with "Centrum" then "Depot"; the expected destination "Depot" is the
        // second of these.
        val l2 = maps.transitLines.getValue(MetroEntityId("5", "l2"))
        // The line number comes from group g1, and the agency name from agency "a1" in the metro
        // data.
        assertEquals(listOf("Depot", "12", "City Bus"), listOf(l2.destination, l2.lineGroup.lineNumber, l2.lineGroup.agency.name))
        // Both lines share one group instance, so the group is built once per group id and not
        // once per line.
        assertSame(maps.transitLines.getValue(MetroEntityId("5", "l1")).lineGroup, l2.lineGroup)
        // No shapes were asked for, so the map is empty and the throwing stub is never reached.
        assertEquals(emptyMap<MetroEntityId, Any>(), maps.shapes)
    }

    @Test
    fun entitiesMissingFromTheDatabaseAreFetchedFromTheServerAndStored() = runBlocking {
        // The revision is stored but no entity rows are, so both the stop and the line must come
        // from the server.
        database.gtfsRevisionDao().updateMetroRevision("5", "88")
        val stop = MVTransitStop(41, "Harbour", MVLatLon(32_100_000, 34_800_000), MVRouteType.Bus).setLineIds(listOf(71))
        // Group 61 has line number "7" and two lines: 71 ending at "Depot" and 72 ending at
        // "Harbour".
        val group = MVLineGroupSummary(61, 1, MVLineGroupSummaryType.REGULAR, "7", MVLineGroupImageRefSet(), MVLineGroupInnerImageIds(emptyList()),
            listOf(MVLineSummary(71, "Depot"), MVLineSummary(72, "Harbour")))
        // Two answers, one for each server request this test makes: first the stop, then the line.
        server.answer(
            LoopbackServer.serialize(MVSyncEntitiesListResponse().setResponses(listOf(MVSyncEntityResponse(MVSyncEntityType.StopGeographicObjects, MVSyncedEntity.transitStop(stop))))),
            LoopbackServer.serialize(MVSyncEntitiesListResponse().setResponses(listOf(MVSyncEntityResponse(MVSyncEntityType.LineSummaries, MVSyncedEntity.lineGroupSummary(group))))),
        )

        // A fresh collection finds nothing for stop "41" at revision "88" and asks the server.
        val stops = collection().getGtfsDataCollection(GtfsDataCollectionRequest(transitStopIds = mapOf("5" to setOf("41")))).transitStops
        // The stop is asked of the server by its type, id, metro, revision and language.
        val query = server.query().split("&").toSet()
        // The query is split into key=value pairs, so the check does not depend on the order of
        // the parameters.
        assertTrue(query.containsAll(listOf("metro_area_id=5", "metro_revision=88", "entity_type=6", "entity_id=41", "gtfs_lang=he")))
        // The stop's Bus route type resolves to the stub's bus transit type "3".
        assertEquals(listOf("Harbour", bus), stops.getValue(MetroEntityId("5", "41")).let { listOf(it.name, it.mainTransitType) })
        // The fetched stop was stored at the metro's revision and language, with its numeric line
        // id kept as the string "71".
        assertEquals(listOf("71"), database.transitStopDao().getStops("5", "88", "he", setOf("41")).single().lineIds)

        // Only line "71" is asked for, which brings a second request of another entity type.
        val lines = collection().getGtfsDataCollection(GtfsDataCollectionRequest(transitLineIds = mapOf("5" to setOf("71")))).transitLines
        assertTrue(server.query().split("&").containsAll(listOf("entity_type=1", "entity_id=71")))
        assertEquals(listOf("7", "Depot"), lines.getValue(MetroEntityId("5", "71")).let { listOf(it.lineGroup.lineNumber, it.destination) })
        // The group is stored with both its lines, so a new reader finds line 72 without asking again.
        val again = collection().getGtfsDataCollection(GtfsDataCollectionRequest(transitLineIds = mapOf("5" to setOf("72")))).transitLines
        assertEquals("Harbour", again.getValue(MetroEntityId("5", "72")).destination)
        // Two requests in all, one for the stop and one for the line, so the third collection was
        // answered from the database.
        assertEquals(2, server.requestCount())
    }
}
