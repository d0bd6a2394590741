/*
 * Tells whether a transit line group has a Twitter feed. It reads the current revision of the
 * group's metro, loads that metro's feeds for that revision, and checks whether any line group
 * feed carries the group's id. A missing line group id or any failure other than cancellation
 * gives false.
 */
package com.cytadex.domain.dordenex

import com.cytadex.data.gtfs.metrorevision.MetroRevisionInfoRepository
import com.cytadex.data.dordenex.twitter.MetroTwitterFeedsRepository
import kotlinx.coroutines.flow.first
import logging.Logger
import app.dordenex.model.TransitLineGroupAlertsRequest
import kotlin.coroutines.cancellation.CancellationException

class IsTransitLineGroupDordeNexHasTwitterFeedUseCase(
    private val metroRevisionInfoRepository: MetroRevisionInfoRepository,
    private val metroTwitterFeedsRepository: MetroTwitterFeedsRepository
) {

    suspend fun hasTwitterFeed(request: TransitLineGroupAlertsRequest): Boolean {
        val metroEntityId = request.lineGroup.lineGroupId ?: return false
        val metroId = metroEntityId.metroId
        val id = metroEntityId.id

        try {
            // Only the first emitted revision info is taken, so the call suspends until the flow
            // emits once and ignores later updates.
            val metroRevisionInfo = metroRevisionInfoRepository.getMetroRevisionInfo(metroId).first()
            val metroTwitterFeeds = metroTwitterFeedsRepository.getMetroTwitterFeeds(metroId, metroRevisionInfo.metroRevision)

            return metroTwitterFeeds.lineGroupTwitterFeeds.any {
                it.entityId == id
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Logger.i(TAG, t, "Failed to verify twitter feed existence for metroId=$metroId, id=$id")
        }

        return false
    }

    companion object {
        private const val TAG = "IsTransitLineGroupDordeNexHasTwitterFeedUseCase"
    }
}
