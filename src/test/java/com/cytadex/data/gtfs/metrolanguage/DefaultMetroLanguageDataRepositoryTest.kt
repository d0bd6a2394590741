package com.cytadex.data.gtfs.metrolanguage

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import codec.BinaryCodec
import com.cytadex.data.gtfs.database.GtfsDatabase
import com.cytadex.data.gtfs.metrolanguage.remote.MetroLanguageRemoteDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import metro.language.GtfsDatabaseHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import transit.metro.MetroLanguage
import transit.metro.MetroLanguageData
import transit.metro.MetroLanguageDataEntity

/** A metro revision's languages come from the GTFS database when stored there, without asking the server. */
@RunWith(RobolectricTestRunner::class)
class DefaultMetroLanguageDataRepositoryTest {

    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), GtfsDatabase::class.java)
        .addTypeConverter(BinaryCodec()).build()

    @After
    fun close() = database.close()

    @Test
    fun theStoredRevisionsLanguagesAreServedAndAnotherRevisionIsNot() = runBlocking {
        val languages = listOf(MetroLanguage("English", "en"), MetroLanguage("Hebrew", "he"))
        database.metroLanguageDao().insertMetroLanguageData(MetroLanguageDataEntity("5", "88", languages))
        val repository = DefaultMetroLanguageDataRepository(CoroutineScope(SupervisorJob() + Dispatchers.Default),
            GtfsDatabaseHolder(database), MetroLanguageRemoteDataSource())

        assertEquals(MetroLanguageData("5", "88", languages), repository.getMetroLanguageData("5", "88"))

        // Revision 89 is not stored: the fetch fails (no request in the sources) and nothing is saved.
        assertThrows(UnsupportedOperationException::class.java) { runBlocking { repository.getMetroLanguageData("5", "89") } }
        assertNull(database.metroLanguageDao().getMetroLanguageData("5", "89"))
    }
}
