package com.cytadex.data.favorites.linegroup.local

import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.favorites.FavoriteSource
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

/**
 * A data class to represent an entity of the Favorite Line Group in the database.
 * @param lineGroupId The ID of the line group.
 * @param creationTime The creation time of the favorite.
 * @param source The source added the as a favorite line group.
 */
data class FavoriteLineGroupEntity(
    val lineGroupId: String,
    val creationTime: UtcTime,
    val source: FavoriteSource
) {

    class Coder(name: String, version: Int) : ObjectCodec<FavoriteLineGroupEntity>(name, version) {
        /**
         * Only version 0 is accepted, so the field layout below is the version-0 format.
         */
        override fun isVersionSupported(version: Int) = version == 0

        /**
         * Fields are read in exactly the order write emits them: id, creation time, source.
         * Changing the order on only one side breaks stored entries.
         */
        override fun read(source: ReadableSource, version: Int) =
            FavoriteLineGroupEntity(
                source.readNonNullString(),
                source.readObject(UtcTime.SERIALIZER) as UtcTime,
                source.readObject(FavoriteSource.Coder)
            )

        override fun writeBody(obj: FavoriteLineGroupEntity, target: WritableTarget) {
            target.writeString(obj.lineGroupId)
            target.writeObject(obj.creationTime, UtcTime.SERIALIZER)
            target.writeObject(obj.source, FavoriteSource.Coder)
        }
    }

    companion object {
        @JvmField
        val CODER = Coder(FavoriteLineGroupEntity::class.java.name, 0)
    }
}
