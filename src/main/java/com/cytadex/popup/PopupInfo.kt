/*
 * Mutable in-memory record of one popup type's last shown time and threshold.
 */
package com.cytadex.popup

data class PopupInfo(
    val type: PopupType,
    var lastShownTime: Long,
    var timeThreshold: Long
)
