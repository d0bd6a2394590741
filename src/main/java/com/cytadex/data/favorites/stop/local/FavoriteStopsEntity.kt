/*
 * Holds the favorite stops of one metro, the value the local data source keeps per metroId, plus
 * its codec. writeBody writes the metroId and then the stops collection, each element encoded with
 * FavoriteStopEntity.CODER, and read restores them in that order.
 */
package com.cytadex.data.favorites.stop.local

import java.io.IOException
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

data class FavoriteStopsEntity(val metroId: String, val stops: List<FavoriteStopEntity>) {
    companion object {
        @JvmField
        val CODER: ObjectCodec<FavoriteStopsEntity> =
            object : ObjectCodec<FavoriteStopsEntity>(FavoriteStopsEntity::class.java.name, 0) {
                // Only version 0, the version given to the constructor, is accepted.
                override fun isVersionSupported(version: Int): Boolean = version == 0

                @Throws(IOException::class)
                override fun read(source: ReadableSource, version: Int): FavoriteStopsEntity {
                    val metroId = source.readNonNullString()
                    // The collection is read as non-null with non-null elements, matching the
                    // non-null stops list that writeBody writes.
                    val stops = source.readNonNullCollectionNonNull(FavoriteStopEntity.CODER)
                    return FavoriteStopsEntity(metroId, stops)
                }

                @Throws(IOException::class)
                override fun writeBody(obj: FavoriteStopsEntity, target: WritableTarget) {
                    target.writeString(obj.metroId)
                    target.writeCollection(obj.stops, FavoriteStopEntity.CODER)
                }
            }
    }
}
