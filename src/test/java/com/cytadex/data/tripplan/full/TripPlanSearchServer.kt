/*
 * Builds a loopback trip-planner server with a fixed binary answer, plus a
 * DefaultFullTripPlansRepository wired to it. The stores use temporary files, and everything else
 * is a stub. The answer is encoded once at construction: a sections struct, an itinerary struct
 * and an itinerary update, written back to back. The itinerary stores, collector and converter are
 * public, so tests can read stored itineraries through DefaultItinerariesRepository with the same
 * objects. saved gathers each history entry the repository writes, and the server runs from
 * construction until stop.
 */
package com.cytadex.data.tripplan.full

import app.datastore2.DataStoreFactory
import app.itinerary.raw.RawItineraryEntities
import com.cytadex.braze.contentcards.FlowTransform
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.commons.geo.Polylon
import com.cytadex.core.common.storage.datastore.serializer.ObjectDataStoreSerializer
import com.cytadex.core.network.LoopbackServer
import com.cytadex.core.network.loopbackClient
import com.cytadex.data.geo.GeocodingRepository
import com.cytadex.data.gtfs.collection.GtfsDataCollectionRepository
import com.cytadex.data.gtfs.collection.GtfsDataCollectionRequest
import com.cytadex.data.gtfs.collection.GtfsDataMaps
import com.cytadex.data.taxiconfig.TaxiConfigRepository
import com.cytadex.data.tripplan.history.HistoryTripPlan
import com.cytadex.data.tripplan.history.HistoryTripPlansRepository
import com.cytadex.data.tripplan.itinerary.DefaultItineraryEntitiesRepository
import com.cytadex.data.tripplan.itinerary.ItineraryEntityFactory
import com.cytadex.data.tripplan.itinerary.local.DefaultItineraryEntitiesLocalDataSource
import com.cytadex.data.tripplan.itinerary.utils.ItineraryConverter
import com.cytadex.data.tripplan.itinerary.utils.ItineraryDataCollector
import com.cytadex.data.tripplan.itinerary.utils.ItineraryEntitiesDecoder
import com.cytadex.data.tripplan.itinerary.utils.ItineraryEntityReverseGeocoder
import com.cytadex.data.tripplan.raw.DefaultRawItineraryEntitiesRepository
import com.cytadex.data.tripplan.raw.local.DefaultRawItineraryEntitiesLocalDataSource
import com.telmezo.cytadex.protocol.common.MVErrorMessage
import com.telmezo.cytadex.protocol.common.MVLatLon
import com.telmezo.cytadex.protocol.common.MVLocationDescriptor
import com.telmezo.cytadex.protocol.common.MVLocationType
import com.telmezo.cytadex.protocol.tripplanner.MVGroupType
import com.telmezo.cytadex.protocol.tripplanner.MVJourney
import com.telmezo.cytadex.protocol.tripplanner.MVSectionType
import com.telmezo.cytadex.protocol.tripplanner.MVTime
import com.telmezo.cytadex.protocol.common.MVCurrencyAmount
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanItinerary
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanItineraryUpdate
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanLeg
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanSection
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanSectionedResponse
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanSections
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanShape
import com.telmezo.cytadex.protocol.tripplanner.MVWalkLeg
import entities.ItineraryEntitySnapshot
import java.io.ByteArrayOutputStream
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import org.apache.thrift.TSerializer
import org.apache.thrift.protocol.TBinaryProtocol
import org.robolectric.RuntimeEnvironment

/**
 * A trip-planner search server on the loopback address for tests: it answers every search with
 * the sections (one, "7", suggested routes), one walk itinerary from Home to Work and a later
 * price for it (5.50), and keeps
 * the last request's body. [repository] searches through it (or through the server on [port] when
 * one is given), storing itineraries in temporary files, with the metros' taxi providers of [taxis]
 * (none unless given).
 */
internal class TripPlanSearchServer(
    private val scope: CoroutineScope,
    private val port: Int? = null,
    private val taxis: TaxiConfigRepository = object : TaxiConfigRepository {
        /**
         * By default no metro has taxi providers.
         */
        override suspend fun loadConfig(metroId: String) = null
    },
) {

    // These are E6 coordinates, degrees times a million; the stored walk runs between these two
    // points.
    val home = LatLonE6(32_000_000, 34_000_000)
    val work = LatLonE6(32_010_000, 34_010_000)

    // The history stub fills this list, in save order.
    val saved = mutableListOf<HistoryTripPlan>()

    // The E6 integers go into the location struct unchanged, with the caption the tests read back.
    private fun place(point: LatLonE6, caption: String) = MVLocationDescriptor(MVLatLon(point.latitudeE6, point.longitudeE6), MVLocationType.LatLon).apply { this.caption = caption }

    private val answer: ByteArray = ByteArrayOutputStream().also { out ->
        val serializer = TSerializer(TBinaryProtocol.Factory())
        // Section id 7 becomes the key 7 in the plan's results.
        val sections = MVTripPlanSections(listOf(MVTripPlanSection(7, "Suggested routes").apply { sectionType = MVSectionType.SUGGESTED_ROUTES }))
        // The walk runs from 1,000,000 to 1,900,000 ms and is 1500.0 long; its shape is the
        // encoded polyline from home to work.
        val walk = MVWalkLeg(
            MVTime(1_000_000L, 1_900_000L),
            MVJourney(place(home, "Home"), place(work, "Work")),
            MVTripPlanShape(1500.0, Polylon.encode(Polylon(listOf(home, work), false))),
            emptyList(),
        )
        // The itinerary has id walk-1 in section 7, and the update below refers to that id.
        val itinerary = MVTripPlanItinerary("walk-1", 7, MVGroupType.NONE, "g", listOf(MVTripPlanLeg.walk(walk)), false, false, false, true)
        out.write(serializer.serialize(MVTripPlanSectionedResponse.sections(sections)))
        out.write(serializer.serialize(MVTripPlanSectionedResponse.itinerary(itinerary)))
        // This gives walk-1 a price of 550 in ILS, which the plan shows as 5.50 on the itinerary.
        out.write(serializer.serialize(MVTripPlanSectionedResponse.itineraryUpdate(MVTripPlanItineraryUpdate("walk-1").apply { totalTicketPrice = MVCurrencyAmount("ILS", 550) })))
    }.toByteArray()

    // The server is started here, not by a rule, so callers must call stop.
    private val server = LoopbackServer().answerHeader("Content-Type", "application/octet").answer(answer).start()

    // This is the body of the last request received, or null if none has arrived.
    val received: ByteArray? get() = server.body()
    // Setting the status forwards it to the server for every later answer.
    var status = 200
        set(value) { field = value; server.status(value) }

    fun stop() = server.stop()

    /** Answers every search with the server's refusal for the user (status 424) and its message. */
    fun refuse(message: MVErrorMessage) {
        // Both the status and the body change for all later requests.
        server.status(424).answer(message)
    }

    // Itinerary snapshots are kept in a DataStore under a new temporary directory.
    val entities = DefaultItineraryEntitiesRepository(DefaultItineraryEntitiesLocalDataSource(
        DataStoreFactory.create(ObjectDataStoreSerializer(ItineraryEntitySnapshot.CODER, ItineraryEntitySnapshot.CODER), scope = scope,
            produceDirectory = { Files.createTempDirectory("itineraries").toFile() })))

    // The ADAPTER serializer is cast to the RawItineraryEntities type that the data source takes;
    // the suppression covers that unchecked cast.
    @Suppress("UNCHECKED_CAST")
    val raw = DefaultRawItineraryEntitiesRepository(DefaultRawItineraryEntitiesLocalDataSource(
        DataStoreFactory.create(ObjectDataStoreSerializer(RawItineraryEntities.ADAPTER, RawItineraryEntities.ADAPTER) as ObjectDataStoreSerializer<RawItineraryEntities>,
            scope = scope, produceDirectory = { Files.createTempDirectory("raw").toFile() })))

    /** No GTFS entity is named by a walk between two points. */
    val collector = ItineraryDataCollector(
        object : GtfsDataCollectionRepository {
            // All twelve maps are empty.
            override suspend fun getGtfsDataCollection(request: GtfsDataCollectionRequest) = GtfsDataMaps(
                emptyMap(), emptyMap(), emptyMap(), emptyMap(), emptyMap(), emptyMap(),
                emptyMap(), emptyMap(), emptyMap(), emptyMap(), emptyMap(), emptyMap(),
            )
        },
        taxis,
    )

    /** The older-model itinerary each one carries (decoded against the app's metro) is not read here: the server's struct stands in. */
    val converter = ItineraryConverter(object : ItineraryEntityFactory {
        override suspend fun createEntity(itinerary: MVTripPlanItinerary): Any = itinerary
    })

    // Either geocoding call throws, so a search that reaches the geocoder fails.
    private val geocoder = object : GeocodingRepository {
        override suspend fun getForwardGeocodingResult(metroId: String, addressName: String) = error("not geocoded")
        override suspend fun getReverseGeocodingResult(coordinates: LatLonE6) = error("not geocoded")
    }

    // Lookups find no earlier plan, each save is appended to saved, and reading the list throws.
    private val history = object : HistoryTripPlansRepository {
        override suspend fun getHistoryTripPlan(requestId: String): HistoryTripPlan? = null
        override suspend fun setHistoryTripPlan(historyTripPlan: HistoryTripPlan) { saved += historyTripPlan }
        override fun getHistoryTripPlans(): FlowTransform = error("not read")
        override suspend fun deleteHistoryTripPlan(requestId: String) = Unit
    }

    // The client goes to port when one is given, and otherwise to this server.
    val repository: TripPlansRepository = DefaultFullTripPlansRepository(RuntimeEnvironment.getApplication(), loopbackClient(port ?: server.port()), scope, history, taxis) {
        // The decoder is built from the same entities, raw, collector and converter that tests
        // pass to DefaultItinerariesRepository, so the search stores itineraries where those tests
        // read them.
        ItineraryEntitiesDecoder(entities, raw, collector, converter, ItineraryEntityReverseGeocoder(geocoder))
    }
}
