/*
 * Stores a route location identified only by a stop id, with a version-0 codec registered under
 * tag 1 in the location serializer. Because of that registration, origins, destinations and
 * intermediate locations may all refer to a stop.
 */
package com.cytadex.data.favorites.routes.local

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget
import java.io.IOException

data class FavoriteRouteStopEntity(
    val stopId: String,
) : FavoriteRouteLocationEntity {

    private class StopEntityCoder(name: String, version: Int) : ObjectCodec<FavoriteRouteStopEntity>(
        name,
        version,
    ) {

        override fun isVersionSupported(version: Int): Boolean {
            return version == 0
        }

        @Throws(IOException::class)
        override fun read(source: ReadableSource, version: Int): FavoriteRouteStopEntity {
            return FavoriteRouteStopEntity(
                source.readNonNullString(),
            )
        }

        @Throws(IOException::class)
        override fun writeBody(value: FavoriteRouteStopEntity, target: WritableTarget) {
            target.writeNonNullString(value.stopId)
        }
    }

    companion object {
        val coder: ObjectCodec<FavoriteRouteStopEntity> = StopEntityCoder(
            name = FavoriteRouteStopEntity::class.java.name,
            version = 0,
        )
    }
}
