/*
 * Holds three optional accessibility toggles and turns them into bytes through an ObjectCodec at
 * format version 0. Each field is written as a presence flag and then, only when present, its
 * value. read takes the flags back in the same order, so a null field stays null after a round
 * trip.
 */
package com.cytadex.data.accessibility.preferences

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

data class AccessibilityUserPreferences(
    val isTripPlanAccessibleRouteOn: Boolean?,
    val isTrainAssistanceOn: Boolean?,
    val isHideFenteTixOn: Boolean?,
) {
    companion object {
        val serializer = AccessibilityUserPreferencesSerializer()
    }
}

class AccessibilityUserPreferencesSerializer : ObjectCodec<AccessibilityUserPreferences>(AccessibilityUserPreferences::class.java.name, 0) {
    /**
     * Only version 0 is accepted, and read ignores its version argument.
     */
    override fun isVersionSupported(version: Int): Boolean {
        return version == 0
    }

    override fun read(source: ReadableSource, version: Int): AccessibilityUserPreferences {
        // This must mirror writeBody field by field: a null field wrote one false, while true
        // wrote two booleans (true, true), so reading out of order would shift every later value.
        val isTripPlanAccessibleRouteOn = if (source.readBoolean()) source.readBoolean() else null
        val isTrainAssistanceOn = if (source.readBoolean()) source.readBoolean() else null
        val isHideFenteTixOn = if (source.readBoolean()) source.readBoolean() else null
        return AccessibilityUserPreferences(
            isTripPlanAccessibleRouteOn = isTripPlanAccessibleRouteOn,
            isTrainAssistanceOn = isTrainAssistanceOn,
            isHideFenteTixOn = isHideFenteTixOn,
        )
    }

    override fun writeBody(value: AccessibilityUserPreferences, target: WritableTarget) {

        value.isTripPlanAccessibleRouteOn.let {
            if (it == null) {
                target.writeBoolean(false)
            } else {
                target.writeBoolean(true)
                target.writeBoolean(it)
            }
        }
        value.isTrainAssistanceOn.let {
            if (it == null) {
                target.writeBoolean(false)
            } else {
                target.writeBoolean(true)
                target.writeBoolean(it)
            }
        }
        value.isHideFenteTixOn.let {
            if (it == null) {
                target.writeBoolean(false)
            } else {
                target.writeBoolean(true)
                target.writeBoolean(it)
            }
        }
    }
}
