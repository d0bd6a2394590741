/*
 * Stores one favorite route with a version-0 codec: its id, creation time, optional name, source,
 * origin, destination and the segments between them. Origin and destination go through the shared
 * location serializer, so each can be a coordinated location or a stop. The intermediate list goes
 * through the segment serializer. The routes container codec calls this coder once per stored
 * route. read must consume fields in exactly the order writeBody emits them, or every later field
 * is misread.
 */
package com.cytadex.data.favorites.routes.local

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.favorites.FavoriteSource
import java.io.IOException

data class FavoriteRouteEntity(
    val id: String,
    val creationTime: UtcTime,
    val name: String?,
    val source: FavoriteSource,
    val origin: FavoriteRouteLocationEntity,
    val destination: FavoriteRouteLocationEntity,
    val intermediate: List<FavoriteRouteSegmentEntity>,
) {

    private class FavoriteRouteEntityCoder(name: String, version: Int) : ObjectCodec<FavoriteRouteEntity>(
        name,
        version,
    ) {

        override fun isVersionSupported(version: Int): Boolean {
            return version == 0
        }

        @Throws(IOException::class)
        override fun read(source: ReadableSource, version: Int): FavoriteRouteEntity {
            val id = source.readNonNullString()
            // Read through the time serializer's full read, which pairs with the version int plus
            // body written in writeBody; the result is cast to UtcTime.
            val creationTime = UtcTime.SERIALIZER.read(source) as UtcTime
            // name is nullable, so the plain string calls are used rather than the non-null
            // variants used for id.
            val name = source.readString()
            val favoriteSource = FavoriteSource.Coder.read(source)
            val origin = FavoriteRouteLocationCoders.coordinatedLocationCoders.read(source)
            val destination = FavoriteRouteLocationCoders.coordinatedLocationCoders.read(source)
            val intermediate = source.readNonNullCollectionNonNull(FavoriteRouteLocationCoders.sequenceCoders)

            return FavoriteRouteEntity(
                id = id,
                creationTime = creationTime,
                name = name,
                source = favoriteSource,
                origin = origin,
                destination = destination,
                intermediate = intermediate,
            )
        }

        @Throws(IOException::class)
        override fun writeBody(value: FavoriteRouteEntity, target: WritableTarget) {
            target.writeNonNullString(value.id)
            // The time coder's version is written ahead of its payload
            target.writeInt(UtcTime.SERIALIZER.version)
            UtcTime.SERIALIZER.writeBody(value.creationTime, target)
            target.writeString(value.name)
            FavoriteSource.Coder.write(value.source, target)
            FavoriteRouteLocationCoders.coordinatedLocationCoders.write(value.origin, target)
            FavoriteRouteLocationCoders.coordinatedLocationCoders.write(value.destination, target)
            // An empty intermediate list is written as an empty collection, and read expects a
            // non-null collection of non-null elements.
            target.writeCollection(value.intermediate, FavoriteRouteLocationCoders.sequenceCoders)
        }
    }

    companion object {
        val coder: ObjectCodec<FavoriteRouteEntity> = FavoriteRouteEntityCoder(
            name = FavoriteRouteEntity::class.java.name,
            version = 0,
        )
    }
}
