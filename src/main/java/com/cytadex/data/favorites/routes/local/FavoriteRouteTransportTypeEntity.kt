/*
 * Storage copy of FavoriteRouteTransportType with the same eight constants, plus a serialization
 * EnumCoder built from them.
 */
package com.cytadex.data.favorites.routes.local


enum class FavoriteRouteTransportTypeEntity {
    TRAM,
    SUBWAY,
    TRAIN,
    BUS,
    FERRY,
    CABLE,
    GONDOLA,
    FUNICULAR;

    internal class EnumCoder(c: Class<FavoriteRouteTransportTypeEntity>, es: Array<FavoriteRouteTransportTypeEntity>): serialization.EnumCoder<FavoriteRouteTransportTypeEntity>(c, es)
    internal companion object {
        /**
         * The array passes every constant to the coder in declaration order.
         */
        val Coder = EnumCoder(FavoriteRouteTransportTypeEntity::class.java, arrayOf(TRAM, SUBWAY, TRAIN, BUS, FERRY, CABLE, GONDOLA, FUNICULAR))
    }
}
