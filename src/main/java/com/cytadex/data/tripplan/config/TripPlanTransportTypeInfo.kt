/*
 * Pairs a trip plan transport type with an optional display name and icon. Equality, hash and
 * string form are written by hand, and all three cover type, name and icon.
 */
package com.cytadex.data.tripplan.config

import com.cytadex.core.model.image.Image
import com.cytadex.core.model.image.PersistentImage
import com.cytadex.data.tripplan.preferences.TripPlanTransportType

class TripPlanTransportTypeInfo(
    val type: TripPlanTransportType,
    val name: String?,
    icon: PersistentImage?,
) {
    /**
     * Exposed as the wider Image type, although the constructor only accepts a PersistentImage.
     */
    val icon: Image? = icon

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TripPlanTransportTypeInfo) return false
        if (type != other.type) return false
        if (name != other.name) return false
        if (icon != other.icon) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TripPlanTransportTypeInfo(type=$type, name=$name, icon=$icon)"
    }
}
