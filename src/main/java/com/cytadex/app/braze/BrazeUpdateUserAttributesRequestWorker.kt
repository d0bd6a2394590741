/*
 * Sends a user-attributes request whose reason is a changed Braze unique id, then records recovery
 * as finished. The current id comes from the installation use case, and the old id comes from the
 * worker's input data under "oldBrazeUniqueId", which is the same key BrazeUpdateUserWorker writes
 * into its output. Every exception from building or executing the request becomes a failed result,
 * so the worker asks WorkManager to retry. BrazeRecoveryManager is marked completed only after a
 * request succeeds.
 */
package com.cytadex.app.braze

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import braze.BrazeUpdateUserAttributes
import com.cytadex.app.braze.model.BrazeUpdateUserAttributesReason
import com.cytadex.commons.request.execute
import com.cytadex.domain.core.installation.GetBrazeUniqueIdSyncUseCase
import com.cytadex.extension.requestContext2
import logging.Logger
import braze2.UpdateUserAttributesRequest
import braze2.UpdateUserAttributesResponse

class BrazeUpdateUserAttributesRequestWorker(private val context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    companion object {
        private const val TAG = "BrazeUpdateUserAttributesRequestWorker"
    }

    override suspend fun doWork(): Result {
        Logger.log(TAG, "Begin update user attributes request.")
        val id = GetBrazeUniqueIdSyncUseCase.getBrazeUniqueId(context)
        // This is null when the key is absent from the input, and it is passed on unchanged in
        // that case.
        val oldId = inputData.getString("oldBrazeUniqueId")
        val attributes = BrazeUpdateUserAttributes(reason = BrazeUpdateUserAttributesReason.BRAZE_UNIQUE_ID_CHANGED, brazeUniqueId = id, oldBrazeUniqueId = oldId)
        val request = sendBrazeUpdateUserAttributesRequest(attributes)
        // Returning here skips markRecoveryCompleted, so recovery stays unmarked until some
        // attempt succeeds.
        if (request.isFailure) {
            Logger.log(TAG, "Request failed. error=${request.exceptionOrNull()}")
            return Result.retry()
        }
        Logger.log(TAG, "Recovery flow completed successfully.")
        BrazeRecoveryManager.markRecoveryCompleted(context, isRecovered = true)

        return Result.success()
    }

    private suspend fun sendBrazeUpdateUserAttributesRequest(attributes: BrazeUpdateUserAttributes): kotlin.Result<UpdateUserAttributesResponse> {
        return kotlin.runCatching {
            UpdateUserAttributesRequest(
                context.requestContext2,
                attributes,
            ).execute()
        }
    }
}
