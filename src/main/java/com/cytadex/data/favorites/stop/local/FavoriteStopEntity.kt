/*
 * Holds one favorite stop (its id, creation time and source) together with the codec that writes
 * it for storage and reads it back. writeBody emits stopId, then creationTime, then source, and
 * read consumes them in that same order, so the two methods must change together.
 */
package com.cytadex.data.favorites.stop.local

import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.favorites.FavoriteSource
import java.io.IOException
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

data class FavoriteStopEntity(val stopId: String,
                              val creationTime: UtcTime,
                              val source: FavoriteSource) {
    companion object {
        @JvmField
        val CODER: ObjectCodec<FavoriteStopEntity> =
            object : ObjectCodec<FavoriteStopEntity>(FavoriteStopEntity::class.java.name, 0) {
                // Only version 0 is accepted, matching the version given to the constructor.
                override fun isVersionSupported(version: Int): Boolean = version == 0

                @Throws(IOException::class)
                override fun read(source: ReadableSource, version: Int): FavoriteStopEntity {
                    val stopId = source.readNonNullString()
                    // The object read is cast to UtcTime, so this throws if the stored value is of
                    // another type.
                    val creationTime = source.readObject(UtcTime.SERIALIZER) as UtcTime
                    val favoriteSource = source.readObject(FavoriteSource.Coder)
                    return FavoriteStopEntity(stopId, creationTime, favoriteSource)
                }

                @Throws(IOException::class)
                override fun writeBody(obj: FavoriteStopEntity, target: WritableTarget) {
                    target.writeString(obj.stopId)
                    target.writeObject(obj.creationTime, UtcTime.SERIALIZER)
                    target.writeObject(obj.source, FavoriteSource.Coder)
                }
            }
    }
}
