package com.cytadex.app.resumetrip

import android.content.Context
import android.content.SharedPreferences
import com.cytadex.core.notification.AppNotificationChannel
import app.prefs.Preference

/**
 * Preference keys and defaults for resume trip notifications; getPreferences returns the private
 * "resume_trip_notification" file. A -1 time or null alarm id means nothing is recorded.
 */
object ResumeTripNotifications {
    /** The notification channel used for the resume trip notifications */
    val rideSharingChannel = AppNotificationChannel.RIDE_SHARING

    /** The alarm id of the last schedule notification */
    val lastScheduleAlarmIdPref = Preference.StringPreference("last_schedule_notification_alarm_id", null)

    /** The time of the last schedule notification */
    val lastScheduleNotificationTimePref = Preference.LongPreference("last_schedule_notification_time", -1)

    /** The time of the last published notification */
    val lastNotificationPublishTimePref = Preference.LongPreference("last_notification_publish_time", -1)

    /** Get access to the notifications 'preferences' */
    inline fun getPreferences(context: Context): SharedPreferences = context.getSharedPreferences("resume_trip_notification", Context.MODE_PRIVATE)
}
