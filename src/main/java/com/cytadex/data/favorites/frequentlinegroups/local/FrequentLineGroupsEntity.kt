/*
 * Holds one metro's frequent line group state and the binary codec for it. The writer emits the
 * metro id, then each collection as a count followed by its strings. The reader consumes them in
 * that same order, and this codec only reports old version 0 as supported.
 */
package com.cytadex.data.favorites.frequentlinegroups.local

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

data class FrequentLineGroupsEntity(
    val metroId: String,
    val blockedLineGroupIds: Set<String>,
    val lineGroupIds: List<String>,
) {
    class Serializer(name: String, version: Int) : ObjectCodec<FrequentLineGroupsEntity>(name, version) {
        override fun isVersionSupported(oldVersion: Int) = oldVersion == 0

        /**
         * Inside source.run, the bare read calls go to source. The fields are read in the order
         * writeBody writes them.
         */
        override fun read(source: ReadableSource, version: Int) = source.run {
            val metroId = source.readNonNullString()
            // A size of -1 marks a null collection
            val blockedLineGroupIds = readInt().takeIf { it != -1 }?.let { size ->
                HashSet<String>(size).apply { repeat(size) { add(readString()) } }
            }!!
            // A list keeps the stored order of the ids. The blocked ids above go into a HashSet,
            // which does not keep order.
            val lineGroupIds = readInt().takeIf { it != -1 }?.let { size ->
                ArrayList<String>(size).apply { repeat(size) { add(readString()) } }
            }!!
            FrequentLineGroupsEntity(
                metroId = metroId,
                blockedLineGroupIds = blockedLineGroupIds,
                lineGroupIds = lineGroupIds,
            )
        }

        override fun writeBody(obj: FrequentLineGroupsEntity, target: WritableTarget) {
            target.run {
                writeNonNullString(obj.metroId)
                // Both collections are non-null, so the count written is never -1.
                writeInt(obj.blockedLineGroupIds.size)
                obj.blockedLineGroupIds.forEach { writeString(it) }
                // This comes after the blocked set to match the order that read expects.
                writeInt(obj.lineGroupIds.size)
                obj.lineGroupIds.forEach { writeString(it) }
            }
        }
    }

    companion object {
        /**
         * Exposes serializer to Java as a static field instead of through a getter.
         */
        @JvmField
        val serializer = Serializer(FrequentLineGroupsEntity::class.java.name, 0)
    }
}
