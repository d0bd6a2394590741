/*
 * Lists the three carpool types a leg can have, with a Coder that serializes them.
 */
package com.cytadex.data.tripplan.model.leg

import serialization.EnumCoder

enum class CarpoolType {
    ANONYMOUS,
    SINGLE_DRIVER,
    NEARBY_DRIVERS;

    companion object {
        @JvmField
        val Coder = Serializer(CarpoolType::class.java, values())
    }

    class Serializer(c: Class<CarpoolType>, es: Array<CarpoolType>) : EnumCoder<CarpoolType>(c, es)
}
