/*
 * Holds a cache key, one stop id, a list of line ids and an optional start time.
 */
package com.cytadex.app.actions.notifications

import com.cytadex.network.model.ServerId

data class TripNotificationSnapshot(
    val key: String,
    val stopId: ServerId,
    val lineIds: List<ServerId>,
    val fromTime: Long?
)
