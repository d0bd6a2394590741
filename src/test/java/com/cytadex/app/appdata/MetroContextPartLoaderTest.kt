/*
 * Loads the METRO_CONTEXT part through the app data manager against a loopback server, then reads
 * it again from storage. The server answers with metro area 7 at revision 42, which has one bus
 * route type and one bus agency, id 11. The test points the environment's "app" server at the
 * loopback URL and stores a user. It then runs the load task to completion by pumping the main
 * looper. It checks the request query, the metro's ids, the link from agency to transit type, the
 * instance MetroContext.get returns and the revision written to the GTFS database. Finally it
 * loads locally with the server failing and expects no second request.
 */
package com.cytadex.app.appdata

import android.os.Looper
import app.resources4.MetroContext
import com.cytadex.CytadexApplication
import com.cytadex.app.AppComponent
import com.cytadex.core.network.LoopbackServer
import com.cytadex.data.core.environment.Environment
import com.cytadex.data.core.environment.EnvironmentConfig
import com.cytadex.data.core.environment.UserType
import com.cytadex.data.user.storeUser
import com.cytadex.network.model.ServerId
import com.cytadex.transit.TransitType
import com.telmezo.cytadex.protocol.common.MVLatLon
import com.telmezo.cytadex.protocol.common.MVRouteType
import com.telmezo.cytadex.protocol.common.MVViewType
import com.telmezo.cytadex.protocol.gtfs.MVAgency
import com.telmezo.cytadex.protocol.gtfs.MVMetroAreaData
import com.telmezo.cytadex.protocol.gtfs.MVMetroAreaDataResponse
import com.telmezo.cytadex.protocol.gtfs.MVMetroRouteType
import component.GeneratedComponentOwner
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The METRO_CONTEXT part, asked of the app's data manager: the user's metro data from the server, with its agencies. */
@RunWith(RobolectricTestRunner::class)
class MetroContextPartLoaderTest {

    private val app = RuntimeEnvironment.getApplication() as CytadexApplication<*, *, *>
    /**
     * The app's generated component gives the environment state, GTFS database and metro context
     * loader providers used below.
     */
    private val component = (app as GeneratedComponentOwner).generatedComponent() as AppComponent
    @get:Rule
    val server = LoopbackServer().answerHeader("Content-Type", "application/octet").answer(MVMetroAreaDataResponse().apply {
        data = MVMetroAreaData().apply {
            metroAreaId = 7; revisionNumber = 42; metroAreaName = "Haifa"; timeZone = "Asia/Jerusalem"; polygon = ""
            defaultLocation = MVLatLon(32_800_000, 35_000_000); countryId = 972; countryName = "Israel"; countryCode = "il"
            localDayChangeTime = 0; linesUserReportCategoryIds = emptyList(); stopsUserReportCategoryIds = emptyList()
            routeTypes = listOf(MVMetroRouteType(MVRouteType.Bus, 7, MVViewType.DEFAULT))
            agencies = listOf(MVAgency(11, MVRouteType.Bus, "City Bus", emptyList()))
            bicycleProviders = emptyList(); templates = emptyList(); gtfsLanguage = "he"
        }
    })

    @Test
    fun theUsersMetroComesWithItsAgenciesAndIsStoredForTheNextStart() {
        // runBlocking makes the environment and the stored user take effect before the load task
        // starts.
        runBlocking {
            (component.environmentStateProvider.get() as app.environment.DefaultEnvironmentState).setEnvironment(EnvironmentConfig(Environment.PROD, UserType.REGULAR,
                mapOf("app" to server.url("/"))))
            storeUser("7")
        }

        // The task runs asynchronously, and parts of it may be posted to the main looper, which
        // Robolectric holds until told to idle.
        val task = app.appDataManager.loadTask<MetroContext>("METRO_CONTEXT")
        val end = System.currentTimeMillis() + 10_000
        // Each round drains the main looper and sleeps 20 ms so background work can move on; after
        // 10 s the loop gives up and task.result is read regardless.
        while (!task.isComplete && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val metro = task.result
        // No revision was stored, so the latest was asked of the app server.
        assertEquals(listOf("metroAreaId=7&metroRevisionNumber=-1"), server.requests().map { it.uri.query })
        // The response's revisionNumber 42 surfaces as the metro's updateTime, and metroAreaId 7
        // as its ServerId.
        assertEquals(listOf(ServerId(7), 42L), listOf(metro.metroInfo.metroId, metro.metroInfo.updateTime))
        assertEquals("City Bus", metro.getAgency(ServerId(11))!!.name)
        // The agency's transit type is the metro's bus type (route type Bus is id 3).
        assertSame(metro.getTransitType(ServerId(3)), metro.getAgency(ServerId(11))!!.type.get())
        assertEquals(TransitType.VehicleType.BUS, metro.getTransitType(ServerId(3))!!.vehicleType)
        assertEquals(listOf(metro.getTransitType(ServerId(3))), metro.metroInfo.transitTypes)
        // Agency 12 is not in the response, so the lookup yields null rather than throwing.
        assertEquals(null, metro.getAgency(ServerId(12)))
        // The loaded context is the same instance the app hands out, not a copy.
        assertSame(metro, MetroContext.get(app))
        // The revision is stored as the string "42" under metro id "7", which is what lets a later
        // start skip the server.
        assertEquals("42", runBlocking { component.gtfsDatabaseProvider.get().gtfsRevisionDao().observeMetroRevision("7").first() }!!.metroRevision)

        // The data is stored in its own language, under which the next start finds it without the server.
        server.status(500)
        // loadLocal is called directly, bypassing the task; with the server now answering 500, any
        // network use would fail.
        val stored = component.metroContextLoaderProvider.get().loadLocal(app, app.appDataManager, "METRO_CONTEXT")
        assertEquals("City Bus", stored.getAgency(ServerId(11))!!.name)
        // The count is still one, from the earlier load, so the local load read only storage.
        assertEquals(1, server.requests().size)
    }
}
