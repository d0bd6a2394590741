/*
 * Migrates device authentication in four steps. It fetches authentication info from the migration
 * endpoint, saves it through SetAuthenticationInfoSyncUseCase, queues an acknowledgement job in
 * WorkManager that waits for a network, and then sets a flag in the device_auth_manager
 * preferences. The steps run in that order, so a missing response or a failed save throws
 * AuthException before the job is queued or the flag is written.
 */
package auth.migration

import android.content.Context

import androidx.core.content.edit
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import app.resources4.StringResources

import com.cytadex.auth.DeviceAuthManager
import com.cytadex.auth.migration.DeviceTokenAcknowledgementWorker
import com.cytadex.commons.request.ServerException
import com.cytadex.data.auth.model.AuthenticationInfo
import com.cytadex.data.auth.model.AuthenticationToken
import com.cytadex.domain.auth.SetAuthenticationInfoSyncUseCase

import java.io.IOException

internal object DeviceTokenMigrationHelper {

    val lock = Any()

    @Throws(ServerException::class, IOException::class)
    fun migrateDeviceToken(context: Context) {
        // execute() blocks until the request finishes; ServerException or IOException from it
        // reaches the caller, as declared in @Throws.
        val authenticationInfo = DeviceTokenMigrationRequest(
            context,
            StringResources.server_path_app_server_secured_url,
            StringResources.api_path_device_token_migration,
            true,
            DeviceTokenMigrationResponse::class.java
        ).execute().authenticationInfo
            ?: throw DeviceAuthManager.AuthException("Migration: Authentication info doesn't exist")

        try {
            SetAuthenticationInfoSyncUseCase.invoke(
                context,
                AuthenticationInfo(
                    authenticationInfo.refreshToken.toDataAuthenticationToken(),
                    authenticationInfo.accessToken.toDataAuthenticationToken()
                )
            )
        } catch (e: Exception) {
            throw DeviceAuthManager.AuthException("Migration: Save authentication info to encrypted file failed", e)
        }

        OneTimeWorkRequestBuilder<DeviceTokenAcknowledgementWorker>()
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
            .also {
                WorkManager.getInstance(context).enqueue(it)
            }

        // commit = true writes the flag synchronously, so it is stored by the time this method
        // returns.
        context.getSharedPreferences(
            "device_auth_manager",
            Context.MODE_PRIVATE
        )
            .edit(commit = true) {
                putBoolean(DeviceAuthManager.useCytadexTokenFlag.name, true)
            }
    }

    /**
     * A null token becomes one with issue and expiration times of -1 and an empty token string,
     * rather than failing.
     */
    private fun AuthenticationToken?.toDataAuthenticationToken() = if (this != null) AuthenticationToken(issueTime, expirationTime, token) else AuthenticationToken(-1, -1, "")
}
