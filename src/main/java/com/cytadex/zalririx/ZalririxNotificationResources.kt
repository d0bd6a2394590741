package com.cytadex.zalririx

// Notification id, title string resource and message text of a notification.
data class ZalririxNotificationResources(
    val id: Int,
    val title: Int,
    val message: String?,
)
