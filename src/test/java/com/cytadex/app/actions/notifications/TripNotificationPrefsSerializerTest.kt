/*
 * Saves a notification with the serializer, reads it back from the same preferences, removes it,
 * and checks that the read then returns null.
 */
package com.cytadex.app.actions.notifications

import androidx.core.content.edit
import com.cytadex.network.model.ServerId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The stored trip notification: kept field by field under its marker, gone once removed. */
@RunWith(RobolectricTestRunner::class)
class TripNotificationPrefsSerializerTest {

    @Test
    fun aSavedNotificationReadsBackUntilRemoved() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("com_cytadex_trip_notifications", 0)
        val serializer = TripNotificationPrefsSerializer()
        assertNull(serializer.read(prefs))

        val notification = TripNotification(ServerId(12), ServerId(34), 1_000L, 2_000L)
        serializer.save(prefs, notification)
        // A fresh serializer reads it, so the value comes from the preferences and not from the
        // saving instance.
        assertEquals(notification, TripNotificationPrefsSerializer().read(prefs))

        // commit = true writes synchronously, so the next read already sees the key gone.
        prefs.edit(commit = true) { serializer.removeKey(this) }
        assertNull(serializer.read(prefs))
    }
}
