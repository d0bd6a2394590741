package com.cytadex.domain.dordenex

import app.dordenex.model.TransitLineGroupAlertsRequest
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.data.gtfs.collection.GtfsDataCollectionRepository
import com.cytadex.data.gtfs.collection.GtfsDataCollectionRequest
import logging.Logger
import transit.metro.SearchableLineGroup
import kotlin.coroutines.cancellation.CancellationException

/**
 * One digest per alerted line group: its status and alert ids, the group's icon, title and styled
 * subtitle as its metro's searchable line group shows them (else the name and icon the alert
 * carries), the critical alert's preview text and whether the group has a Twitter feed. The most
 * important digest is the one of the most severe category, the first of them on a tie.
 */
class CreateTransitLineGroupDordeNexDigestsUseCase(
    private val gtfsDataCollectionRepository: GtfsDataCollectionRepository,
    private val getPreviewTextUseCase: GetTransitLineGroupDordeNexPreviewTextUseCase,
    private val hasTwitterFeedUseCase: IsTransitLineGroupDordeNexHasTwitterFeedUseCase,
) {

    /** Null when there is no alert. */
    suspend operator fun invoke(requests: List<TransitLineGroupAlertsRequest>): TransitLineGroupDordeNexDigests? {
        if (requests.isEmpty()) return null
        // The alerted groups' ids, by metro, asked of the GTFS data in one request.
        val lineGroupIds = requests.mapNotNull { it.lineGroup.lineGroupId }
            .groupBy({ it.metroId }, { it.id })
            .mapValues { (_, ids) -> ids.toSet() }
        val lineGroups: Map<MetroEntityId, SearchableLineGroup> = if (lineGroupIds.isEmpty()) emptyMap() else try {
            gtfsDataCollectionRepository.getGtfsDataCollection(GtfsDataCollectionRequest(searchableLineGroupIds = lineGroupIds)).searchableLineGroups
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Logger.i(TAG, t, "Failed to fetch line groups $lineGroupIds")
            emptyMap()
        }
        val digests = requests.map { request ->
            val lineGroupId = request.lineGroup.lineGroupId
            val lineGroup = lineGroupId?.let { lineGroups[it] }
            TransitLineGroupDordeNexDigest(
                status = request.status,
                alertIds = request.entityIds,
                lineGroupId = lineGroupId,
                icon = lineGroup?.icon ?: request.lineGroup.icon,
                title = lineGroup?.title ?: request.lineGroup.name,
                subtitle = lineGroup?.subtitles,
                preview = getPreviewTextUseCase.getPreviewText(request),
                hasTwitterFeed = hasTwitterFeedUseCase.hasTwitterFeed(request),
            )
        }
        // ServiceAlertCategory lists the categories from the most severe (CRITICAL) down.
        return TransitLineGroupDordeNexDigests(digests.minBy { it.status.category.ordinal }, digests)
    }

    companion object {
        private const val TAG = "CreateTransitLineGroupDordeNexDigestsUseCase"
    }
}
