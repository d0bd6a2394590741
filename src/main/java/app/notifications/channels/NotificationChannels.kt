/*
 * Creates notification builders for an app channel. On Android O and later, it first creates the
 * system channel if none exists, then maps the channel importance to the priority used before O.
 * Names and descriptions come from string resources, and Resources.ID_NULL means there is none.
 */
package app.notifications.channels

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.cytadex.core.common.util.AndroidVersions
import com.cytadex.core.notification.AppNotificationChannel

fun createBuilder(channel: AppNotificationChannel, context: ContextWrapper): NotificationCompat.Builder {
    if (AndroidVersions.isSdkAtLeast(Build.VERSION_CODES.O)) {
        context.getSystemService(NotificationManager::class.java)?.run {
            // An existing channel is never recreated, so it keeps the settings it was first
            // created with.
            if (getNotificationChannel(channel.channelId) == null) {
                // If the name resource is ID_NULL, the channel ID is used as the visible name.
                val channelName = channel.channelName.takeIf { it != Resources.ID_NULL }
                    ?.let { context.getString(it) }
                    ?: channel.channelId

                NotificationChannel(channel.channelId, channelName, channel.importance).apply {
                    if (channel.channelDescription != Resources.ID_NULL) {
                        description = context.getString(channel.channelDescription)
                    }
                }.also(this::createNotificationChannel)
            }
        }
    }

    @Suppress("DEPRECATION")
    return NotificationCompat.Builder(context, channel.channelId).apply {
        // Each listed importance level maps to the priority with the same name, and any other
        // value, such as IMPORTANCE_NONE, throws.
        setPriority(
            when (channel.importance) {
                NotificationManagerCompat.IMPORTANCE_MAX -> NotificationCompat.PRIORITY_MAX
                NotificationManagerCompat.IMPORTANCE_HIGH -> NotificationCompat.PRIORITY_HIGH
                NotificationManagerCompat.IMPORTANCE_DEFAULT -> NotificationCompat.PRIORITY_DEFAULT
                NotificationManagerCompat.IMPORTANCE_LOW -> NotificationCompat.PRIORITY_LOW
                NotificationManagerCompat.IMPORTANCE_MIN -> NotificationCompat.PRIORITY_MIN
                else -> throw IllegalStateException("Unknown notification channel importance: ${channel.importance}")
            }
        )

        setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
    }
}
