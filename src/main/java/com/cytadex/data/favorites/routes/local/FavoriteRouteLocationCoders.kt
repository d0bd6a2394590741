package com.cytadex.data.favorites.routes.local

import serialization.ObjectSerializer

/**
 * Holds the two polymorphic serializers that let route fields store any of several concrete
 * subtypes: one for locations (coordinates or a stop) and one for route segments (a transport step
 * or a typed location). Each add pairs a number with a class and its codec, and the numbers only
 * need to be distinct within one serializer.
 */
internal object FavoriteRouteLocationCoders {
    val coordinatedLocationCoders: ObjectSerializer<FavoriteRouteLocationEntity> =
        ObjectSerializer.Builder<FavoriteRouteLocationEntity>().apply {
            add(
                0,
                FavoriteRouteCoordinatedLocationEntity::class.java,
                FavoriteRouteCoordinatedLocationEntity.coder,
            )
            add(
                1,
                FavoriteRouteStopEntity::class.java,
                FavoriteRouteStopEntity.coder,
            )
        }.build()

    val sequenceCoders: ObjectSerializer<FavoriteRouteSegmentEntity> =
        ObjectSerializer.Builder<FavoriteRouteSegmentEntity>().apply {
            add(
                0,
                FavoriteRouteSequenceTransportEntity::class.java,
                FavoriteRouteSequenceTransportEntity.coder,
            )
            add(
                1,
                FavoriteRouteSequenceLocationEntity::class.java,
                FavoriteRouteSequenceLocationEntity.coder,
            )
        }.build()
}
