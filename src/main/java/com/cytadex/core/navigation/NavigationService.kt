/*
 * Runs as a foreground service that shows a navigation notification and keeps it up to date. A
 * start command with ACTION_FOREGROUND_NAVIGATION and a navigable id first cancels any earlier
 * update job. It then promotes the service to the foreground with a default notification and
 * launches a flow on lifecycleScope, whose items carry the next notification to show.
 * foregroundStarted lets startForeground be attempted only until it succeeds, and later
 * notifications are posted through NotificationManagerCompat instead. Every start command returns
 * START_NOT_STICKY.
 */
package com.cytadex.core.navigation

import android.app.Notification
import android.content.Intent
import android.content.pm.PackageManager
import android.util.ArrayMap
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.cytadex.core.common.util.AndroidVersions
import com.cytadex.core.notification.AppNotificationChannel
import logging.Logger
import dagger.hilt.android.AndroidEntryPoint
import events.NavigationEvent
import events.NavigationUpdate
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import notifications.createBuilder
import state.NavigableState

/**
 * A foreground service that notifies a navigation state in the status bar.
 *
 */
@AndroidEntryPoint
class NavigationService : Hilt_NavigationService() {
    @Inject
    lateinit var navigationManager: ContextMenuState

    /**
     * Entries are removed by navigable id when that id's update job completes.
     */
    val navigables = ArrayMap<String, Any>()

    /**
     * Only one update job is kept; each new start command cancels the previous job before
     * launching its own.
     */
    var foregroundJob: Job? = null

    @Inject
    lateinit var dispatcher: CoroutineDispatcher

    @Inject
    lateinit var components: Set<Any>

    /**
     * Becomes true once startForeground succeeds, and is cleared again on failure or in onDestroy.
     */
    val foregroundStarted = AtomicBoolean(false)

    /**
     * Returns true only for the call that actually started the foreground. The compare-and-set
     * stops repeated or concurrent calls from calling startForeground again. A failure resets the
     * flag so a later call can retry. A null notification falls back to
     * createForegroundNotification.
     */
    fun promoteToForeground(notification: Notification?): Boolean {
        if (foregroundStarted.compareAndSet(false, true)) {
            Logger.debug(TAG, "Start foreground service.")
            try {
                startForeground(R.id.navigation_notification, notification ?: createForegroundNotification(this))
                return true
            } catch (e: Throwable) {
                Logger.error(TAG, e, "Failed to start foreground service.")
                foregroundStarted.set(false)
                return false
            }
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()

        foregroundStarted.set(false)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        when (intent?.action) {
            ACTION_FOREGROUND_NAVIGATION -> {
                // A missing navigable id ends the command without touching the foreground state or
                // the running job.
                val navigableId = intent.getStringExtra(EXTRA_NAVIGABLE_ID) ?: return START_NOT_STICKY
                foregroundJob?.cancel()

                promoteToForeground(null)

                if (navigationManager.navigables[navigableId] == null) {
                    throw NullPointerException()
                }
                foregroundJob = emptyFlow<NavigationUpdate>()
                    .flatMapLatest<NavigationUpdate, Triple<NavigableState, NavigationEvent, Notification>> {
                        throw NullPointerException()
                    }
                    .onEach { (state, event, notification) ->
                        Logger.debug(TAG, "Update foreground navigation. navigableId=${state.navigableId}, event=$event")
                        // promoteToForeground may not start the foreground, either because it is
                        // already started or because startForeground failed. In that case the
                        // notification is posted under the same id, replacing the one shown. From
                        // API 33 this needs the POST_NOTIFICATIONS permission, and without it the
                        // update is skipped.
                        if (!promoteToForeground(notification) &&
                            (!AndroidVersions.isAtLeast(33) ||
                                ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") ==
                                PackageManager.PERMISSION_GRANTED)
                        ) {
                            NotificationManagerCompat.from(this).notify(R.id.navigation_notification, notification)
                        }
                    }
                    .onCompletion { navigables.remove(navigableId) }
                    .catch { ex -> Logger.warn(TAG, ex, "Unable to collect navigation update events: navigableId=$navigableId") }
                    .flowOn(dispatcher)
                    .launchIn(lifecycleScope)
            }

            else -> return START_NOT_STICKY
        }

        return START_NOT_STICKY
    }

    private companion object {
        const val TAG = "NavigationService"
        const val ACTION_FOREGROUND_NAVIGATION = "com.cytadex.core.navigation.action.foreground_navigation"
        const val EXTRA_NAVIGABLE_ID = "com.cytadex.core.navigation.extra.navigable_id"

        /**
         * Builds the default notification used when promoteToForeground gets null. It is ongoing,
         * alerts only once and has maximum priority on the navigation channel.
         */
        fun createForegroundNotification(service: NavigationService): Notification {
            return createBuilder(AppNotificationChannel.NAVIGATION, service)
                .setSmallIcon(R.drawable.ic_notification_ride)
                .setContentTitle(service.getString(AppNotificationChannel.NAVIGATION.channelName))
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .build()
        }
    }
}
