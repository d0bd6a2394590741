/*
 * Runs DefaultMetroDataRepository against a loopback server that answers with one built metro data
 * response, and an in-memory GTFS database. The tests check how the answer is mapped, that it is
 * stored so a fresh repository does not ask again, that cache entries are kept apart by metro,
 * revision and language, and that bicycle providers follow the revision asked for. A response
 * whose agency names a route type the metro does not list must fail the whole call.
 */
package com.cytadex.data.gtfs.metrodata

import androidx.room.Room
import codec.BinaryCodec
import com.cytadex.core.network.LoopbackServer
import com.cytadex.core.network.loopbackClient
import com.cytadex.data.gtfs.bicycleprovider.DefaultBicycleProviderRepository
import com.cytadex.data.gtfs.TransitType
import com.cytadex.data.gtfs.database.GtfsDatabase
import com.cytadex.data.gtfs.metrodata.local.DefaultMetroDataLocalDataSource
import com.cytadex.data.gtfs.metrodata.remote.MetroDataRemoteDataSource
import com.cytadex.l10n.LinePresentationType
import com.telmezo.cytadex.protocol.common.MVLatLon
import com.telmezo.cytadex.protocol.common.MVRouteType
import com.telmezo.cytadex.protocol.common.MVUserReportLineCategoryType
import com.telmezo.cytadex.protocol.common.MVViewType
import com.telmezo.cytadex.protocol.gtfs.MVAgency
import com.telmezo.cytadex.protocol.gtfs.MVBicycleProvider
import com.telmezo.cytadex.protocol.gtfs.MVMetroAreaData
import com.telmezo.cytadex.protocol.gtfs.MVMetroAreaDataResponse
import com.telmezo.cytadex.protocol.gtfs.MVMetroRouteType
import com.telmezo.cytadex.protocol.presentation.MVDelimiterToken
import com.telmezo.cytadex.protocol.presentation.MVLineTemplate
import com.telmezo.cytadex.protocol.presentation.MVLineTemplateToken
import com.telmezo.cytadex.protocol.presentation.MVPresentationLineTemplate
import com.telmezo.cytadex.protocol.presentation.MVPresentationType
import com.telmezo.cytadex.protocol.presentation.MVTokenCondition
import com.telmezo.cytadex.protocol.presentation.MVTokenConditional
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A metro's data comes from the metro data request (a test server on the loopback address) and is kept in the GTFS database. */
@RunWith(RobolectricTestRunner::class)
class DefaultMetroDataRepositoryTest {

    /**
     * A new database and a new scope are made for each test, and both are closed after it.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(app, GtfsDatabase::class.java).addTypeConverter(BinaryCodec()).build()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    @get:Rule
    val server = LoopbackServer().answerHeader("Content-Type", "application/octet")

    /**
     * Builds the default answer. The agency's route type can be changed, so a test can give the
     * agency a type that the metro's route type list lacks.
     */
    private fun answer(agencyRouteType: MVRouteType = MVRouteType.Bus) = MVMetroAreaDataResponse().apply {
        data = MVMetroAreaData().apply {
            // The revision in the answer is 88, which matches what most tests ask for.
            metroAreaId = 5; revisionNumber = 88; metroAreaName = "Tel Aviv"; timeZone = "Asia/Jerusalem"; polygon = ""
            defaultLocation = MVLatLon(32_000_000, 34_000_000); countryId = 972; countryName = "Israel"; countryCode = "il"
            localDayChangeTime = 10_800_000; gtfsLanguage = "he"
            linesUserReportCategoryIds = listOf(MVUserReportLineCategoryType.LateDelay)
            stopsUserReportCategoryIds = emptyList()
            // Two route types, bus and then subway, each with its own view type.
            routeTypes = listOf(
                MVMetroRouteType(MVRouteType.Bus, 7, MVViewType.DEFAULT),
                MVMetroRouteType(MVRouteType.Subway, 9, MVViewType.PLATFORMS),
            )
            // Agency 11 is of the given route type and points to line template 21.
            agencies = listOf(MVAgency(11, agencyRouteType, "City Bus", listOf(MVPresentationLineTemplate(MVPresentationType.LineDetail, 1, 21))))
            // The primary colour is given without an alpha byte; the secondary colour already has
            // one.
            bicycleProviders = listOf(MVBicycleProvider(31, "Tel-O-Fun", 0x336699, 0x80FFFFFF.toInt(), true))
            // One conditional token, used twice in template 21.
            val token = MVTokenConditional(MVTokenCondition(MVLineTemplateToken.LineNumber, 3), MVLineTemplateToken.LineNumber, MVLineTemplateToken.AgencyName)
            templates = listOf(MVLineTemplate(21, token, MVTokenCondition(MVLineTemplateToken.LineNumber, 3), token,
                listOf(MVLineTemplateToken.LineDestination), MVDelimiterToken.Arrow))
        }
    }

    /**
     * Every test starts with the default answer; some replace it later.
     */
    @Before
    fun startServer() {
        server.answer(answer())
    }

    @After
    fun stop() {
        scope.cancel()
        database.close()
    }

    /**
     * Each call gives a repository with empty memory over the same database and server, so a
     * second one can only get the data from the database.
     */
    private fun repository() = DefaultMetroDataRepository(scope, DefaultMetroDataLocalDataSource(database),
        MetroDataRemoteDataSource(app, loopbackClient(server.port())))

    @Test
    fun theAnswerIsReadStoredAndThenServedFromTheDatabase() = runBlocking {
        val data = repository().getMetroData("5", "88", "he")!!

        // One request carries the metro, revision and language that were asked for.
        assertEquals(listOf("metroAreaId=5&metroRevisionNumber=88&gtfsLanguage=he"), server.requests().map { it.uri.query })
        // The answer's country code "il" is expected as "IL".
        assertEquals(listOf("Tel Aviv", "IL"), listOf(data.info.metroName, data.info.countryCode))
        // The types keep the server's order: "3" for the bus entry with its DEFAULT view, and "1"
        // for the subway entry with PLATFORMS.
        assertEquals(listOf("3" to TransitType.ViewType.DEFAULT, "1" to TransitType.ViewType.PLATFORMS), data.transitTypes.map { it.id to it.viewType })
        // Agency 11's Bus route type resolves to transit type "3", the id given to the bus entry
        // above.
        assertEquals(listOf("11" to "3"), data.agencies.map { it.id to it.transitTypeId })
        // The agency's LineDetail template maps to LINE_DETAIL.
        assertEquals(LinePresentationType.LINE_DETAIL, data.templates.agencyPresentationConfigs.single().linePresentationConfigs.single().type)

        // A new repository (empty memory) reads the stored data; the server is not asked again.
        val stored = repository().getMetroData("5", "88", "he")!!
        assertEquals(1, server.requestCount())
        // The transit types are compared field by field instead of as whole objects.
        assertEquals(data.transitTypes.map { listOf(it.id, it.sortOrder, it.vehicleType, it.transitTypeIcon) },
            stored.transitTypes.map { listOf(it.id, it.sortOrder, it.vehicleType, it.transitTypeIcon) })
        assertEquals(data.agencies, stored.agencies)
        assertEquals(data.info, stored.info)
        // The stored templates still hold template 21.
        assertEquals("21", stored.templates.frozenTemplates.single().id)
    }

    @Test
    fun aBicycleProviderIsTheOneTheMetroDataListsWithOpaqueColours() = runBlocking {
        // Reads provider "31" through a repository backed by metro data for revision 88.
        val provider = DefaultBicycleProviderRepository(scope, repository()).getBicycleProvider("5", "88", "he", "31")

        // The primary colour 0x336699 comes back as 0xFF336699 with a full alpha byte. The
        // secondary colour already had alpha 0x80 and is unchanged.
        assertEquals(listOf("Tel-O-Fun", 0xFF336699.toInt(), 0x80FFFFFF.toInt(), true),
            listOf(provider.name, provider.primaryColor, provider.secondaryColor, provider.isRealTimeSupported))
    }

    @Test
    fun metrosWhoseIdAndRevisionRunTogetherAlikeAreKeptApart() = runBlocking {
        // One repository serves both calls, so its in-memory state must not mistake the second
        // metro for the first.
        val repository = repository()
        repository.getMetroData("1", "23", "he")
        // "1" with "23" and "12" with "3" give the same digits; the second metro is still asked for.
        repository.getMetroData("12", "3", "he")

        // Both metros reach the server, each with its own id and revision.
        assertEquals(listOf("metroAreaId=1&metroRevisionNumber=23&gtfsLanguage=he", "metroAreaId=12&metroRevisionNumber=3&gtfsLanguage=he"),
            server.requests().map { it.uri.query })
    }

    @Test
    fun aNewRevisionGetsItsOwnBicycleProviders() = runBlocking {
        // One provider repository is used for both revisions.
        val providers = DefaultBicycleProviderRepository(scope, repository())
        providers.getBicycleProvider("5", "88", "he", "31")
        // The new answer is revision 89 and lists only provider 32.
        server.answer(answer().apply {
            data.revisionNumber = 89
            data.bicycleProviders = listOf(MVBicycleProvider(32, "Velo", 0x336699, 0x80FFFFFF.toInt(), true))
        })

        // Asking for revision 89 gets the new answer, so provider 32 is found even though the
        // repository already holds revision 88's providers.
        assertEquals("Velo", providers.getBicycleProvider("5", "89", "he", "32").name)
    }

    @Test
    fun anAgencyOfARouteTypeTheMetroDoesNotListFailsTheAnswer() {
        // The agency's route type is Ferry, which is not among the metro's route types.
        server.answer(answer(MVRouteType.Ferry))
        val error = assertThrows(IllegalArgumentException::class.java) { runBlocking { repository().getMetroData("5", "0", "") } }
        // The call fails with this message instead of giving partial data.
        assertEquals("Missing agency transit type reference!!", error.message)
        // With revision "0" and an empty language, the single request is expected to carry
        // metroRevisionNumber=-1 and no gtfsLanguage.
        assertEquals(listOf("metroAreaId=5&metroRevisionNumber=-1"), server.requests().map { it.uri.query })
    }
}
