/*
 * Checks DefaultSearchableLineGroupRepository end to end. A loopback server answers every request
 * with one fixed gzipped body of two bus sections. The repository stores them in an in-memory GTFS
 * database and reads back the groups asked for. Transit types, agencies and configuration are
 * stubs, so only the network, decoding and Room steps run for real. The first test calls the
 * repository directly; the second goes through SearchLineGroupsUseCase, which needs a stored user
 * and a metro revision row before it can build its request.
 */
package com.cytadex.data.gtfs.searchablelinegroup

import androidx.room.Room
import androidx.datastore.core.DataStoreFactory
import com.cytadex.core.common.storage.datastore.serializer.DefaultObjectDataStoreSerializer
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.gtfs.metrorevision.DefaultMetroRevisionInfoRepository
import com.cytadex.data.gtfs.userpreferences.GtfsUserPreferencesRepository
import com.cytadex.data.user.userRepository
import com.cytadex.data.user.local.DefaultUserLocalDataSource
import com.cytadex.data.user.local.UserEntity
import com.cytadex.domain.gtfs.metro.UserMetroIdStreamUseCase
import com.cytadex.domain.gtfs.searchablelinegroup.SearchLineGroupsUseCase
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.flowOf
import app.styledtext.PlainStyledText
import app.userconfig.AppConfig
import codec.BinaryCodec
import com.cytadex.core.model.image.toPersistentImageById
import com.cytadex.core.network.LoopbackServer
import com.cytadex.core.network.loopbackClient
import com.cytadex.data.configuration.ConfigurationKey
import com.cytadex.data.configuration.ConfigurationRepository
import com.cytadex.data.configuration.ConfigurationValues
import com.cytadex.data.gtfs.TransitType
import com.cytadex.data.gtfs.database.GtfsDatabase
import com.cytadex.data.gtfs.searchablelinegroup.remote.DefaultSearchableLineGroupRemoteDataSource
import com.cytadex.data.gtfs.transitagency.TransitAgencyRepository
import com.cytadex.data.gtfs.transittype.TransitTypeRepository
import com.telmezo.cytadex.protocol.common.MVRouteType
import com.telmezo.cytadex.protocol.common.MVSearchLineGroupItem
import com.telmezo.cytadex.protocol.common.MVTextOrImage
import com.telmezo.cytadex.protocol.search.MVSearchLineGroupSection
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import transit.metro.TransitAgency2

/**
 * The metro's line search data comes gzipped from the CDN, is stored in the GTFS database and the asked groups are read back;
 * the line search fetches it before its first search.
 */
@RunWith(RobolectricTestRunner::class)
class DefaultSearchableLineGroupRepositoryTest {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope's other children;
     * stop cancels the whole scope after each test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Each test instance gets a fresh in-memory database, so nothing stored carries over between
     * tests; the BinaryCodec instance is handed to the builder instead of being created by Room.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), GtfsDatabase::class.java)
        .addTypeConverter(BinaryCodec()).build()

    /**
     * This is the only transit type the stubs know, with id 3; the first test expects the returned
     * group to resolve to it.
     */
    private val bus = TransitType("3", "Bus", TransitType.VehicleType.BUS, 7.toPersistentImageById()!!)

    /** Two sections of bus lines in one gzipped stream of structs, as the CDN serves them. */
    private fun answer(): ByteArray {
        // Each item gets the title Line plus its number and one plain-text subtitle, the fields
        // the tests read back.
        fun item(id: Int, number: String) = MVSearchLineGroupItem().apply {
            // The setter marks the optional field set, so it is sent.
            setLineGroupId(id)
            lineNumber = number
            title = "Line $number"
            subtitle = listOf(MVTextOrImage.text("Central"))
        }
        val bytes = ByteArrayOutputStream()
        // use closes the gzip stream, which writes the gzip trailer; taking the bytes inside the
        // block would give a truncated archive.
        GZIPOutputStream(bytes).use { out ->
            out.write(LoopbackServer.serialize(MVSearchLineGroupSection().apply { routeTypeId = MVRouteType.Bus; items = listOf(item(1, "10")) }))
            out.write(LoopbackServer.serialize(MVSearchLineGroupSection().apply { routeTypeId = MVRouteType.Bus; items = listOf(item(2, "2")) }))
        }
        return bytes.toByteArray()
    }

    @get:Rule
    val server = LoopbackServer().answerHeader("Content-Type", "application/octet").answer(answer())

    @After
    fun stop() {
        scope.cancel()
        database.close()
    }

    /**
     * List calls return bus whatever ids are asked for; a single lookup gives bus only for id 3
     * and null for any other id.
     */
    private val types = object : TransitTypeRepository {
        override suspend fun getTransitTypes(metroId: String, language: String, region: String) = listOf(bus)
        override suspend fun getFilteredTransitTypes(metroId: String, language: String, region: String, transitTypeIds: Set<String>) = listOf(bus)
        override suspend fun getTransitType(metroId: String, language: String, region: String, transitTypeId: String) =
            bus.takeIf { it.id == transitTypeId }
    }
    /**
     * Both calls throw, so the tests pass only while these groups need no agency lookup.
     */
    private val agencies = object : TransitAgencyRepository {
        override suspend fun getTransitAgency(metroId: String, metroRevision: String, metroLanguage: String, id: String): TransitAgency2 =
            throw UnsupportedOperationException()
        override suspend fun getTransitAgencies(metroId: String, metroRevision: String, metroLanguage: String, ids: Set<String>): List<TransitAgency2> =
            throw UnsupportedOperationException()
    }
    // No line search data flag: the default (false) path.
    private val configuration = object : ConfigurationRepository {
        override fun <T> getConfigurationKeyStream(metroId: String, key: ConfigurationKey<T>): Flow<T> = throw UnsupportedOperationException()
        override suspend fun <T> getConfigurationKey(metroId: String, key: ConfigurationKey<T>): T = key.defaultValue
        override fun getConfigurationKeysStream(metroId: String, vararg keys: ConfigurationKey<*>): Flow<ConfigurationValues> =
            throw UnsupportedOperationException()
    }
    // Built once the rule has started the server.
    private val repository by lazy {
        // The remote data source reaches the loopback server through a client on the server's
        // port; the holder wraps the same database that the second test writes its revision row
        // into.
        DefaultSearchableLineGroupRepository(scope, types, agencies, wy.GtfsDatabaseHolder(database),
            DefaultSearchableLineGroupRemoteDataSource(AppConfig(7, emptyMap()), loopbackClient(server.port()), configuration))
    }

    @Test
    fun theAskedGroupsAreFetchedStoredAndReadBack() = runBlocking {
        // This asks for metro 5, revision 88 and language en, and only for group 2 of the two
        // groups the server sends.
        val groups = repository.getByIds("5", "88", "en", setOf("2"))

        // The path carries revision 88 and language en as segments, and metro 5 in the file name.
        assertEquals("/88/0/en/line_search_data_5.gz", server.path())
        assertEquals(listOf("2"), groups.map { it.id })
        assertEquals("Line 2", groups[0].title)
        assertEquals(bus, groups[0].transitType)
        // Subtitles come back as styled text; the plain-text item becomes a PlainStyledText with
        // the same words.
        assertEquals(listOf("Central"), groups[0].subtitles!!.map { (it as PlainStyledText).text })
    }

    /** The line search of a metro whose line search data is not stored yet fetches it first. */
    @Test
    fun aFirstLineSearchFetchesTheMetroLineSearchData() = runBlocking {
        // The language key is always en, which the path check at the end relies on; setting it
        // does nothing.
        val preferences = object : GtfsUserPreferencesRepository {
            override suspend fun getMetroLanguageKey(metroId: String) = "en"
            override fun getMetroLanguageKeyStream(metroId: String): Flow<String> = flowOf("en")
            override suspend fun setMetroLanguageKey(metroId: String, metroLanguageKey: String?) = Unit
        }
        val user = UserEntity("u1", "token", 3, "5", "1.0", "5", UtcTime(1000))
        // The user store lives in a new temporary directory on each run; the use case reads the
        // user's metro from it, and that metro has to be 5 for the path check.
        val users = userRepository(scope, DefaultUserLocalDataSource(DataStoreFactory.create(
            serializer = DefaultObjectDataStoreSerializer(UserEntity.SERIALIZER, UserEntity.SERIALIZER, user),
            scope = scope,
            produceFile = { File(Files.createTempDirectory("user").toFile(), "user") },
        )))
        // Without this revision row the use case has no revision to ask for; with it, the fetch
        // uses revision 88.
        database.gtfsRevisionDao().updateMetroRevision("5", "88")
        val search = SearchLineGroupsUseCase(UserMetroIdStreamUseCase(users), DefaultMetroRevisionInfoRepository(database.gtfsRevisionDao()),
            preferences, database.searchableLineGroupDao(), repository)

        assertEquals(listOf("Line 2", "Line 10"), search(null, "").map { it.title })
        // The search itself triggered the download of the same file as the direct call.
        assertEquals("/88/0/en/line_search_data_5.gz", server.path())
    }
}
