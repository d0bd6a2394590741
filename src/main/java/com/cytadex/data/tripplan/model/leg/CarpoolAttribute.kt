/*
 * Lists the attributes a carpool leg can carry, currently only INSTANT, with a Coder that
 * serializes them.
 */
package com.cytadex.data.tripplan.model.leg

import serialization.EnumCoder

enum class CarpoolAttribute {
    INSTANT;

    companion object {
        @JvmField
        val Coder = Serializer(CarpoolAttribute::class.java, values())
    }

    class Serializer(c: Class<CarpoolAttribute>, es: Array<CarpoolAttribute>) : EnumCoder<CarpoolAttribute>(c, es)
}
