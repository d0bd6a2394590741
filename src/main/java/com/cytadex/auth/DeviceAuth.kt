/*
 * Supplies the device access token as Context extensions. getDeviceAuthToken returns the stored
 * token while less than nine tenths of its lifetime has passed. Otherwise it rechecks under a lock
 * and refreshes from the network, so concurrent callers share one refresh. Each refresh records a
 * validity window on the elapsed realtime clock in lastSavedToken, and getCachedToken uses it as a
 * second check. The accessToken getter runs the device token migration while the flag is unset and
 * falls back to a Firebase token if that fails; otherwise it goes through getNetworkAccessToken's
 * retries.
 */
package com.cytadex.auth

import android.content.Context
import android.os.SystemClock
import com.google.android.gms.tasks.Tasks
import com.cytadex.CytadexExecutors
import com.cytadex.data.auth.model.AuthenticationInfo
import com.cytadex.data.auth.model.AuthenticationToken
import com.cytadex.commons.request.RequestErrors
import com.cytadex.core.model.network.UnauthorizedException
import com.cytadex.domain.auth.AuthenticationInfoRefreshTokenSyncUseCase
import com.cytadex.domain.auth.GetAuthenticationInfoSyncUseCase
import com.cytadex.util.time.TimeFormats
import crash.CrashReporter
import auth.token.FirebaseTokenTask
import logging.Logger
import auth.migration.DeviceTokenMigrationHelper
import app.auth.tokens.NetworkTokenTimestamps
import app.util3.ExponentialBackOff
import app.util3.NetworkUtils
import app.util3.Preconditions2
import java.util.concurrent.atomic.AtomicReference

private const val TAG = "GetDeviceAuthToken"

private val lock = Any()

/**
 * The last [AuthenticationToken] downloaded from the network.
 */
private val lastSavedToken = AtomicReference<NetworkTokenTimestamps?>(null)

/**
 * Returns the cached token while it is valid, otherwise refreshes it from the network.
 */
@Throws(Exception::class)
fun Context.getDeviceAuthToken(): AuthenticationToken {

    getCachedToken()?.run {
        Logger.debug(TAG, "cached token is valid")
        return this
    }

    // Another thread may have refreshed while this one waited for the lock, so the cache is read
    // again before going to the network.
    synchronized(lock) {
        getCachedToken()?.run {
            Logger.debug(TAG, "cached token is valid inside synchronized block")
            return this
        }
        Logger.debug(TAG, "Trying to retrieve access token from network.")
        return refreshTokenFromNetwork()
    }
}

/**
 * Retrieves the access token, retrying with back-off on network errors while the network is connected.
 */
@Throws(Exception::class)
fun Context.getNetworkAccessToken(attempt: Int): AuthenticationToken {
    return try {
        getDeviceAuthToken()
    } catch (e: Exception) {
        Logger.warn(TAG, e, "getNetworkAccessToken attempt #$attempt failed!")
        CrashReporter.get()
            .logException(DeviceAuthManager.AuthException("getNetworkAccessToken attempt #$attempt failed!", e))
        val maxAttempts = 3
        // Only network errors on attempts 1 to 3 are retried, so a call started with attempt 1
        // tries at most four times; a failure on attempt 4 is rethrown.
        val isGoodAttempt = attempt < maxAttempts + 1 && RequestErrors.isNetworkError(3, e)
        if (!isGoodAttempt || !NetworkUtils.isNetworkConnected(this)) {
            throw e
        }
        ExponentialBackOff.sleepWithBackOff(attempt)
        getNetworkAccessToken(attempt + 1)
    }
}

fun Context.getCachedToken(): AuthenticationToken? {
    Preconditions2.assertNotOnMainThread()
    val info = try {
        GetAuthenticationInfoSyncUseCase(this)?.let {
            AuthenticationInfo(
                AuthenticationToken(it.refreshToken.issueTime, it.refreshToken.expirationTime, it.refreshToken.token),
                AuthenticationToken(it.accessToken.issueTime, it.accessToken.expirationTime, it.accessToken.token)
            )
        }
    } catch (e: Exception) {
        Logger.error("DeviceAuthManager", e, "Failed to read authentication information.")
        // A failed read counts the same as no stored token, so getDeviceAuthToken goes on to
        // refresh from the network.
        null
    }
    val storedToken = info?.accessToken ?: return null

    // The token counts as valid until the last tenth of its lifetime
    val currentTime = System.currentTimeMillis()
    val issueTime = storedToken.issueTime
    // For a token issued at 0 and expiring at 10_000, validUntil is 9_000, so the token stops
    // being used once a tenth of its lifetime remains.
    val validUntil = storedToken.expirationTime - (storedToken.expirationTime - issueTime) / 10
    val isValid = currentTime < validUntil
    Logger.debug(
        TAG, "isValid: time=%s, issued=%s, expiration=%s, isValid=%s",
        TimeFormats.formatTimestamp(currentTime), TimeFormats.formatTimestamp(issueTime), TimeFormats.formatTimestamp(validUntil), isValid
    )
    if (isValid) {
        return storedToken
    }

    // The last token from the network is also checked against the elapsed realtime clock
    var isNetworkValid = false
    val savedToken = lastSavedToken.get()
    // Applies only when the stored token equals the one this process last downloaded; otherwise
    // the result is null.
    if (savedToken != null && savedToken.authToken == storedToken) {
        val savedCurrentTime = System.currentTimeMillis()
        val savedIssueTime = storedToken.issueTime
        val savedValidUntil = storedToken.expirationTime - (storedToken.expirationTime - savedIssueTime) / 10
        val isSavedValid = savedCurrentTime < savedValidUntil
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val startTime = savedToken.issuedAtTimestamp
        val endTime = savedToken.expirationTimestamp
        val networkValidUntil = endTime - (endTime - startTime) / 10
        // This window runs on the elapsed realtime clock, which wall clock changes do not move, so
        // it can still accept a token that failed the wall clock check.
        isNetworkValid = startTime <= elapsedRealtime && elapsedRealtime < networkValidUntil
        Logger.debug(
            TAG,
            "isLastSavedTokenValid: time=%s, issued=%s, expiration=%s, isValid=%s, isNetworkValid=%s",
            TimeFormats.formatTimestamp(savedCurrentTime), TimeFormats.formatTimestamp(savedIssueTime),
            TimeFormats.formatTimestamp(savedValidUntil), isSavedValid, isNetworkValid
        )
    }
    return if (isNetworkValid) storedToken else null
}

fun Context.refreshTokenFromNetwork(): AuthenticationToken {
    try {
        val token = AuthenticationInfoRefreshTokenSyncUseCase(this)
            ?: throw DeviceAuthManager.AuthException("Failed to refresh token")

        Logger.debug(TAG, "retrieved token from network")
        val accessToken = token.accessToken
        val tokenDuration = accessToken.expirationTime - accessToken.issueTime
        val startTime = SystemClock.elapsedRealtime()
        // The token's wall clock lifetime is replayed on the elapsed realtime clock from now. For
        // example, a 3_600_000 ms token fetched at elapsed 50_000 gets endTime 3_650_000, and
        // getCachedToken accepts it until 3_290_000.
        val endTime = startTime + tokenDuration
        val refreshToken = AuthenticationToken(accessToken.issueTime, accessToken.expirationTime, accessToken.token)

        // Stored so that getCachedToken can recognise this token and apply the elapsed realtime
        // window to it.
        lastSavedToken.set(NetworkTokenTimestamps(refreshToken, startTime, endTime))
        return refreshToken
    } catch (e: UnauthorizedException) {
        throw DeviceAuthManager.AuthException("Device refresh token failure!", e)
    }
}

/**
 * The device access token. The device token is migrated first if needed; when the migration fails,
 * the Firebase token is returned instead.
 */
@get:Throws(Exception::class)
val Context.accessToken: String
    get() {
        // The flag is read, then reread under the migration helper's lock, so concurrent callers
        // do not migrate twice. Any exception from the reads or the migration ends up in
        // onFailure.
        DeviceAuthManager.useCytadexTokenFlag.runCatching {
            if (!read(this@accessToken.getSharedPreferences("device_auth_manager", Context.MODE_PRIVATE))) {
                synchronized(DeviceTokenMigrationHelper.lock) {
                    if (!read(this@accessToken.getSharedPreferences("device_auth_manager", Context.MODE_PRIVATE))) {
                        DeviceTokenMigrationHelper.migrateDeviceToken(this@accessToken)
                    }
                }
            }
        }
            .onFailure {
                Logger.error(TAG, it, "Failed to migrate device token, fallback to firebase token")
                CrashReporter.get().logException(
                    DeviceAuthManager.AuthException(
                        "Failed to migrate device token, fallback to firebase token",
                        it
                    )
                )
                // Returns the Firebase token from the getter itself, blocking this thread until
                // the task on the computation executor finishes. A failed task is logged, and
                // Tasks.await then throws.
                return Tasks.await(
                    Tasks
                        .call(CytadexExecutors.COMPUTATION, FirebaseTokenTask(this@accessToken))
                        .addOnFailureListener(CytadexExecutors.COMPUTATION) {
                            CrashReporter.get().logException(
                                DeviceAuthManager.AuthException(
                                    "Failed in firebase token task",
                                    it
                                )
                            )
                        }
                )
            }

        // Reached when the migration succeeded or was not needed; the retrying path starts at
        // attempt 1.
        return getNetworkAccessToken(1).token
    }
