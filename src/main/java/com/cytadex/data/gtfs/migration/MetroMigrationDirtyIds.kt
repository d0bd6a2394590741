/*
 * Holds a named set of ids with a size value, and converts it to and from a binary stream through
 * a version-0 codec. Writing emits the name, the size, a count and then each id. Reading consumes
 * the same fields in the same order, so read and writeBody must change together.
 */
package com.cytadex.data.gtfs.migration

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

data class MetroMigrationDirtyIds(val name: String, val toMetroRevisionSize: Int, val ids: Set<String>) {
    companion object {
        /**
         * Shared codec keyed by this class's name at version 0, the only version that
         * isVersionSupported accepts.
         */
        val serializer = MetroMigrationDirtyIdsSerializer(MetroMigrationDirtyIds::class.java.name, 0)
    }

    class MetroMigrationDirtyIdsSerializer(className: String, classVersion: Int) :
        ObjectCodec<MetroMigrationDirtyIds>(className, classVersion) {
        override fun isVersionSupported(version: Int) = version == 0

        override fun read(source: ReadableSource, version: Int): MetroMigrationDirtyIds {
            val name = source.readNonNullString()
            val toMetroRevisionSize = source.readInt()
            val count = source.readInt()
            val ids = if (count == -1) null else HashSet<String>(count).apply {
                // Reads exactly count strings, for example three ids for count 3, which leaves the
                // source just past the set; duplicate ids collapse in the HashSet.
                repeat(count) {
                    add(source.readString())
                }
            }
            return MetroMigrationDirtyIds(name, toMetroRevisionSize, ids!!)
        }

        override fun writeBody(obj: MetroMigrationDirtyIds, target: WritableTarget) {
            target.writeNonNullString(obj.name)
            target.writeInt(obj.toMetroRevisionSize)
            obj.ids.let {
                if (it == null) {
                    target.writeInt(-1)
                    return
                }
                target.writeInt(it.size)
                for (id in it) {
                    target.writeString(id)
                }
            }
        }
    }
}
