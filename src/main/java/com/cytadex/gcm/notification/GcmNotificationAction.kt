/*
 * Defines three notification actions. Every entry has icon 0, its own string resource as text, and
 * isAutoDismiss set to true.
 */
package com.cytadex.gcm.notification

import app.resources4.StringResources

public enum class GcmNotificationAction(public val icon: Int, public val text: Int, public val isAutoDismiss: Boolean) {

    CARBON_GOOD(0, StringResources.carbon_push_rate_good, true),
    CARBON_BAD(0, StringResources.carbon_push_rate_bad, true),
    CARBON_SKIP(0, StringResources.carbon_push_rate_didnt_go, true),
}
