/*
 * Tests that DefaultGtfsUserPreferencesRepository keeps one language key per metro. The keys live
 * in a Preferences DataStore file under a new temporary directory, written from a scope on a
 * single-thread executor.
 */
package com.cytadex.data.gtfs.userpreferences

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.cytadex.data.gtfs.userpreferences.local.LocalUserPreferencesDataSource
import java.io.File
import java.nio.file.Files
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefaultGtfsUserPreferencesRepositoryTest {

    private val preferences = PreferenceDataStoreFactory.create(scope = CoroutineScope(Executors.newSingleThreadExecutor().asCoroutineDispatcher())) {
        File(Files.createTempDirectory("gtfs").toFile(), "gtfs_user_preferences.preferences_pb")
    }

    private val repository = DefaultGtfsUserPreferencesRepository(LocalUserPreferencesDataSource(preferences))

    @Test
    fun eachMetroKeepsItsOwnLanguageKeyAndAnEmptyKeyClearsIt() = runBlocking {
        // A metro that was never set reads as the empty string.
        assertEquals("", repository.getMetroLanguageKey("1"))

        repository.setMetroLanguageKey("1", "he")
        repository.setMetroLanguageKey("2", "en")
        assertEquals("he", repository.getMetroLanguageKey("1"))
        assertEquals("en", repository.getMetroLanguageKey("2"))

        // Setting the empty string clears metro 1 back to the unset value and leaves metro 2
        // alone.
        repository.setMetroLanguageKey("1", "")
        assertEquals("", repository.getMetroLanguageKey("1"))
        assertEquals("en", repository.getMetroLanguageKey("2"))
    }
}
