/*
 * Holds one raw itinerary entity: its request id, its own id and the server's bytes. A version-0
 * codec writes and reads these three fields in a fixed order. Equality and hashing ignore `id` and
 * `serverRawData`.
 */
package app.itinerary.raw

import java.io.IOException
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

/**
 * `serverRawData` is a `ByteArray`, so it has no content-based equality. That is one reason the
 * class defines `equals` and `hashCode` by hand instead of being a data class.
 */
class RawItineraryEntity(
    val requestId: String,
    val id: String,
    val serverRawData: ByteArray
) {

    companion object {

        val ADAPTER: RawItineraryEntityAdapter =
            RawItineraryEntityAdapter(RawItineraryEntity::class.java.name, 0)
    }

    // Equality and hash are based on the request id only.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RawItineraryEntity) return false

        // Two entities with the same request id but different `id` values compare equal. In a set,
        // or as map keys, only one of them is kept.
        return requestId == other.requestId
    }

    override fun hashCode(): Int {
        return requestId.hashCode()
    }

    override fun toString(): String {
        // `contentToString` prints the byte values, for example `[1, 2]`, rather than the array's
        // identity.
        return "RawItineraryEntity(requestId=$requestId, id=$id, serverRawData=${serverRawData.contentToString()})"
    }

    class RawItineraryEntityAdapter(name: String, version: Int) : ObjectCodec<Any>(name, version) {

        override fun isVersionSupported(version: Int): Boolean {
            return version == 0
        }

        @Throws(IOException::class)
        override fun read(source: ReadableSource, version: Int): Any {
            // Fields are read in the written order: request id, entity id, then the byte array.
            // All three must be non-null.
            return RawItineraryEntity(
                source.readNonNullString(),
                source.readNonNullString(),
                source.readNonNullByteArray()
            )
        }

        @Throws(IOException::class)
        override fun writeBody(obj: Any, target: WritableTarget) {
            // A non-`RawItineraryEntity` argument throws `ClassCastException` here.
            val rawItineraryEntity = obj as RawItineraryEntity
            target.writeString(rawItineraryEntity.requestId)
            target.writeString(rawItineraryEntity.id)
            target.writeByteArray(rawItineraryEntity.serverRawData)
        }
    }
}
