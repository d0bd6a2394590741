/*
 * Checks IsTransitLineGroupDordeNexHasTwitterFeedUseCase in two ways. The first test wires it by
 * hand: a flow reports revision 3 for every metro, and the feeds repository reads through a
 * DataStore in a temporary folder and fetches from a LoopbackServer. That server answers with one
 * LINE feed and one AGENCY feed, and the test inspects the single request's query. The second test
 * takes the app component's own repositories, started with BackendStandIn through useStandIn and a
 * revision stored in the GTFS database. It expects a tram line group there to have a feed.
 */
package com.cytadex.domain.dordenex

import app.datastore2.DataStoreFactory
import app.dordenex.model.ServiceAlertAffectedTransitLineGroup
import app.dordenex.model.TransitLineGroupAlertsRequest
import app.request.ApiRequest
import com.cytadex.app.AppComponent
import com.cytadex.core.common.storage.datastore.serializer.ObjectDataStoreSerializer
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.core.network.LoopbackServer
import com.cytadex.core.network.loopbackClient
import com.cytadex.data.dordenex.model.ServiceAlertCategory
import com.cytadex.data.dordenex.model.ServiceAlertStatus
import com.cytadex.data.dordenex.twitter.DefaultMetroTwitterFeedsRepository
import com.cytadex.data.dordenex.twitter.MetroTwitterFeeds
import com.cytadex.data.dordenex.twitter.local.DefaultMetroTwitterFeedsLocalDataSource
import com.cytadex.data.dordenex.twitter.remote.MetroTwitterFeedsRemoteDataSource
import com.cytadex.data.gtfs.metrorevision.MetroRevisionInfoRepository
import com.cytadex.data.user.useStandIn
import component.GeneratedComponentOwner
import com.telmezo.cytadex.protocol.twitterservicealerts.MVGetMetroTwitterFeedsResponse
import com.telmezo.cytadex.protocol.twitterservicealerts.MVTwitterFeed
import com.telmezo.cytadex.protocol.twitterservicealerts.MVTwitterFeedType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendStandIn
import transit.metro.MetroRevisionInfo

/**
 * The use case asks the feeds repository, which fetches a metro revision's feeds from the test's
 * own server once and then answers from its store.
 */
@RunWith(RobolectricTestRunner::class)
class IsTransitLineGroupDordeNexHasTwitterFeedUseCaseTest {

    /**
     * Gives the DataStore a fresh directory for each test, so stored feeds never carry over
     * between tests.
     */
    @get:Rule val folder = TemporaryFolder()

    /**
     * The DataStore runs on this scope. SupervisorJob keeps one failing child from cancelling the
     * others, and stop() cancels the scope after each test so its IO work does not outlive the
     * test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    @get:Rule
    val server = LoopbackServer().answerHeader("Content-Type", "application/octet").answer(MVGetMetroTwitterFeedsResponse().apply {
        feeds = listOf(
            MVTwitterFeed(12, MVTwitterFeedType.LINE, "@line12"),
            MVTwitterFeed(7, MVTwitterFeedType.AGENCY, "@agency7"),
        )
    })

    @After
    fun stop() {
        scope.cancel()
    }

    /**
     * Builds a CRITICAL alert for the given line group id in metro 5, with no alert ids.
     */
    private fun alertOf(lineGroupId: String) = TransitLineGroupAlertsRequest(
        ServiceAlertAffectedTransitLineGroup(MetroEntityId("5", lineGroupId), lineGroupId, null),
        ServiceAlertStatus(ServiceAlertCategory.CRITICAL, "Suspended"),
        emptyList(),
    )

    @Test
    fun onlyLineGroupsWithTheirOwnFeedHaveOneAndTheFeedsAreFetchedOncePerRevision() = runBlocking {
        val store = DataStoreFactory.create(
            ObjectDataStoreSerializer(MetroTwitterFeeds.SERIALIZER, MetroTwitterFeeds.SERIALIZER),
            scope = scope, produceDirectory = { folder.root })
        val revisions = object : MetroRevisionInfoRepository {
            // Every metro reports revision 3, and the test later expects that number in the
            // request query.
            override fun getMetroRevisionInfo(metroId: String) = flowOf(MetroRevisionInfo(metroId, "3", null))
        }
        // The repository gets the local store and a remote source whose client talks to the
        // loopback server's port.
        val useCase = IsTransitLineGroupDordeNexHasTwitterFeedUseCase(revisions, DefaultMetroTwitterFeedsRepository(
            DefaultMetroTwitterFeedsLocalDataSource(store),
            MetroTwitterFeedsRemoteDataSource(RuntimeEnvironment.getApplication(), loopbackClient(server.port()))))

        assertTrue(useCase.hasTwitterFeed(alertOf("12")))
        // 7 has an agency feed, not a line group one.
        assertFalse(useCase.hasTwitterFeed(alertOf("7")))
        // A count of 1 after two lookups shows that the second lookup did not reach the server.
        assertEquals(1, server.requestCount())
        // Splits the query into name and value pairs. A part with no "=" maps to itself, because
        // substringBefore and substringAfter return the whole string when the delimiter is
        // missing.
        val parameters = server.query()!!.split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
        assertEquals("5", parameters["metroId"])
        assertEquals("3", parameters["metroRevisionNumber"])
    }

    /** The trip plan's line digests ask the app's repositories, whose feeds request the backend stand-in answers from its data. */
    @Test
    fun theStandInsTramLineHasItsFeed() = runBlocking {
        // start() returns the running server, and the finally block stops it on every path.
        val standIn = BackendStandIn().start()
        try {
            // The finally block resets ApiRequest.environmentConfig to null and stops the server,
            // even when the assertion fails.
            useStandIn(standIn)
            val component = (RuntimeEnvironment.getApplication() as GeneratedComponentOwner).generatedComponent() as AppComponent
            // Stores revision 3 for metro 1 in the app's GTFS database before the lookup.
            component.gtfsDatabaseProvider.get().gtfsRevisionDao().updateMetroRevision("1", "3")
            val useCase = IsTransitLineGroupDordeNexHasTwitterFeedUseCase(component.metroRevisionInfoRepositoryProvider.get(),
                component.metroTwitterFeedsRepositoryProvider.get())

            // The failure message is the list of requests the server answered, so a false result
            // shows what was asked.
            assertTrue(standIn.served().toString(), useCase.hasTwitterFeed(TransitLineGroupAlertsRequest(
                ServiceAlertAffectedTransitLineGroup(MetroEntityId("1", "1003"), "T1", null),
                ServiceAlertStatus(ServiceAlertCategory.INFO, "Timetable change"), listOf(MetroEntityId("1", "RA2")))))
        } finally {
            ApiRequest.environmentConfig = null
            standIn.stop()
        }
    }
}
