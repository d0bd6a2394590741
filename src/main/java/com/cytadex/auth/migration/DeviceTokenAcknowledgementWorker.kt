/*
 * Sends one acknowledgement request for the device token to the secured app server and turns the
 * outcome into a WorkManager result. Both a non-success status code and any thrown error end as
 * failure rather than retry, so WorkManager does not schedule the work again. Each outcome is
 * logged together with runAttemptCount.
 */
package com.cytadex.auth.migration

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.Worker
import com.cytadex.commons.request.RequestErrors
import logging.Logger
import auth.migration.AccessTokenRequest
import auth.migration.AccessTokenResponse
import app.resources4.StringResources

/**
 * A worker that acknowledges the device token with the server.
 */
class DeviceTokenAcknowledgementWorker(context: Context, params: WorkerParameters) :
    Worker(context, params) {

    /**
     * The whole body is a single try expression, so both branches and the catch each yield the
     * Result returned to WorkManager.
     */
    override fun doWork(): Result = try {
        val response = AccessTokenRequest(
            applicationContext,
            StringResources.server_path_app_server_secured_url,
            StringResources.api_path_device_token_acknowledgement,
            true,
            AccessTokenResponse::class.java
        ).execute()

        // A response counts as acknowledged only when RequestErrors.isSuccess accepts its status
        // code.
        if (RequestErrors.isSuccess(response.statusCode)) {
            Logger.info(
                TAG,
                "Device token acknowledged successfully- attempt=%d",
                runAttemptCount
            )
            Result.success()
        } else {
            Logger.info(TAG, "Device token acknowledgement failed- attempt=%d", runAttemptCount)
            Result.failure()
        }
    } catch (t: Throwable) {
        // The catch takes any Throwable, including Errors, so nothing raised by the request
        // escapes doWork.
        Logger.error(TAG, t, "Device token acknowledgement failed - attempt=%d", runAttemptCount)
        Result.failure()
    }

    private companion object {
        private const val TAG = "TokenAcknowledgementWorker"
    }
}
