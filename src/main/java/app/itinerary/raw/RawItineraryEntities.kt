/*
 * Serializes a request id and its list of raw itinerary entities through a version-0 codec. `read`
 * and `writeBody` handle the fields in the same order: the id string first, then the collection.
 * Each element is handed to `RawItineraryEntity.ADAPTER`.
 */
package app.itinerary.raw

import java.io.IOException
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

data class RawItineraryEntities(
    val requestId: String,
    val entities: List<RawItineraryEntity>
) {

    companion object {

        val ADAPTER: RawItineraryEntitiesAdapter =
            RawItineraryEntitiesAdapter(RawItineraryEntities::class.java.name, 0)
    }

    /**
     * The codec is typed on `Any`, so both directions cast. An object of another type fails with a
     * `ClassCastException`.
     */
    class RawItineraryEntitiesAdapter(name: String, version: Int) : ObjectCodec<Any>(name, version) {

        /**
         * Only format version 0 is accepted, matching the version given to `ADAPTER`.
         */
        override fun isVersionSupported(version: Int): Boolean {
            return version == 0
        }

        @Throws(IOException::class)
        override fun read(source: ReadableSource, version: Int): Any {
            // The argument order must mirror `writeBody`. Reading the collection before the string
            // would misparse the stream.
            return RawItineraryEntities(
                source.readNonNullString(),
                source.readNonNullCollectionNonNull(RawItineraryEntity.ADAPTER).map { it as RawItineraryEntity }
            )
        }

        @Throws(IOException::class)
        override fun writeBody(obj: Any, target: WritableTarget) {
            val rawItinerary = obj as RawItineraryEntities
            target.writeString(rawItinerary.requestId)
            target.writeCollection(
                rawItinerary.entities,
                RawItineraryEntity.ADAPTER
            )
        }
    }
}
