/*
 * Runs CreateTransitLineGroupDordeNexDigestsUseCase on two alert requests. The GTFS repository
 * here records its request, and the alert-text and revision repositories return nothing. The use
 * case asks for the searchable line groups of every affected group, keyed by metro, and builds one
 * digest per request. A group found in that answer takes its title from it, while a missing one
 * keeps the alert's own name. The CRITICAL request leads over the INFO one, and an empty request
 * list gives null.
 */
package com.cytadex.domain.dordenex

import android.net.Uri
import app.servicealert.ServiceAlert2
import app.dordenex.model.ServiceAlertAffectedTransitLineGroup
import app.dordenex.model.TransitLineGroupAlertsRequest
import com.cytadex.core.model.image.UriImage
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.data.dordenex.model.ServiceAlertCategory
import com.cytadex.data.dordenex.alerts.ServiceAlertRepository
import com.cytadex.data.dordenex.model.ServiceAlertStatus
import com.cytadex.data.dordenex.twitter.MetroTwitterFeeds
import com.cytadex.data.dordenex.twitter.MetroTwitterFeedsRepository
import com.cytadex.data.gtfs.TransitType
import com.cytadex.data.gtfs.collection.GtfsDataCollectionRepository
import com.cytadex.data.gtfs.collection.GtfsDataCollectionRequest
import com.cytadex.data.gtfs.collection.GtfsDataMaps
import com.cytadex.data.gtfs.metrorevision.MetroRevisionInfoRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import transit.metro.MetroRevisionInfo
import transit.metro.SearchableLineGroup

@RunWith(RobolectricTestRunner::class)
class CreateTransitLineGroupDordeNexDigestsUseCaseTest {

    /**
     * Each request affects the given line group in metro m1, is named "alert name" plus the id,
     * and carries one alert id "alert-" plus the id. Only the category differs between calls.
     */
    private fun alert(id: String, category: ServiceAlertCategory) = TransitLineGroupAlertsRequest(
        ServiceAlertAffectedTransitLineGroup(MetroEntityId("m1", id), "alert name $id", null),
        ServiceAlertStatus(category, "status $id"),
        listOf(MetroEntityId("m1", "alert-$id")),
    )

    @Test
    fun digestsTakeTheSearchableLineGroupTitleAndTheMostSevereAlertLeads() = runBlocking {
        // Keeps the request the GTFS repository receives, so the test can check which line group
        // ids were asked for.
        var asked: GtfsDataCollectionRequest? = null
        val lineB = SearchableLineGroup("m1", "r1", "en", "B", TransitType("bus", "Bus", null, UriImage(Uri.parse("file:///bus"))), null, null, "Line B", null)
        val gtfs = object : GtfsDataCollectionRepository {
            override suspend fun getGtfsDataCollection(request: GtfsDataCollectionRequest): GtfsDataMaps {
                asked = request
                // Only the last map is filled, with B mapped to lineB. A is absent, so its digest
                // keeps the alert's name.
                return GtfsDataMaps(emptyMap(), emptyMap(), emptyMap(), emptyMap(), emptyMap(), emptyMap(), emptyMap(),
                    emptyMap(), emptyMap(), emptyMap(), emptyMap(), mapOf(MetroEntityId("m1", "B") to lineB))
            }
        }
        // No alert text and no revision info: previews are null and no group has a Twitter feed.
        val useCase = CreateTransitLineGroupDordeNexDigestsUseCase(
            gtfs,
            GetTransitLineGroupDordeNexPreviewTextUseCase(object : ServiceAlertRepository {
                override suspend fun getServiceAlert(alertId: MetroEntityId): ServiceAlert2? = null
            }),
            IsTransitLineGroupDordeNexHasTwitterFeedUseCase(object : MetroRevisionInfoRepository {
                override fun getMetroRevisionInfo(metroId: String): Flow<MetroRevisionInfo> = emptyFlow()
            }, object : MetroTwitterFeedsRepository {
                override suspend fun getMetroTwitterFeeds(metroId: String, metroRevision: String): MetroTwitterFeeds = error("no feeds")
            }),
        )

        // The !! expects a non-null result for a non-empty list. The INFO request for A comes
        // first in the input and the CRITICAL one for B second.
        val digests = useCase(listOf(alert("A", ServiceAlertCategory.INFO), alert("B", ServiceAlertCategory.CRITICAL)))!!

        assertEquals(mapOf("m1" to setOf("A", "B")), asked!!.searchableLineGroupIds)
        // Digest order follows the input order, A then B, while the leading digest is chosen by
        // severity.
        assertEquals(listOf("alert name A", "Line B"), digests.digests.map { it.title })
        assertEquals(MetroEntityId("m1", "B"), digests.mostImportant.lineGroupId)
        assertEquals(listOf(MetroEntityId("m1", "alert-B")), digests.mostImportant.alertIds)
        assertEquals(false, digests.mostImportant.hasTwitterFeed)
        // An empty request list gives null rather than an empty set of digests.
        assertEquals(null, useCase(emptyList()))
    }
}
