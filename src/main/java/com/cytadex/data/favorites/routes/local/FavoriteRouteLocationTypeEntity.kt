/*
 * Storage copy of FavoriteRouteLocationType with the same two constants, plus a serialization
 * EnumCoder built from them.
 */
package com.cytadex.data.favorites.routes.local


enum class FavoriteRouteLocationTypeEntity {
    IMPLICIT,
    EXPLICIT;

    internal class EnumCoder(c: Class<FavoriteRouteLocationTypeEntity>, es: Array<FavoriteRouteLocationTypeEntity>): serialization.EnumCoder<FavoriteRouteLocationTypeEntity>(c, es)
    internal companion object {
        val Coder = EnumCoder(FavoriteRouteLocationTypeEntity::class.java, arrayOf(IMPLICIT, EXPLICIT))
    }
}
