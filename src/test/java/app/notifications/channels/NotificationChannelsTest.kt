/*
 * Builds a navigation-channel notification through createBuilder and checks it on the Robolectric
 * notification manager. Exactly one channel, "navigation", should exist, with the channel's
 * display name and low importance, and the built notification should carry the matching low
 * priority.
 */
package app.notifications.channels

import android.app.Application
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import com.cytadex.core.notification.AppNotificationChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A notification's builder registers its channel once, under the channel's name, and its priority follows the importance. */
@RunWith(RobolectricTestRunner::class)
class NotificationChannelsTest {

    @Test
    fun builderRegistersTheChannelAndMirrorsItsImportance() {
        val app: Application = RuntimeEnvironment.getApplication()

        val notification = createBuilder(AppNotificationChannel.NAVIGATION, app).build()
        // The second builder is never used; it only shows that asking again for the same channel
        // leaves the channel count at one.
        createBuilder(AppNotificationChannel.NAVIGATION, app)

        val manager = app.getSystemService(NotificationManager::class.java)!!
        val channel = manager.getNotificationChannel("navigation")
        assertEquals(app.getString(AppNotificationChannel.NAVIGATION.channelName), channel.name.toString())
        assertEquals(NotificationManager.IMPORTANCE_LOW, channel.importance)
        assertEquals(1, manager.notificationChannels.size)
        @Suppress("DEPRECATION")
        assertEquals(NotificationCompat.PRIORITY_LOW, notification.priority)
    }
}
