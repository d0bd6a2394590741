package com.cytadex.app.linedetail.ui

import android.content.Intent
import android.os.Looper
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.datastore.core.DataStoreFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.room.Room
import app.request.ApiRequest
import codec.BinaryCodec
import com.cytadex.app.InjectingApplication
import com.cytadex.app.R
import com.cytadex.app.home.waitFor
import com.cytadex.app.stopdetail.StopDetailActivity
import com.cytadex.app.reports.list.LinesReportsListActivity
import com.cytadex.core.common.storage.datastore.serializer.DefaultObjectDataStoreSerializer
import com.cytadex.core.model.image.PersistentImageRefSet
import com.cytadex.core.model.image.RemoteImageRef
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.gtfs.TransitType
import com.cytadex.data.gtfs.bicyclestop.BicycleStopRepository
import com.cytadex.data.gtfs.collection.DefaultGtfsDataCollectionRepository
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
import com.cytadex.data.user.userRepository
import com.cytadex.data.user.local.DefaultUserLocalDataSource
import com.cytadex.data.user.local.UserEntity
import com.cytadex.design.view.list.ListItemView
import com.cytadex.domain.gtfs.metro.UserMetroIdStreamUseCase
import com.cytadex.network.model.ServerId
import app.transit.GtfsStore
import app.transit.stops.GtfsDatabaseHolder
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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

/**
 * The line detail screen, opened as the lines list opens it (line group 12, line 121), shows that
 * group from the user's metro GTFS data: its number, and its lines by destination with the asked one
 * activated. The line reports list shows the same group in its title row. With the backend stand-in,
 * a line shows its pattern's stops, and a stop opens its details.
 */
@RunWith(RobolectricTestRunner::class)
class LineDetailActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * In memory and built per test instance, since JUnit makes a new instance for each test;
     * close() shuts it after each one.
     */
    private val database = Room.inMemoryDatabaseBuilder(app, GtfsDatabase::class.java)
        .addTypeConverter(BinaryCodec())
        .build()
    /**
     * SupervisorJob keeps one failing repository job from cancelling the rest, and
     * Dispatchers.Default keeps their work off the main looper that open() idles.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * The only transit type the metro data gives; its id "3" is the type the agency below names.
     */
    private val bus = transitTypeOf("3", TransitType.VehicleType.BUS, RemoteImageRef("7", null).buildWithTags(null))

    /**
     * Answers every metro, revision and language with the bus type and agency "a1", echoing the
     * keys it is asked for, so they match the rows seeded under "5", "88" and "he".
     */
    private val metroData = object : MetroDataRepository {
        override suspend fun getMetroData(metroId: String, metroRevision: String, metroLanguage: String) =
            metroDataOf(metroId, metroRevision, metroLanguage, listOf(bus),
                listOf(TransitAgencyEntity(metroId, metroRevision, metroLanguage, "a1", "3", "City Bus", null)))
    }
    /**
     * Always "he", the language the line group and lines are stored under; setting a language does
     * nothing.
     */
    private val preferences = object : GtfsUserPreferencesRepository {
        override suspend fun getMetroLanguageKey(metroId: String) = "he"
        override fun getMetroLanguageKeyStream(metroId: String): Flow<String> = flowOf("he")
        override suspend fun setMetroLanguageKey(metroId: String, metroLanguageKey: String?) = Unit
    }
    /**
     * One object stands in for every repository these tests never reach. Each method throws
     * IllegalStateException through error, so an unexpected call fails the test with "not asked"
     * instead of returning data.
     */
    private val notAsked = object : BicycleStopRepository, ShapeRepository, ShapeSegmentRepository, SearchableLineGroupRepository {
        override suspend fun getBicycleStops(metroId: String, metroRevision: String, metroLanguage: String, bicycleStopIds: Set<String>) = error("not asked")
        override suspend fun getShapes(metroId: String, metroRevision: String, metroLanguage: String, shapeIds: Set<String>) = error("not asked")
        override suspend fun getShapeSegments(metroId: String, metroRevision: String, metroLanguage: String, shapeSegmentIds: Set<String>) = error("not asked")
        override suspend fun getByIds(metroId: String, metroRevision: String, metroLanguage: String, ids: Set<String>) = error("not asked")
    }

    @After
    fun close() {
        database.close()
    }

    /** Line group 12 (lines 120 and 121) of metro 5, and a user of metro 5. */
    private fun lineDetailViewModel(lineId: String?): LineDetailViewModel {
        // Blocks until the rows are written, so the view model never starts on an empty database.
        runBlocking {
            // Revision "88" for metro "5" is what the revision repository reports, which points
            // reads at the rows stored under "88".
            database.gtfsRevisionDao().updateMetroRevision("5", "88")
            database.fullTransitLineGroupEntityLocalDataSource().insertTransitLineGroupsWithLines(
                listOf(TransitLineGroupEntity("5", "88", "he", "12", "a1", 1, "12", "Centrum", null, 0xFF0000, null, PersistentImageRefSet(SparseArray()), SparseIntArray())),
                listOf(
                    TransitLineEntity("5", "88", "he", "120", "12", 0, "Depot", "Centrum", null, null),
                    TransitLineEntity("5", "88", "he", "121", "12", 1, "Centrum", "Depot", null, null),
                ),
            )
        }
        // Repositories are built bottom up, each taking those it reads from: stops need types,
        // agencies need metro data and types, line groups need agencies, and lines come from line
        // groups.
        val factory = DefaultGtfsConverterFactory(app)
        val types = DefaultTransitTypeRepository(app as InjectingApplication<*, *, *>, scope, metroData)
        val stops = DefaultTransitStopRepository(scope, GtfsDatabaseHolder(database), types, factory)
        val patterns = DefaultTransitPatternRepository(scope, GtfsStore(database), factory)
        val agencies = DefaultTransitAgencyRepository(scope, metroData, types)
        val lineGroups = DefaultTransitLineGroupRepository(scope, agencies, DefaultFullTransitLineGroupEntityLocalDataSource(database), factory)
        val lines = DefaultTransitLineRepository(lineGroups)
        // notAsked fills the four slots whose repositories these tests do not reach.
        val collection = DefaultGtfsDataCollectionRepository(
            DefaultMetroRevisionInfoRepository(database.gtfsRevisionDao()), preferences, notAsked, types,
            agencies, lineGroups, lines, patterns,
            DefaultFullTransitPatternRepository(scope, patterns, stops), stops, DefaultFullTransitStopRepository(scope, stops, lines),
            notAsked, notAsked, notAsked,
        )
        val user = UserEntity("u1", "token", 3, "5", "1.0", "5", UtcTime(1000))
        // Each call makes a new temp directory, so the datastore's file is fresh and no user left
        // by another test is read.
        val users = userRepository(scope, DefaultUserLocalDataSource(DataStoreFactory.create(
            serializer = DefaultObjectDataStoreSerializer(UserEntity.SERIALIZER, UserEntity.SERIALIZER, user),
            scope = scope,
            produceFile = { File(Files.createTempDirectory("user").toFile(), "user") },
        )))

        // Group "12" is fixed; lineId is "121" for the detail screen and null for the reports
        // list.
        return LineDetailViewModel(UserMetroIdStreamUseCase(users), collection, "12", lineId)
    }

    /** Puts the view model in the screen's store before the screen asks for it, opens the screen and waits for the load. */
    private fun <A : ComponentActivity> open(type: Class<A>, intent: Intent, viewModel: LineDetailViewModel): A {
        // buildActivity only creates the activity. The view model is put in its store before
        // setup, so the screen's lookup of LineDetailViewModel by the default key returns this
        // instance instead of building one.
        val controller = Robolectric.buildActivity(type, intent)
        ViewModelProvider(controller.get().viewModelStore, viewModelFactory { initializer { viewModel } })[LineDetailViewModel::class.java]
        val activity = controller.setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 5 ms, idling the main looper, until the state leaves Loading or ten seconds
        // pass.
        while (viewModel.state.value is LineDetailViewModel.State.Loading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // One more idle runs the UI work posted for the last state.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun showsTheLineGroupFromTheGtfsData() {
        val intent = LineDetailActivity.createStartIntent(app, ServerId(12), ServerId(121), null, null)
        val activity = open(LineDetailActivity::class.java, intent, lineDetailViewModel("121"))

        // The header and the activity title both show the group's "12".
        assertEquals("12", activity.requireViewById<ListItemView>(R.id.line_detail_header).title.toString())
        assertEquals("12", activity.title.toString())
        val rows = activity.requireViewById<LinearLayout>(R.id.line_detail_lines)
        val shown = (0 until rows.childCount).map { rows.getChildAt(it) as ListItemView }
        assertEquals(listOf("Centrum", "Depot"), shown.map { it.title.toString() })
        // Each row is titled by the second name of its line, so 120 shows "Centrum" and 121 shows
        // "Depot"; only the asked line, 121, is activated.
        assertEquals(listOf(false, true), shown.map(View::isActivated))
    }

    @Test
    fun theLineReportsListShowsTheLineGroupInItsTitleRow() {
        val intent = LinesReportsListActivity.createStartIntent(app, null, null, ServerId(12))
        val activity = open(LinesReportsListActivity::class.java, intent, lineDetailViewModel(null))

        val title = activity.requireViewById<ListItemView>(R.id.reports_list_title)
        // The title row shows the seeded group's "12" as its title and "Centrum" as its subtitle.
        assertEquals(listOf("12", "Centrum"), listOf(title.title.toString(), title.subtitle.toString()))
    }

    @Test
    fun aLinesStopsFromItsPatternOpenTheirDetails() {
        val standIn = BackendStandIn().start()
        try {
            useStandIn(standIn)
            storeUser("1")
            // The stand-in's line 10011 of group 1001 runs Central Station - Market Square - Harbour.
            val activity = Robolectric.buildActivity(LineDetailActivity::class.java,
                LineDetailActivity.createStartIntent(app, ServerId(1001), ServerId(10011), null, null)).setup().get()
            val stops = activity.requireViewById<LinearLayout>(R.id.line_detail_stops)
            waitFor { stops.childCount != 0 }
            val rows = (0 until stops.childCount).map { stops.getChildAt(it) as ListItemView }
            assertEquals(standIn.served().toString(), listOf("Central Station", "Market Square", "Harbour"), rows.map { it.title.toString() })

            // Market Square, the second row, is expected to open the stop detail screen with its
            // stop id, 102.
            rows[1].performClick()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(StopDetailActivity::class.java.name, started.component!!.className)
            assertEquals(102, started.getIntExtra("stopId", 0))
        } finally {
            ApiRequest.environmentConfig = null
            standIn.stop()
        }
    }
}
