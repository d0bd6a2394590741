/*
 * Runs DefaultMetroLanguageDataRepository against a loopback server and an in-memory GTFS
 * database. The metro's language data is taken from the metro data response's GTFS language,
 * turned into a named language, and stored. A fresh repository must then read it from the database
 * instead of the server.
 */
package com.cytadex.data.gtfs.metrolanguage

import androidx.room.Room
import codec.BinaryCodec
import com.cytadex.core.network.LoopbackServer
import com.cytadex.core.network.loopbackClient
import com.cytadex.data.gtfs.database.GtfsDatabase
import com.cytadex.data.gtfs.metrodata.remote.MetroDataRemoteDataSource
import com.cytadex.data.gtfs.metrolanguage.remote.MetroLanguageRemoteDataSource
import com.telmezo.cytadex.protocol.common.MVLatLon
import com.telmezo.cytadex.protocol.gtfs.MVMetroAreaData
import com.telmezo.cytadex.protocol.gtfs.MVMetroAreaDataResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import metro.language.GtfsDatabaseHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import transit.metro.MetroLanguage

/** A metro's languages are the GTFS language its data request answers in, kept in the GTFS database. */
@RunWith(RobolectricTestRunner::class)
class DefaultMetroLanguageDataRepositoryTest {

    /**
     * Each test gets its own application-backed database and scope, both closed after it.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(app, GtfsDatabase::class.java).addTypeConverter(BinaryCodec()).build()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    @get:Rule
    val server = LoopbackServer().answerHeader("Content-Type", "application/octet")

    @After
    fun stop() {
        scope.cancel()
        database.close()
    }

    /**
     * The language source goes through the metro data remote source, so the request is a metro
     * data request. Each call gives a repository with empty memory over the same database.
     */
    private fun repository() = DefaultMetroLanguageDataRepository(scope, GtfsDatabaseHolder(database),
        MetroLanguageRemoteDataSource(MetroDataRemoteDataSource(app, loopbackClient(server.port()))))

    @Test
    fun theMetroDataLanguageIsTheMetrosLanguageAndIsStored() = runBlocking {
        // The response's GTFS language is "en"; the other fields are minimal values.
        server.answer(MVMetroAreaDataResponse().apply {
            data = MVMetroAreaData(5, 88, "Testopolis", "UTC", "", MVLatLon(0, 0), 1, "Testland", "tl", 0,
                emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList()).setGtfsLanguage("en")
        })

        // Asks only by metro and revision; no language is passed in.
        val languages = repository().getMetroLanguageData("5", "88").languages

        // The data is asked at the revision in no language, so the server answers in the metro's own.
        assertEquals(listOf("metroAreaId=5&metroRevisionNumber=88"), server.requests().map { it.uri.query })
        // The code "en" is expected with the display name "English", as the only language.
        assertEquals(listOf(MetroLanguage("English", "en")), languages)
        // A new repository reads the stored languages; the server is not asked again.
        assertEquals(languages, repository().getMetroLanguageData("5", "88").languages)
        // One request in all, so the second repository read the stored languages.
        assertEquals(1, server.requestCount())
    }
}
