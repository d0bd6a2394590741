/*
 * Routes a failed API request's exception by its runtime type. Metro id mismatches go to their own
 * handler. Metro revision mismatches are logged, reported as an analytics event and passed to the
 * revision updater. Any other throwable is ignored. The class is itself a suspend function of the
 * throwable and the request, so callers invoke it directly.
 */
package com.cytadex.app.request

import api.ApiRequest
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.core.analytics.model.AnalyticsFlowKey
import com.cytadex.core.analytics.model.AnalyticsRecord
import com.cytadex.core.model.network.MetroIdMismatchException
import com.cytadex.core.model.network.MetroRevisionMismatchException
import logging.Logger

/** Handles exceptions of failed API requests. */
class AppCallRequestExceptionHandler(
    private val metroIdMismatchExceptionHandler: gd0.a_2<MetroIdMismatchExceptionHandler>,
    private val metroRevisionMismatchExceptionHandler: gd0.a_2<MetroRevisionMismatchExceptionHandler>,
) : suspend (Throwable, ApiRequest) -> Unit {

    /**
     * Handles the exception of an API request.
     * @param exception The exception to handle.
     */
    override suspend fun invoke(exception: Throwable, request: ApiRequest) {
        when (exception) {
            is MetroIdMismatchException -> metroIdMismatchExceptionHandler.get().invoke(exception)
            is MetroRevisionMismatchException -> {
                // The handler is fetched only in this branch and supplies the context, analytics
                // factory, reporter and updater used below.
                val handler = metroRevisionMismatchExceptionHandler.get()
                Logger.log(
                    "MetroRevisionMismatchExceptionHandler",
                    "onMetroRevisionMismatchException: metroId=${exception.metroId}, latestRevision=${exception.latestRevision}"
                )
                // The record is created under the app flow and gets a single event carrying the
                // metro id and latest revision.
                val record: AnalyticsRecord = handler.analyticsRecordFactory.create(handler.context, AnalyticsFlowKey.APP)
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.METRO_REVISION_MISMATCH)
                builder.set(AnalyticsAttributeKey.METRO_ID, exception.metroId)
                builder.set(AnalyticsAttributeKey.METRO_REVISION, exception.latestRevision)
                val event = builder.build()
                record.addEvent(event)
                handler.analyticsReporter.get().report(record)
                // This runs after reporting, so if report throws, the revision update is skipped.
                handler.metroRevisionUpdater.update(exception.metroId, exception.latestRevision)
            }
            else -> Unit
        }
    }
}
