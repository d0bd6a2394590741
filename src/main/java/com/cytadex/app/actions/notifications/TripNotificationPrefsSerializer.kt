/*
 * Stores a TripNotification as four SharedPreferences entries under keys derived from the
 * trip_notification name, implementing the read, write and clear hooks of FlaggedPreference.
 */
package com.cytadex.app.actions.notifications

import android.content.SharedPreferences
import com.cytadex.network.model.ServerId
import app.prefs.FlaggedPreference
import app.prefs.Preference

class TripNotificationPrefsSerializer : FlaggedPreference<TripNotification>("trip_notification", null) {

    private val stopIdKey = ServerId.ServerIdPreference(FlaggedPreference.keyFor(name, "stopId"), null)

    private val lineIdKey = ServerId.ServerIdPreference(FlaggedPreference.keyFor(name, "lineId"), null)

    private val fromTimeKey = Preference.LongPreference(FlaggedPreference.keyFor(name, "fromTime"), -1L)

    private val expirationTimeKey = Preference.LongPreference(FlaggedPreference.keyFor(name, "expirationTime"), -1L)

    /**
     * Each value is forced non-null with !!, so a null read for any key throws a
     * NullPointerException.
     */
    override fun readFields(prefs: SharedPreferences): TripNotification {
        val stopId = stopIdKey.read(prefs)
        val lineId = lineIdKey.read(prefs)
        val fromTime = fromTimeKey.read(prefs)
        val expirationTime = expirationTimeKey.read(prefs)

        return TripNotification(stopId!!, lineId!!, fromTime!!, expirationTime!!)
    }

    override fun clearFields(editor: SharedPreferences.Editor) {
        // Clears all four keys: the stop id through its own preference, the rest by key name.
        stopIdKey.removeKey(editor)
        editor.remove(lineIdKey.name)
        editor.remove(fromTimeKey.name)
        editor.remove(expirationTimeKey.name)
    }

    override fun writeFields(editor: SharedPreferences.Editor, value: TripNotification) {
        // Ids go in as their Int value, and the notification's activation time is stored under the
        // fromTime key.
        editor.putInt(stopIdKey.name, value.stopId.value)
        editor.putInt(lineIdKey.name, value.lineId.value)
        editor.putLong(fromTimeKey.name, value.activationTime)
        editor.putLong(expirationTimeKey.name, value.expirationTime)
    }
}
