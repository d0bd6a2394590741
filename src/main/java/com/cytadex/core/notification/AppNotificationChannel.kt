package com.cytadex.core.notification

import android.content.Context
import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat
import app.resources4.StringResources

/**
 * The app's notification channels: the id each is registered under, its visible name and
 * description, and its importance. The ongoing navigation notification is quiet; the others make
 * the default noise.
 */
enum class AppNotificationChannel(
    val channelId: String,
    @StringRes val channelName: Int,
    @StringRes val channelDescription: Int,
    val importance: Int,
) {
    GENERAL("general", StringResources.notification_channel_general_name, StringResources.notification_channel_general_description, NotificationManagerCompat.IMPORTANCE_DEFAULT),
    NAVIGATION("navigation", StringResources.notification_channel_navigation_name, StringResources.notification_channel_navigation_description, NotificationManagerCompat.IMPORTANCE_LOW),
    RIDE_SHARING("ride_sharing", StringResources.notification_channel_ride_sharing_name, StringResources.notification_channel_ride_sharing_description, NotificationManagerCompat.IMPORTANCE_DEFAULT),
    CARPOOL("carpool", StringResources.notification_channel_carpool_name, StringResources.notification_channel_carpool_description, NotificationManagerCompat.IMPORTANCE_DEFAULT),
    FAVORITES_ALERTS("favorites_alerts", StringResources.notification_channel_favorites_alerts_name, StringResources.notification_channel_favorites_alerts_description, NotificationManagerCompat.IMPORTANCE_DEFAULT),
    METRO_ALERTS("metro_alerts", StringResources.notification_channel_metro_alerts_name, StringResources.notification_channel_metro_alerts_description, NotificationManagerCompat.IMPORTANCE_DEFAULT),
    PAYMENTS("payments", StringResources.notification_channel_payments_name, StringResources.notification_channel_payments_description, NotificationManagerCompat.IMPORTANCE_DEFAULT),
    SURVEYS("surveys", StringResources.notification_channel_surveys_name, StringResources.notification_channel_surveys_description, NotificationManagerCompat.IMPORTANCE_DEFAULT);

    /**
     * Whether a notification on this channel would show: the app's notifications are on and the
     * channel, once created, has not been turned off by the user.
     */
    fun areNotificationsEnabled(context: Context): Boolean {
        val manager = NotificationManagerCompat.from(context)
        val channel = manager.getNotificationChannelCompat(channelId)
        return manager.areNotificationsEnabled() && (channel == null || channel.importance != NotificationManagerCompat.IMPORTANCE_NONE)
    }
}
