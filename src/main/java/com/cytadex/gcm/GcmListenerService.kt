package com.cytadex.gcm

import com.cytadex.gcm.condition.GcmClientVersionCondition
import com.cytadex.gcm.condition.GcmCompoundCondition
import com.cytadex.gcm.condition.GcmCondition
import com.cytadex.gcm.condition.GcmMetroCondition
import com.cytadex.gcm.condition.GcmTimePeriodCondition
import com.cytadex.gcm.notification.GcmNotification
import com.cytadex.gcm.payload.GcmPayload
import com.cytadex.gcm.payload.SpreadTheLovePayload
import com.cytadex.gcm.payload.SurveyPayload
import com.cytadex.gcm.payload.TransitStopPayload
import com.cytadex.gcm.payload.TransportationMapsPayload
import com.cytadex.gcm.payload.TripConfirmationNotificationPayload
import com.cytadex.gcm.payload.TripPlanPayload
import com.cytadex.gcm.payload.UrlPayload
import com.cytadex.gcm.payload.UserMessagePayload
import com.cytadex.gcm.payload.UserReinstallPayload
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.network.model.ServerId
import com.cytadex.suggestedroutes.TripPlanParams
import com.cytadex.transit.LocationDescriptor
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import gcm.notify.NotificationPublishTask
import logging.Logger
import push.PushTracker

/**
 * The app's push listener: Firebase hands it each new push token and each push message. A message
 * goes first to the tracker's message filters, then, when it names a "command", to the tracker's
 * command handling; else it carries a payload: its "type" (the payload's type string), its "tag"
 * (the push id) and the payload's fields under their names (a trip plan's places as the trip plan
 * link gives them), with the conditions of its showing
 * ("metro_id", "client_version", "start_millis" with "end_millis"). A payload whose conditions hold
 * is posted as a notification under an id taken from its tag, so a push sent again replaces it.
 */
class GcmListenerService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        PushTracker.getInstance().onNewToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val tracker = PushTracker.getInstance()
        if (tracker.messageFilters.any { it.handle(message) }) return

        val data = message.data
        val command = data["command"]
        if (command != null) {
            tracker.onCommandMessageReceived(this, command, data)
            return
        }

        val payload = readPayload(data)
        if (payload == null) {
            Logger.debug(TAG, "Push message without a known payload, type=%s", data["type"])
            return
        }
        // Nothing keeps a message for later, so one whose conditions do not hold now is dropped.
        val condition = readCondition(data)
        if (condition.isExpired(this) || !condition.isSatisfied(this)) {
            Logger.debug(TAG, "Push message dropped by its conditions, tag=%s", payload.tag)
            return
        }
        // Firebase calls this off the main thread, where the notification must be published.
        NotificationPublishTask(this, GcmNotification(payload.tag.hashCode(), payload)).run()
    }

    private fun readPayload(data: Map<String, String>): GcmPayload? {
        val tag = data["tag"] ?: return null
        return when (data["type"]) {
            "user_message" -> UserMessagePayload(tag, data["message"])
            "url" -> UrlPayload(tag, data["url"] ?: return null, data["title"], data["show_once"].toBoolean())
            "survey" -> SurveyPayload(data["id"]?.toInt() ?: return null, tag, data["url"] ?: return null, data["title"], data["show_once"].toBoolean())
            "stop" -> TransitStopPayload(ServerId.parse(data["stop_id"] ?: return null), tag)
            "trip_plan" -> TripPlanPayload(tag, TripPlanParams.Builder().setFrom(readLocation(data, "origin")).setTo(readLocation(data, "destination")).build(), data["enabled"].toBoolean())
            "confirmation_notification" -> TripConfirmationNotificationPayload(tag, data["trip_name"], data["trip_description"], data["confirmation_payload"] ?: return null)
            "spread_the_love" -> SpreadTheLovePayload(tag)
            "transportation_maps" -> TransportationMapsPayload(tag)
            "user_reinstall" -> UserReinstallPayload(tag)
            else -> null
        }
    }

    /** A trip plan's place as the trip plan link gives it: "lat,lon" in degrees, labelled by its "_name". */
    private fun readLocation(data: Map<String, String>, name: String): LocationDescriptor? {
        val (lat, lon) = data[name]?.split(',')?.map { it.toDouble() } ?: return null
        return LocationDescriptor.fromLatLon(LatLonE6.fromDegrees(lat, lon)).apply { title = data["${name}_name"] }
    }

    private fun readCondition(data: Map<String, String>): GcmCondition {
        val conditions = ArrayList<GcmCondition>()
        data["metro_id"]?.let { conditions.add(GcmMetroCondition(ServerId.parse(it))) }
        data["client_version"]?.let { conditions.add(GcmClientVersionCondition(it)) }
        val start = data["start_millis"]
        val end = data["end_millis"]
        if (start != null && end != null) {
            conditions.add(GcmTimePeriodCondition(start.toLong(), end.toLong()))
        }
        return GcmCompoundCondition(conditions)
    }

    private companion object {
        const val TAG = "GcmListenerService"
    }
}
