/*
 * Keeps the one current trip notification in memory, backed by a private SharedPreferences file
 * that is read at most once per process. Changes are written through to both before a suggestions
 * refresh is signalled.
 */
package com.cytadex.app.actions.notifications

import android.content.Context
import androidx.core.content.edit
import com.cytadex.app.home.dashboard.suggestions.SuggestionsUpdateNotifier
import com.cytadex.app.home.dashboard.suggestions.UpdateType
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

object TripNotificationStore {

    private val loaded = AtomicBoolean()

    private val cached = AtomicReference<TripNotification>()

    private val serializer = TripNotificationPrefsSerializer()

    fun loadTripNotification(context: Context): TripNotification? = context.run {
        if (!loaded.get()) {
            // The second check under the lock stops two threads that both saw loaded as false from
            // reading the file twice.
            synchronized(this@TripNotificationStore) {
                if (!loaded.get()) {
                    cached.set(serializer.read(getSharedPreferences("com_cytadex_trip_notifications", 0)))
                    // Set whatever was read, so later calls return the cached value, even null,
                    // without rereading.
                    loaded.set(true)
                }
            }
        }

        cached.get()
    }

    fun saveTripNotification(context: Context, tripNotification: TripNotification?) {
        context.run {
            // Triggers the first load if needed; saving a value equal to the current one skips the
            // write and the refresh.
            if (loadTripNotification(context) == tripNotification) {
                return
            }

            if (tripNotification != null) {
                cached.set(tripNotification)
                serializer.save(getSharedPreferences("com_cytadex_trip_notifications", 0), tripNotification)
                loaded.set(true)
            } else {
                cached.set(null)
                getSharedPreferences("com_cytadex_trip_notifications", 0).edit {
                    serializer.removeKey(this)
                }
                loaded.set(true)
            }

            SuggestionsUpdateNotifier.updates.k(UpdateType.REFRESH)
        }
    }
}
