package com.cytadex.app.stopdetail

import android.content.Context
import android.os.Looper
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.room.Room
import app.migration.MetroDescriptor
import app.request.ApiRequest
import app.resources4.MetroContext
import codec.BinaryCodec
import com.cytadex.app.AppComponent
import com.cytadex.app.InjectingApplication
import com.cytadex.app.R
import com.cytadex.app.home.waitFor
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.commons.appdata.AppDataPartLoader
import com.cytadex.core.model.image.PersistentImageRefSet
import com.cytadex.core.model.image.PersistentImageSet
import com.cytadex.core.model.image.RemoteImageRef
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.arrivals.model.Arrival
import com.cytadex.data.arrivals.model.ArrivalStatus
import com.cytadex.data.arrivals.model.ArrivalStopEmbarkation
import com.cytadex.data.arrivals.model.ArrivalStopEmbarkationType
import com.cytadex.data.arrivals.model.ArrivalTripInfo
import com.cytadex.data.arrivals.model.Schedule
import com.cytadex.data.gtfs.TransitType
import com.cytadex.data.gtfs.bicyclestop.BicycleStopRepository
import com.cytadex.data.gtfs.collection.DefaultGtfsDataCollectionRepository
import com.cytadex.data.gtfs.collection.GtfsDataCollectionRepository
import com.cytadex.data.gtfs.collection.GtfsDataCollectionRequest
import com.cytadex.data.gtfs.collection.GtfsDataMaps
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
import com.cytadex.data.gtfs.transitpattern.DefaultFullTransitPatternRepository
import com.cytadex.data.gtfs.transitpattern.DefaultTransitPatternRepository
import com.cytadex.data.gtfs.transitstop.DefaultFullTransitStopRepository
import com.cytadex.data.gtfs.transitstop.DefaultTransitStopRepository
import com.cytadex.data.gtfs.transittype.DefaultTransitTypeRepository
import com.cytadex.data.gtfs.userpreferences.GtfsUserPreferencesRepository
import com.cytadex.data.gtfs.utils.DefaultGtfsConverterFactory
import com.cytadex.data.user.storeUser
import com.cytadex.data.user.useStandIn
import com.cytadex.domain.arrivals.RelativeTripTime
import com.cytadex.domain.arrivals.ScheduleTripTimeMapper
import com.cytadex.network.model.ServerId
import app.transit.GtfsStore
import app.transit.stops.GtfsDatabaseHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn
import transit.metro.LanlaVex
import transit.metro.TransitAgencyEntity
import transit.metro.TransitLineEntity
import transit.metro.TransitLineGroupEntity
import transit.metro.TransitStopAmenities
import transit.metro.TransitStopEntity

/**
 * The stop details screen, opened for a stop of the user's metro in the GTFS data, shows the
 * stop's name and its lines, each with the trip times the schedule mapper makes of its arrivals.
 * Opened directly with the backend stand-in, it loads the user's metro and the stop from the server.
 */
@RunWith(RobolectricTestRunner::class)
class StopDetailActivityTest {

    /**
     * The cast gives access to generatedComponent for the mapper's dependencies and to
     * appDataManager for replacing parts.
     */
    private val app = RuntimeEnvironment.getApplication() as InjectingApplication<*, *, *>
    /**
     * JUnit builds a new test instance per test, so each test gets its own empty database;
     * BinaryCodec is registered as a provided type converter, which the database class needs to
     * open, and close releases it after each test.
     */
    private val database = Room.inMemoryDatabaseBuilder(app, GtfsDatabase::class.java).addTypeConverter(BinaryCodec()).build()
    /**
     * The SupervisorJob keeps one failing repository coroutine from cancelling the others started
     * in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    // Here the metro data holds the metro's one type and agency.
    private val metroData = object : MetroDataRepository {
        // Type "3" and agency "a1" are the ids the seeded stop and line group refer to, so both
        // resolve against this answer.
        override suspend fun getMetroData(metroId: String, metroRevision: String, metroLanguage: String) =
            metroDataOf(metroId, metroRevision, metroLanguage,
                listOf(transitTypeOf("3", TransitType.VehicleType.BUS, RemoteImageRef("7", null).buildWithTags(null))),
                listOf(TransitAgencyEntity(metroId, metroRevision, metroLanguage, "a1", "3", "City Bus", null)))
    }
    /**
     * Every seeded entity uses language "he", so the collection's lookups keyed by this language
     * find them.
     */
    private val preferences = object : GtfsUserPreferencesRepository {
        override suspend fun getMetroLanguageKey(metroId: String) = "he"
        override fun getMetroLanguageKeyStream(metroId: String): Flow<String> = flowOf("he")
        override suspend fun setMetroLanguageKey(metroId: String, metroLanguageKey: String?) = Unit
    }
    /**
     * One object stands in for four repositories; any call throws IllegalStateException("not
     * asked"), so the test fails loudly if the screen ever needs bicycle stops, shapes, shape
     * segments or searchable line groups.
     */
    private val notAsked = object : BicycleStopRepository, ShapeRepository, ShapeSegmentRepository, SearchableLineGroupRepository {
        override suspend fun getBicycleStops(metroId: String, metroRevision: String, metroLanguage: String, bicycleStopIds: Set<String>) = error("not asked")
        override suspend fun getShapes(metroId: String, metroRevision: String, metroLanguage: String, shapeIds: Set<String>) = error("not asked")
        override suspend fun getShapeSegments(metroId: String, metroRevision: String, metroLanguage: String, shapeSegmentIds: Set<String>) = error("not asked")
        override suspend fun getByIds(metroId: String, metroRevision: String, metroLanguage: String, ids: Set<String>) = error("not asked")
    }

    @After
    fun close() = database.close()

    /** The screen waits for the METRO_CONTEXT part: here metro 5's, the metro of this test's GTFS data. */
    private fun metroContext() {
        // Replacing the loader under this key makes the part load locally as metro 5 at revision
        // 88, the same ids as the database rows the first test writes.
        app.appDataManager.parts["METRO_CONTEXT"] = object : AppDataPartLoader<MetroContext>() {
            override fun loadLocal(context: Context, storage: AppDataManager, part: String) = MetroContext(MetroDescriptor(ServerId(5), 88L))
        }
    }

    /**
     * Wires the real GTFS repositories over the in-memory database; several of them share the same
     * type, agency, line-group, pattern and stop repositories, and the four unused slots all get
     * notAsked.
     */
    private fun collection(): DefaultGtfsDataCollectionRepository {
        val factory = DefaultGtfsConverterFactory(app)
        val types = DefaultTransitTypeRepository(app, scope, metroData)
        val stops = DefaultTransitStopRepository(scope, GtfsDatabaseHolder(database), types, factory)
        val patterns = DefaultTransitPatternRepository(scope, GtfsStore(database), factory)
        val agencies = DefaultTransitAgencyRepository(scope, metroData, types)
        val lineGroups = DefaultTransitLineGroupRepository(scope, agencies, DefaultFullTransitLineGroupEntityLocalDataSource(database), factory)
        val lines = DefaultTransitLineRepository(lineGroups)
        return DefaultGtfsDataCollectionRepository(
            DefaultMetroRevisionInfoRepository(database.gtfsRevisionDao()), preferences, notAsked, types, agencies, lineGroups, lines,
            patterns, DefaultFullTransitPatternRepository(scope, patterns, stops), stops, DefaultFullTransitStopRepository(scope, stops, lines),
            notAsked, notAsked, notAsked,
        )
    }

    /**
     * Every arrival built here is an on-time arrival for line l1 of metro 5 at the given epoch
     * milliseconds, with boarding and alighting both available.
     */
    private fun arrival(millis: Long): Arrival {
        val id = MetroEntityId("5", "l1")
        return Arrival(
            ArrivalStatus.ON_TIME, UtcTime(millis), null, null, null, false, ArrivalTripInfo("trip", id, 0, 2, id, id, null, null),
            null, null, null, null, ArrivalStopEmbarkation(ArrivalStopEmbarkationType.AVAILABLE, ArrivalStopEmbarkationType.AVAILABLE, null, null)
        )
    }

    @Test
    fun showsTheStopsNameAndLinesWithTheirNextDepartures() {
        // runBlocking finishes all seeding before the activity is built, so the first load already
        // sees the rows.
        runBlocking {
            // Without a stored revision for metro 5, the revision repository has nothing to
            // resolve the collection request against.
            database.gtfsRevisionDao().updateMetroRevision("5", "88")
            database.transitStopDao().upsertStops(listOf(TransitStopEntity(
                "5", "88", "he", "11", "Centrum", null, null, PersistentImageSet(SparseArray()), 32_000_000, 34_000_000,
                listOf("l1", "l2"), emptyList(), emptyList(), emptyList(), "3", TransitStopAmenities(0),
            )))
            // Group g1, numbered 12, holds l1 and l2; the expected rows pair "12" with each line's
            // second name: Depot for l1 and Centrum for l2.
            database.fullTransitLineGroupEntityLocalDataSource().insertTransitLineGroupsWithLines(
                listOf(TransitLineGroupEntity("5", "88", "he", "g1", "a1", 1, "12", "Centrum", null, 0xFF0000, null, PersistentImageRefSet(SparseArray()), SparseIntArray())),
                listOf(
                    TransitLineEntity("5", "88", "he", "l1", "g1", 0, "Centrum", "Depot", null, null),
                    TransitLineEntity("5", "88", "he", "l2", "g1", 1, "Depot", "Centrum", null, null),
                ),
            )
        }
        val component = app.generatedComponent() as AppComponent
        val mapper = ScheduleTripTimeMapper(component.appConfigurationProvider.get(), component.formatUseCasesProvider.get())
        // Line l1 leaves in two and a half minutes and then after the mapper's window; l2 has no arrivals.
        val now = System.currentTimeMillis()
        // 150_000 ms is 2.5 minutes; 3 × 3_600_000 ms puts the second arrival three hours later.
        val schedule = Schedule(listOf(arrival(now + 150_000), arrival(now + 3 * 3_600_000)))
        // Only stop "11" gets a schedule, and only for l1; l2 is missing from the map, which
        // should make its row show the no-departures text.
        val arrivals = StopArrivalsSource { stop -> if (stop.id == "11") mapOf("l1" to schedule) else emptyMap() }

        metroContext()
        val controller = Robolectric.buildActivity(StopDetailActivity::class.java, StopDetailActivity.createIntent(app, ServerId(11), null, null, null))
        // The screen's view model, with the user's metro 5 and these arrivals, is in place before the screen asks for it.
        ViewModelProvider(controller.get(), viewModelFactory {
            // The metro flow emits "5" once, matching the seeded metro id.
            initializer { StopDetailViewModel("11", flowOf("5"), collection(), arrivals, mapper) }
        })[StopDetailViewModel::class.java]
        val activity = controller.setup().get()

        // Reads the text of each row the RecyclerView has laid out; each row is expected to be a
        // single TextView.
        val rows = {
            (0 until activity.recyclerView.childCount).map { (activity.recyclerView.getChildAt(it) as TextView).text.toString() }
        }
        // A row without a newline has no departures line yet; the loop fails after 10 s, with the
        // rows seen so far in the message.
        val deadline = System.currentTimeMillis() + 10_000
        while (rows().any { '\n' !in it } || rows().isEmpty()) {
            check(System.currentTimeMillis() < deadline) { "not loaded: ${rows()}" }
            // The sleep lets the background repository and database work go on, and idle() then
            // runs whatever those coroutines posted to the paused main looper.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals("Centrum", activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.tool_bar)!!.title.toString())
        // The expected text comes from the same mapper, so locale formats and the clock do not
        // have to be hard-coded. Even after the full 10 s wait, the first arrival is about 140 s
        // away, still in the same minute bucket as 2.5 minutes.
        val times = mapper.createTripTimes(schedule)
        assertEquals(2L, (times[0] as RelativeTripTime).elapsedTimeInMinutes)
        val expected = times.joinToString(", ") {
            if (it is RelativeTripTime) it.formattedMinutesWithUnits else (it as com.cytadex.domain.arrivals.AbsoluteTripTime).formattedTime
        }
        // The list order is asserted as well: l1's row first, then l2's.
        assertEquals(
            listOf("12 Depot\n$expected", "12 Centrum\n" + activity.getString(R.string.stop_details_no_departures)),
            rows()
        )
    }

    @Test
    fun pullToRefreshEndsWhenTheReloadAnswersAsBefore() {
        // The stop's lookup fails each time, on the database's thread as the GTFS data's does.
        val failing = object : GtfsDataCollectionRepository {
            override suspend fun getGtfsDataCollection(request: GtfsDataCollectionRequest): GtfsDataMaps =
                withContext(Dispatchers.IO) { throw IllegalStateException("no revision of metro 5") }
        }
        val component = app.generatedComponent() as AppComponent
        val mapper = ScheduleTripTimeMapper(component.appConfigurationProvider.get(), component.formatUseCasesProvider.get())
        metroContext()
        val controller = Robolectric.buildActivity(StopDetailActivity::class.java, StopDetailActivity.createIntent(app, ServerId(11), null, null, null))
        val viewModel = ViewModelProvider(controller.get(), viewModelFactory {
            // The arrivals source errors if called; the collection fails first, so it is never
            // reached.
            initializer { StopDetailViewModel("11", flowOf("5"), failing, { error("not asked") }, mapper) }
        })[StopDetailViewModel::class.java]
        val activity = controller.setup().get()
        val message = activity.findViewById<TextView>(R.id.message)!!
        // Unlike the first test's loop, this one just stops at its 3 s deadline without failing;
        // the assertion after each call judges the outcome.
        val idleUntil = { done: () -> Boolean ->
            val deadline = System.currentTimeMillis() + 3_000
            while (!done() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        // The message view is the screen's error display once the first load has failed.
        idleUntil { message.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, message.visibility)

        // A pull shows the spinner and reloads, as the screen's refresh listener does.
        activity.swipeRefreshLayout.isRefreshing = true
        // The reload fails with the same exception, so the view model reaches the same state as
        // before; the spinner must still be cleared in that case.
        viewModel.load()
        idleUntil { !activity.swipeRefreshLayout.isRefreshing }
        assertFalse(activity.swipeRefreshLayout.isRefreshing)
    }

    @Test
    fun openedDirectlyItLoadsTheMetroAndShowsTheStandInsStopWithItsLines() {
        val standIn = BackendStandIn().start()
        try {
            useStandIn(standIn)
            // Stores a user whose metro is "1", the same helper the taxi test uses with a metro
            // id.
            storeUser("1")
            val activity = Robolectric.buildActivity(StopDetailActivity::class.java,
                StopDetailActivity.createIntent(app, ServerId(102), null, null, null)).setup().get()
            // No rows are counted until the screen reports that it is ready.
            val rows = {
                (0 until (if (activity.isReady) activity.recyclerView.childCount else 0)).map { (activity.recyclerView.getChildAt(it) as TextView).text.toString() }
            }
            waitFor { rows().isNotEmpty() }

            // Market Square is on both directions of line 1 and of tram T1 (each row's first line; their times follow).
            assertEquals(standIn.served().toString(), "Market Square", activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.tool_bar)!!.title.toString())
            // Each row's first line names the line and its direction. The rows are sorted, so only
            // the set of rows is checked, not their order.
            assertEquals(listOf("1 Central Station", "1 Harbour", "T1 Harbour", "T1 University"), rows().map { it.substringBefore('\n') }.sorted())
        } finally {
            // The finally block clears ApiRequest's environment configuration and stops the server
            // even when an assertion fails, so later tests in the same process do not start with
            // either one still set.
            ApiRequest.environmentConfig = null
            standIn.stop()
        }
    }
}
