/*
 * Runs as a WorkManager coroutine worker that asks the app server to delete the current Braze
 * user, and is the first step of the chain that BrazeRecoveryManager enqueues. It reads the
 * current Braze user through a callback bridged to a Task, takes the login user key, sends the
 * delete request and turns each outcome into a WorkManager result. A failed lookup, a missing user
 * key or a failed request all return retry. A response saying nothing was deleted marks recovery
 * completed and returns failure, which stops the chain. Otherwise it succeeds and passes on the
 * Braze unique id as output data.
 */
package com.cytadex.app.braze

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import braze2.DeleteUserRequest
import braze2.DeleteUserResponseParser
import com.braze.Braze
import com.braze.BrazeUser
import com.google.android.gms.tasks.TaskCompletionSource
import com.cytadex.app.R
import com.cytadex.braze.BrazeManager
import com.cytadex.braze.BrazeUserTaskCallback
import com.cytadex.commons.request.execute
import com.cytadex.domain.core.installation.GetBrazeUniqueIdSyncUseCase
import com.cytadex.extension.requestContext2
import com.telmezo.cytadex.protocol.braze.MVDeleteUserRequest
import kotlinx.coroutines.tasks.await
import logging.Logger
import login.LoginUtils

private const val TAG = "BrazeDeleteUserRequestWorker"

internal class BrazeDeleteUserRequestWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        Logger.log(TAG, "Begin delete user worker")

        val brazeUserResult = runCatching {
            val profileManager = BrazeManager.getInstance().profileManager
            // The source's task only completes when something completes the source, and here only
            // the callback holds it, so await suspends until the callback reports.
            val brazeUserSource = TaskCompletionSource<BrazeUser>()
            Braze.getInstance(profileManager.context).getCurrentUser(BrazeUserTaskCallback(brazeUserSource))
            brazeUserSource.task.await()
        }

        val brazeUser: BrazeUser = brazeUserResult.getOrNull() ?: run {
            Logger.log(TAG, "Failed to retrieve braze user. error=${brazeUserResult.exceptionOrNull()}")
            return Result.retry()
        }

        val brazeExternalId: String? = brazeUser.userId

        // A missing user key also retries, but unlike the other retry paths it logs nothing.
        val userKey: String = LoginUtils.getUserKey(appContext) ?: return Result.retry()

        val brazeDeleteUserRequestResult = sendBrazeDeleteUserRequest(userKey, brazeExternalId)

        // The lambda is inline, so this return leaves doWork itself, not just the lambda.
        brazeDeleteUserRequestResult.onFailure { error ->
            Logger.log(TAG, "Request failed. error=$error")
            return Result.retry()
        }

        // This cannot throw, because the failure case already returned above.
        val shouldRecover = brazeDeleteUserRequestResult.getOrThrow()

        // Only an explicit false enters this branch; any other value of deleted continues to the
        // success path.
        if (shouldRecover == false) {
            Logger.log(TAG, "Request succeeded and no need for recovery, cancel work.")
            BrazeRecoveryManager.markRecoveryCompleted(appContext, 2, false)
            // Failure here is deliberate: WorkManager fails the dependent workers in the chain, so
            // the update steps never run.
            return Result.failure()
        }

        val brazeUniqueId: String = GetBrazeUniqueIdSyncUseCase.getBrazeUniqueId(appContext)

        Logger.log(TAG, "Braze delete user request succeeded.")

        // WorkManager hands a parent's output data to the next worker in the chain as input, so
        // the next step can read this id.
        return Result.success(
            workDataOf(
                "oldBrazeUniqueId" to brazeUniqueId
            )
        )
    }

    /**
     * Any exception from building or executing the request becomes a failed Result; on success the
     * Result carries the response's deleted value.
     */
    private suspend fun sendBrazeDeleteUserRequest(
        mvUserKey: String,
        brazeExternalId: String?
    ) = runCatching {
        val brazeDeleteUserRequest = DeleteUserRequest(
            appContext.requestContext2,
            R.string.server_path_app_server_secured_url,
            R.string.api_path_braze_delete_user,
            true,
            DeleteUserResponseParser::class.java
        ).apply {
            thriftRequest = MVDeleteUserRequest(mvUserKey).apply {
                // The external id is only set when known, so otherwise the field stays unset in
                // the request.
                brazeExternalId?.let { this.brazeExternalId = it }
            }
        }

        val response = brazeDeleteUserRequest.execute()

        response.deleted
    }
}
