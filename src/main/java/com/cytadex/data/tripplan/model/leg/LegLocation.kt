/*
 * Sets the contract for a leg endpoint: a location that is never null and an optional description,
 * plus a Type marking the endpoint IMPLICIT or EXPLICIT.
 */
package com.cytadex.data.tripplan.model.leg

import serialization.EnumCoder
import com.cytadex.commons.geo.LatLonE6

interface LegLocation {
    val description: String?
    val location: LatLonE6

    enum class Type {
        IMPLICIT,
        EXPLICIT;

        companion object {
            @JvmField
            val Coder = Serializer(Type::class.java, values())
        }

        class Serializer(c: Class<Type>, es: Array<Type>) : EnumCoder<Type>(c, es)
    }
}
