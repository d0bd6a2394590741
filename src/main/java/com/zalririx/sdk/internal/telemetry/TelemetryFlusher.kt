/*
 * Uploads locally stored telemetry events to the HTTP endpoint in batches and removes them from
 * the store once delivered. flush first prunes old rows. It then repeatedly reads events for the
 * given timestamp, sends them, and on success deletes rows before the last sent event's createdAt.
 * The loop ends on an empty read, on a batch smaller than 100, or on the first failure. Any
 * exception from the store or the adapter is wrapped in ErrorResponseImpl and returned as Left, so
 * callers handle a single Either type.
 */
package com.zalririx.sdk.internal.telemetry

import app.functional.Either
import arrow.core.left
import arrow.core.recover
import arrow.core.right
import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.internal.adapters.https.adapters.TelemetryHttpAdapter
import com.zalririx.sdk.internal.adapters.https.model.ErrorResponseImpl
import com.zalririx.sdk.internal.adapters.sqlite.TelemetryEventStore
import com.zalririx.sdk.internal.utils.minusWeek

internal class TelemetryFlusher(
    private val sqliteAdapter: TelemetryEventStore,
    private val httpAdapter: TelemetryHttpAdapter,
) {
    private val tag = "TelemetryFlusher"

    suspend fun flush(timeStamp: Instant): Either<ErrorResponseImpl, Unit> {
        return try {
            // Runs before the loop, so rows older than the minusWeek cutoff are removed even when
            // nothing is sent or a send fails.
            sqliteAdapter.deleteBefore(timeStamp.minusWeek())

            // Sends stored events batch by batch as long as full batches of 100 come back
            do {
                val events = sqliteAdapter.countSince(timeStamp)
                if (events.isEmpty()) {
                    break
                }
                val result: Either<ErrorResponseImpl, Unit> =
                    httpAdapter.send(events)
                        // A 400 response is treated as delivered
                        .recover { error ->
                            (if (error.status == 400) Unit.right() else error.left()).bind()
                        }
                        .onRight {
                            // Runs only on Right, which after recover includes a 400, so a
                            // rejected batch is deleted as well and is not sent again.
                            sqliteAdapter.deleteBefore(events.last().createdAt)
                        }
                if (result.isLeft()) {
                    // Returns at once; batches sent in earlier passes stay deleted, so a later
                    // retry resumes with what is left.
                    return result
                }
            } while (events.size == 100)
            // Reached after an empty read or a short batch: 250 events go out as 100, 100 and 50
            // in three sends, while exactly 200 needs a third, empty read to stop.
            Unit.right()
        } catch (e: Exception) {
            ErrorResponseImpl(e).left()
        }
    }
}
