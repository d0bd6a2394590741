/*
 * Fetches the preview text of a critical service alert for a transit line group. Only the
 * request's first entity id is looked up; a non-critical status, an empty id list, a missing alert
 * or a failed fetch all give null.
 */
package com.cytadex.domain.dordenex

import com.cytadex.data.dordenex.alerts.ServiceAlertRepository
import com.cytadex.data.dordenex.model.ServiceAlertCategory
import logging.Logger
import app.dordenex.model.TransitLineGroupAlertsRequest
import kotlin.coroutines.cancellation.CancellationException

class GetTransitLineGroupDordeNexPreviewTextUseCase(private val dordeNexRepository: ServiceAlertRepository) {

    suspend fun getPreviewText(request: TransitLineGroupAlertsRequest): String? {
        val alertId = request.entityIds.firstOrNull() ?: return null
        if (request.status.category != ServiceAlertCategory.CRITICAL) return null

        try {
            val serviceAlert = dordeNexRepository.getServiceAlert(alertId)
            return serviceAlert?.previewText
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Logger.i(TAG, t, "Failed to fetch preview text for alertId=$alertId")
        }

        return null
    }

    companion object {
        private const val TAG = "GetTransitLineGroupDordeNexPreviewTextUseCase"
    }
}
