/*
 * Stores one intermediate route segment that is a location tagged with a location type, together
 * with its version-0 codec. The codec writes the type through the type coder and then the location
 * through the shared location serializer, so the nested location may be either a coordinated
 * location or a stop. The segment serializer registers this codec under tag 1.
 */
package com.cytadex.data.favorites.routes.local

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget
import java.io.IOException

data class FavoriteRouteSequenceLocationEntity(
    val type: FavoriteRouteLocationTypeEntity,
    val location: FavoriteRouteLocationEntity,
) : FavoriteRouteSegmentEntity {

    private class SequenceLocationCoder(name: String, version: Int) : ObjectCodec<FavoriteRouteSequenceLocationEntity>(
        name,
        version,
    ) {

        override fun isVersionSupported(version: Int): Boolean {
            return version == 0
        }

        @Throws(IOException::class)
        override fun read(source: ReadableSource, version: Int): FavoriteRouteSequenceLocationEntity {
            val type = FavoriteRouteLocationTypeEntity.Coder.read(source)
            // The location is read after the type because writeBody writes the type first;
            // swapping either side would shift every field that follows.
            val location = FavoriteRouteLocationCoders.coordinatedLocationCoders.read(source)

            return FavoriteRouteSequenceLocationEntity(
                type = type,
                location = location,
            )
        }

        @Throws(IOException::class)
        override fun writeBody(value: FavoriteRouteSequenceLocationEntity, target: WritableTarget) {
            FavoriteRouteLocationTypeEntity.Coder.write(value.type, target)
            FavoriteRouteLocationCoders.coordinatedLocationCoders.write(value.location, target)
        }
    }

    companion object {
        val coder: ObjectCodec<FavoriteRouteSequenceLocationEntity> = SequenceLocationCoder(
            name = FavoriteRouteSequenceLocationEntity::class.java.name,
            version = 0,
        )
    }
}
