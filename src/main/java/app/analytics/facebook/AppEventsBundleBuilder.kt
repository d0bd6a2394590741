/*
 * Assembles the Bundle sent for an app-events request. It always carries the event type and app
 * id, and for custom app events it also carries a JSON array of the events that pass filtering.
 * createEventBundle drives the flow and calls buildCustomEventsArray only for CUSTOM_APP_EVENTS.
 * It returns no bundle when that array is empty. Both methods return null at once when CrashGuard
 * blocks them, and they pass any throwable to CrashGuard.handle before returning null.
 */
package app.analytics.facebook

import android.os.Bundle
import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.e0_2
import crashguard.CrashGuard
import integrity.EventIntegrityFilter
import org.json.JSONArray
import sdk.AppContextHolder

object AppEventsBundleBuilder {

    @JvmStatic
    fun createEventBundle(
        eventType: RemoteServiceWrapper.EventType, applicationId: String, appEvents: List<AppEvent>
    ): Bundle? {
        if (CrashGuard.isBlocked(AppEventsBundleBuilder::class.java)) return null
        try {
            val bundle = Bundle()
            bundle.putString("event", eventType.toString())
            bundle.putString("app_id", applicationId)
            if (RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS == eventType) {
                // If the array builder returns null, the !! throws, the catch below reports the
                // throwable and the method returns null.
                val jSONArray = buildCustomEventsArray(applicationId, appEvents)!!
                // An empty array means there is nothing to send, so the caller gets no bundle at
                // all rather than one without custom_events.
                if (jSONArray.length() == 0) return null
                bundle.putString("custom_events", jSONArray.toString())
            }
            return bundle
        } catch (throwable: Throwable) {
            CrashGuard.handle(AppEventsBundleBuilder::class.java, throwable)
            return null
        }
    }

    fun buildCustomEventsArray(applicationId: String, appEvents: List<AppEvent>): JSONArray? {
        if (CrashGuard.isBlocked(this)) return null
        try {
            val jSONArray = JSONArray()
            // toMutableList makes a new list, so the integrity filter works on a copy and the
            // caller's list is left as it was.
            val events = appEvents.toMutableList()
            EventIntegrityFilter.filterEvents(events)
            // Stays false when no settings are found or fetching them throws, and then every event
            // whose e() is true is dropped.
            var inferredGDP = false
            if (!CrashGuard.isBlocked(this)) {
                try {
                    val currentFetchedAppSettings = FetchedAppSettingsManager.f(applicationId, false)
                    if (currentFetchedAppSettings != null) {
                        inferredGDP = currentFetchedAppSettings.a
                    }
                } catch (throwable: Throwable) {
                    CrashGuard.handle(this, throwable)
                }
            }
            for (event in events) {
                // Events with an invalid checksum are skipped
                if (!event.d()) {
                    e0_2.a
                    "Event with invalid checksum: $event"
                    AppContextHolder
                    continue
                }
                // The test reduces to !e() || inferredGDP. With inferredGDP false, an event with
                // e() true is left out. With it true, every checksum-valid event is added.
                if ((!event.e()) || (event.e() && inferredGDP)) jSONArray.put(event.b())
            }
            return jSONArray
        } catch (throwable: Throwable) {
            CrashGuard.handle(this, throwable)
            return null
        }
    }
}
