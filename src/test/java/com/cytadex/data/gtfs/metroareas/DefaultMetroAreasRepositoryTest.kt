/*
 * Serves one fixed country list from a loopback server and reads it through
 * DefaultMetroAreasRepository's stream of metro area countries. The test checks that countries
 * keep the server's order, that numeric ids become strings, that metros carry their country id and
 * keywords, and that a missing metro list, keyword list or flag becomes an empty list or null.
 */
package com.cytadex.data.gtfs.metroareas

import com.cytadex.core.network.LoopbackServer
import com.cytadex.core.network.loopbackClient
import com.cytadex.data.gtfs.metroareas.remote.MetroAreasRemoteDataSource
import com.telmezo.cytadex.protocol.users.MVCountriesResponse
import com.telmezo.cytadex.protocol.users.MVCountry
import com.telmezo.cytadex.protocol.users.MVMetroArea
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The metro list comes from the app server's country list (a test server on the loopback address). */
@RunWith(RobolectricTestRunner::class)
class DefaultMetroAreasRepositoryTest {

    /**
     * The repository runs its work in this scope, which is cancelled after each test.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Israel has a flag and two metros, and only Haifa has keywords. France sets neither a flag
     * nor metros.
     */
    private val answer = MVCountriesResponse().apply {
        countries = listOf(
            MVCountry().apply {
                id = 972; name = "Israel"; setFlag(41); keywords = listOf("IL")
                metroAreas = listOf(MVMetroArea().apply { id = 1; name = "Tel Aviv" }, MVMetroArea().apply { id = 2; name = "Haifa"; keywords = listOf("Hefa") })
            },
            MVCountry().apply { id = 33; name = "France" },
        )
    }

    /**
     * Every request is answered with the same country list.
     */
    @get:Rule
    val server = LoopbackServer().answerHeader("Content-Type", "application/octet").answer(answer)

    @After
    fun stop() {
        scope.cancel()
    }

    @Test
    fun countriesHoldTheirMetrosInServerOrderWithEmptyListsForMissingOnes() = runBlocking {
        // The remote source talks to the loopback server's port.
        val repository = DefaultMetroAreasRepository(scope, MetroAreasRemoteDataSource(loopbackClient(server.port())))

        // Only the first emission of the stream is read.
        val countries = repository.metroAreaCountries.first().countries

        // The country ids 972 and 33 are expected as strings, in the order the server sent them.
        assertEquals(listOf("972", "33"), countries.map { it.countryId })
        assertEquals(
            listOf(MetroArea("972", "1", "Tel Aviv", emptyList()), MetroArea("972", "2", "Haifa", listOf("Hefa"))),
            countries[0].metroAreas,
        )
        // Only Israel called setFlag, so only it has a flag.
        assertNotNull(countries[0].flag)
        assertNull(countries[1].flag)
        assertEquals(emptyList<MetroArea>(), countries[1].metroAreas)
    }
}
