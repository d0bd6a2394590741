/*
 * Stores a route segment that only records a transport type, with a version-0 codec that the
 * segment serializer registers under tag 0. Its body is just the transport type, written and read
 * through that type's own coder. Any change to how that coder encodes the type therefore changes
 * this entity's stored form too.
 */
package com.cytadex.data.favorites.routes.local

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget
import java.io.IOException

data class FavoriteRouteSequenceTransportEntity(
    val transportType: FavoriteRouteTransportTypeEntity,
) : FavoriteRouteSegmentEntity {

    private class SequenceTransportCoder(name: String, version: Int) : ObjectCodec<FavoriteRouteSequenceTransportEntity>(
        name,
        version,
    ) {

        override fun isVersionSupported(version: Int): Boolean {
            return version == 0
        }

        @Throws(IOException::class)
        override fun read(source: ReadableSource, version: Int): FavoriteRouteSequenceTransportEntity {
            // The version argument is not used, since only version 0 passes isVersionSupported.
            return FavoriteRouteSequenceTransportEntity(
                FavoriteRouteTransportTypeEntity.Coder.read(source),
            )
        }

        @Throws(IOException::class)
        override fun writeBody(value: FavoriteRouteSequenceTransportEntity, target: WritableTarget) {
            FavoriteRouteTransportTypeEntity.Coder.write(value.transportType, target)
        }
    }

    companion object {
        val coder: ObjectCodec<FavoriteRouteSequenceTransportEntity> = SequenceTransportCoder(
            name = FavoriteRouteSequenceTransportEntity::class.java.name,
            version = 0,
        )
    }
}
