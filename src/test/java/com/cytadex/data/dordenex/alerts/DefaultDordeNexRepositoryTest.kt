/*
 * Tests DefaultDordeNexRepository with its remote data source against a LoopbackServer that
 * answers with one serialized service alert, set before each test. One case asks twice for the
 * same id and checks that only one request reached the server, its path and body, and how each
 * field maps into the app model. The other makes the first fetch fail with status 500 and checks
 * that the next call fetches again, so a failure is not kept.
 */
package com.cytadex.data.dordenex.alerts

import app.styledtext.HtmlStyledText
import com.cytadex.app.InjectingApplication
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.core.model.time.UtcTime
import com.cytadex.core.network.LoopbackServer
import com.cytadex.core.network.loopbackClient
import com.cytadex.data.dordenex.alerts.remote.DefaultDordeNexRemoteDataSource
import com.cytadex.data.dordenex.model.ServiceAlertCategory
import com.telmezo.cytadex.protocol.dordeNex.MVAffectedLine
import com.telmezo.cytadex.protocol.dordeNex.MVGetServiceAlertByIdRequest
import com.telmezo.cytadex.protocol.dordeNex.MVGetServiceAlertByIdResponse
import com.telmezo.cytadex.protocol.dordeNex.MVServiceAlertDetails
import com.telmezo.cytadex.protocol.dordeNex.MVServiceStatus
import com.telmezo.cytadex.protocol.dordeNex.MVServiceStatusCategory
import app.userconfig.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A service alert fetched by id from the test's own HTTP server, which the CDN backend points at. */
@RunWith(RobolectricTestRunner::class)
class DefaultDordeNexRepositoryTest {

    @get:Rule
    val server = LoopbackServer().answerHeader("Content-Type", "application/octet")

    @Before
    fun answerTheAlert() {
        val details = MVServiceAlertDetails().apply {
            metroId = "5"; alertId = "a7"; title = "Works on line 3"; previewText = "Buses replace trains"
            status = MVServiceStatus().apply { category = MVServiceStatusCategory.MODIFIED; description = "Modified service" }
            // End time is never set, which is why endTime is expected to be null.
            setStartTime(1_000L); setAgencyId(9); descriptionHtml = "<b>Buses</b>"
            // Agency 9 and line group 12 arrive as numbers and become MetroEntityIds pairing metro
            // 5 with the number as text.
            affectedLines = listOf(MVAffectedLine().apply { name = "3"; setLineGroupId(12) })
        }
        server.answer(MVGetServiceAlertByIdResponse().apply { serviceAlert = details })
    }

    @Test
    fun fetchesTheAlertOnceAndMapsIt() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as InjectingApplication<*, *, *>
        val repository = DefaultDordeNexRepository(CoroutineScope(Dispatchers.IO),
            DefaultDordeNexRemoteDataSource(app, AppConfig(7, emptyMap()), loopbackClient(server.port())))
        val id = MetroEntityId("5", "a7")

        val alert = repository.getServiceAlert(id)
        // The second call for the same id; the request count below shows it reached no server.
        repository.getServiceAlert(id)

        assertEquals(1, server.requestCount())
        assertEquals("/V5/ServiceAlerts/ServiceAlertById", server.path())
        // The request body the server recorded must equal one built from metro 5 and alert a7.
        assertEquals(MVGetServiceAlertByIdRequest("5", "a7"), server.sent(MVGetServiceAlertByIdRequest()))
        assertEquals(id, alert.alertId)
        assertEquals(ServiceAlertCategory.MODIFIED, alert.status.category)
        assertEquals("Works on line 3", alert.title)
        assertEquals(UtcTime(1_000L), alert.startTime)
        assertNull(alert.endTime)
        assertEquals(MetroEntityId("5", "9"), alert.agencyId)
        assertEquals(listOf(MetroEntityId("5", "12")), alert.affectedLineGroups?.map { it.lineGroupId })
        // descriptionHtml becomes an HtmlStyledText whose html is the raw markup.
        assertEquals("<b>Buses</b>", (alert.description as HtmlStyledText).html)
    }

    @Test
    fun aFailedFetchIsAskedAgain() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as InjectingApplication<*, *, *>
        // The app's io scope is a supervisor scope, so one failed fetch leaves it running.
        val repository = DefaultDordeNexRepository(CoroutineScope(SupervisorJob() + Dispatchers.IO),
            DefaultDordeNexRemoteDataSource(app, AppConfig(7, emptyMap()), loopbackClient(server.port())))
        val id = MetroEntityId("5", "a7")

        // Every answer fails until the status is set back to 200, so the first call throws.
        server.status(500)
        assertTrue(runCatching { repository.getServiceAlert(id) }.isFailure)
        server.status(200)

        // The same id is fetched again rather than failing from a kept result, giving two
        // requests: one failed and one successful.
        assertEquals("Works on line 3", repository.getServiceAlert(id).title)
        assertEquals(2, server.requestCount())
    }
}
