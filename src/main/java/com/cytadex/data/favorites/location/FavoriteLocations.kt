/*
 * Groups the favorites for one metro: an optional home, an optional work and a list of other
 * locations. Its codec stores each of these through FavoriteLocation2.CODER, in the order metroId,
 * home, work and then the list.
 */
package com.cytadex.data.favorites.location

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

/**
 * By default, home and work are null and the list is empty, so only metroId is required.
 */
data class FavoriteLocations(
    val metroId: String,
    val home: FavoriteLocation2? = null,
    val work: FavoriteLocation2? = null,
    val locations: List<FavoriteLocation2> = emptyList()
) {
    internal class FavoriteLocationsCoder(name: String, version: Int) : ObjectCodec<Any>(name, version) {
        override fun isVersionSupported(subVersion: Int): Boolean = subVersion == 0

        /**
         * Home and work may each be absent. The list itself must be present and contain no null
         * entries.
         */
        override fun read(source: ReadableSource, subVersion: Int): Any {
            val metroId = source.readNonNullString()
            val home = source.readNullableObject(FavoriteLocation2.CODER)
            val work = source.readNullableObject(FavoriteLocation2.CODER)
            val locations = source.readNonNullCollectionNonNull(FavoriteLocation2.CODER)

            return FavoriteLocations(
                metroId = metroId,
                home = home as FavoriteLocation2?,
                work = work as FavoriteLocation2?,
                locations = locations as List<FavoriteLocation2>,
            )
        }

        /**
         * The write order must match read: metroId, home, work and then the collection.
         */
        override fun writeBody(value: Any, target: WritableTarget) {
            value as FavoriteLocations

            target.writeNonNullString(value.metroId)
            target.writeNullableObject(value.home, FavoriteLocation2.CODER)
            target.writeNullableObject(value.work, FavoriteLocation2.CODER)
            target.writeCollection(value.locations, FavoriteLocation2.CODER)
        }
    }

    companion object {
        @JvmField
        internal val CODER = FavoriteLocationsCoder(FavoriteLocations::class.java.name, 0)
    }
}
