package com.cytadex.data.favorites.linegroup.local

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

/**
 * A data class to represent an entity of the Favorite Line Groups in the database.
 *
 * @param metroId The id of the metro to which the list of line group ids is associated with.
 * @param lineGroups The list of line groups associated with the metro id.
 */
data class FavoriteLineGroupsEntity(
    val metroId: String,
    val lineGroups: List<FavoriteLineGroupEntity>
) {

    class Coder(name: String, version: Int) : ObjectCodec<FavoriteLineGroupsEntity>(name, version) {
        override fun isVersionSupported(version: Int) = version == 0

        /**
         * metroId is read first, then the list, matching write. The list and its elements must be
         * non-null, and each element goes through FavoriteLineGroupEntity.CODER with its version
         * rules.
         */
        override fun read(source: ReadableSource, version: Int) =
            FavoriteLineGroupsEntity(
                source.readNonNullString(),
                source.readNonNullCollectionNonNull(FavoriteLineGroupEntity.CODER)
            )

        override fun writeBody(obj: FavoriteLineGroupsEntity, target: WritableTarget) {
            target.writeString(obj.metroId)
            target.writeCollection(obj.lineGroups, FavoriteLineGroupEntity.CODER)
        }
    }

    companion object {
        /**
         * This is the shared version-0 codec, exposed as a static field for Java callers.
         */
        @JvmField
        val CODER = Coder(FavoriteLineGroupsEntity::class.java.name, 0)
    }
}
