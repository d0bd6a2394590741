/*
 * Stores all favorite routes for one metro id as a single versioned record, which sits at the top
 * of the codec chain. Its writeBody writes the metro id and then hands each route to the route
 * codec, which in turn writes locations and segments through the shared serializers. An empty
 * route list is stored as an empty collection.
 */
package com.cytadex.data.favorites.routes.local

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget
import java.io.IOException

data class FavoriteRoutesEntity(
    val metroId: String,
    val routes: List<FavoriteRouteEntity>,
) {

    private class FavoriteRoutesCoder(name: String, version: Int) : ObjectCodec<FavoriteRoutesEntity>(
        name,
        version,
    ) {

        override fun isVersionSupported(version: Int): Boolean {
            return version == 0
        }

        @Throws(IOException::class)
        override fun read(source: ReadableSource, version: Int): FavoriteRoutesEntity {
            val metroId = source.readNonNullString()
            // Each route is decoded with the same route codec that writeBody uses.
            val routes = source.readNonNullCollectionNonNull(FavoriteRouteEntity.coder)

            return FavoriteRoutesEntity(
                metroId = metroId,
                routes = routes,
            )
        }

        @Throws(IOException::class)
        override fun writeBody(value: FavoriteRoutesEntity, target: WritableTarget) {
            target.writeNonNullString(value.metroId)
            target.writeCollection(value.routes, FavoriteRouteEntity.coder)
        }
    }

    companion object {
        val coder: ObjectCodec<FavoriteRoutesEntity> = FavoriteRoutesCoder(
            name = FavoriteRoutesEntity::class.java.name,
            version = 0,
        )
    }
}
