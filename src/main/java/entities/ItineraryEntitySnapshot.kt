/*
 * Stores one key's itineraries as the key string followed by the entity list, with each entity
 * written by ItineraryEntity.CODER.
 */
package entities

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

/** The itinerary entities stored under one key, as they were when read or persisted. */
data class ItineraryEntitySnapshot(val key: String, val entities: List<ItineraryEntity>) {

    class ItineraryEntitySnapshotCoder(name: String, version: Int) : ObjectCodec<ItineraryEntitySnapshot>(name, version) {
        /**
         * Only version 0 is accepted, the version that CODER is built with.
         */
        override fun isVersionSupported(version: Int): Boolean = version == 0

        /**
         * Reads in the same order that writeBody writes, the key and then the entities; changing
         * the order on one side only breaks stored snapshots.
         */
        override fun read(source: ReadableSource, version: Int): ItineraryEntitySnapshot =
            ItineraryEntitySnapshot(source.readNonNullString(), source.readNonNullCollectionNonNull(ItineraryEntity.CODER))

        override fun writeBody(obj: ItineraryEntitySnapshot, target: WritableTarget) {
            target.writeNonNullString(obj.key)
            target.writeCollection(obj.entities, ItineraryEntity.CODER)
        }
    }

    companion object {
        @JvmField
        val CODER = ItineraryEntitySnapshotCoder(ItineraryEntitySnapshot::class.java.name, 0)
    }
}
