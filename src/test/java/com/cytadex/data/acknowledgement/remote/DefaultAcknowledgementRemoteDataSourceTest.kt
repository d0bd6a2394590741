/*
 * Tests the acknowledgement remote data source through the app's client against a LoopbackServer
 * rule. The rule's answer is a Thrift message set per test. The first case checks the parsed
 * titles and the path and query the server saw. The second checks that a 424 answer carrying an
 * error message comes back as a thrown UserRequestError.
 */
package com.cytadex.data.acknowledgement.remote

import app.userconfig.AppConfig
import com.cytadex.core.model.network.UserRequestError
import com.cytadex.core.network.LoopbackServer
import com.cytadex.core.network.loopbackClient
import com.telmezo.cytadex.protocol.common.MVErrorMessage
import com.telmezo.cytadex.protocol.metroinfo.MVAck
import com.telmezo.cytadex.protocol.metroinfo.MVAckResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's Ktor client, set up by HttpClientConfig, asks the test's own HTTP server on the
 * loopback address; the backend host setting points the app's server there.
 */
@RunWith(RobolectricTestRunner::class)
class DefaultAcknowledgementRemoteDataSourceTest {

    /**
     * By default the server answers with an empty MVAckResponse and the octet content type, and
     * each test replaces the body through answer.
     */
    @get:Rule
    val server = LoopbackServer().answerHeader("Content-Type", "application/octet").answer(MVAckResponse())

    /**
     * Each call builds a new data source on a client aimed at the rule's port, and AppConfig's
     * first argument 7 shows up as osTypeId in the query.
     */
    private fun dataSource() = DefaultAcknowledgementRemoteDataSource(loopbackClient(server.port()), AppConfig(7, emptyMap()))

    @Test
    fun getsTheMetrosAcknowledgementsWithItsParameters() = runBlocking {
        server.answer(MVAckResponse().apply { acks = listOf(MVAck().apply { title = "Maps"; desc = "Map data" }) })

        val acks = dataSource().getAcknowledgements("5")

        assertEquals(listOf("Maps"), acks.map { it.title })
        assertEquals("/V5/Acknowledgments/GetAcknowledgements", server.path())
        // The raw query is split into name and value pairs without URL-decoding, and the values
        // checked are plain digits.
        val parameters = server.query()!!.split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
        assertEquals("5", parameters["metroId"])
        assertEquals("7", parameters["osTypeId"])
    }

    @Test
    fun aRefusalForTheUserBecomesAUserRequestError() {
        // The error message's title and text are expected to reappear as the error's title and
        // description.
        server.status(424).answer(MVErrorMessage().apply { code = 3; title = "No service"; text = "Try later" })

        val error = assertThrows(UserRequestError::class.java) {
            runBlocking { dataSource().getAcknowledgements("5") }
        }

        assertEquals("No service", error.title)
        assertEquals("Try later", error.description)
    }
}
