/*
 * Lists the three origins a favorite can have and exposes one shared Coder built from the enum
 * class and its constants in declared order.
 */
package com.cytadex.data.favorites

import serialization.EnumCoder

enum class FavoriteSource {
    UNKNOWN,
    MANUAL,
    AUTOMATIC,
    ;

    class Serializer(clazz: Class<FavoriteSource>, all: Array<out FavoriteSource>) : EnumCoder<FavoriteSource>(clazz, all) {}

    companion object {
        @JvmField
        val Coder = Serializer(FavoriteSource::class.java, arrayOf(UNKNOWN, MANUAL, AUTOMATIC))
    }
}
