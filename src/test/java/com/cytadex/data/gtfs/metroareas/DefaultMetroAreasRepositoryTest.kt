package com.cytadex.data.gtfs.metroareas

import com.cytadex.core.network.loopbackClient
import com.cytadex.data.gtfs.metroareas.remote.MetroAreasRemoteDataSource
import com.sun.net.httpserver.HttpServer
import com.telmezo.cytadex.protocol.users.MVCountriesResponse
import com.telmezo.cytadex.protocol.users.MVCountry
import com.telmezo.cytadex.protocol.users.MVMetroArea
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.apache.thrift.TSerializer
import org.apache.thrift.protocol.TBinaryProtocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.net.InetSocketAddress

/** The metro list comes from the app server's country list (a test server on the loopback address). */
@RunWith(RobolectricTestRunner::class)
class DefaultMetroAreasRepositoryTest {

    private lateinit var server: HttpServer
    private val scope = CoroutineScope(Dispatchers.IO)
    private val answer = MVCountriesResponse().apply {
        countries = listOf(
            MVCountry().apply {
                id = 972; name = "Israel"; setFlag(41); keywords = listOf("IL")
                metroAreas = listOf(MVMetroArea().apply { id = 1; name = "Tel Aviv" }, MVMetroArea().apply { id = 2; name = "Haifa"; keywords = listOf("Hefa") })
            },
            MVCountry().apply { id = 33; name = "France" },
        )
    }

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val bytes = TSerializer(TBinaryProtocol.Factory()).serialize(answer)
            exchange.responseHeaders.add("Content-Type", "application/octet")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun stop() {
        scope.cancel()
        server.stop(0)
    }

    @Test
    fun countriesHoldTheirMetrosInServerOrderWithEmptyListsForMissingOnes() = runBlocking {
        val repository = DefaultMetroAreasRepository(scope, MetroAreasRemoteDataSource(loopbackClient(server.address.port)))

        val countries = repository.metroAreaCountries.first().countries

        assertEquals(listOf("972", "33"), countries.map { it.countryId })
        assertEquals(
            listOf(MetroArea("972", "1", "Tel Aviv", emptyList()), MetroArea("972", "2", "Haifa", listOf("Hefa"))),
            countries[0].metroAreas,
        )
        assertNotNull(countries[0].flag)
        assertNull(countries[1].flag)
        assertEquals(emptyList<MetroArea>(), countries[1].metroAreas)
    }
}
