package entities

import app.tripplan.leg.Leg2
import app.tripplan.leg.LegCoders
import com.cytadex.data.tripplan.model.ItineraryMetadata
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

/**
 * One itinerary of a trip-plan answer as it is stored: its legs hold ids, which
 * ItineraryConverter resolves against the GTFS data. All itineraries decoded by one
 * ItineraryEntitiesDecoder share its [requestId], which is the key they are stored under; the
 * [version] is the answer section they belong to.
 */
data class ItineraryEntity(
    val requestId: String,
    val id: String,
    val metadata: ItineraryMetadata,
    val legs: List<Leg2>,
) {
    val key: String get() = requestId

    val version: String get() = metadata.sectionId

    class ItineraryEntityCoder(name: String, version: Int) : ObjectCodec<ItineraryEntity>(name, version) {
        override fun isVersionSupported(version: Int): Boolean = version == 0

        override fun read(source: ReadableSource, version: Int): ItineraryEntity = ItineraryEntity(
            source.readNonNullString(),
            source.readNonNullString(),
            ItineraryMetadata.CODER.read(source) as ItineraryMetadata,
            source.readNonNullCollectionNonNull(LegCoders.LEG_CODERS),
        )

        override fun writeBody(obj: ItineraryEntity, target: WritableTarget) {
            target.writeNonNullString(obj.requestId)
            target.writeNonNullString(obj.id)
            ItineraryMetadata.CODER.write(obj.metadata, target)
            target.writeCollection(obj.legs, LegCoders.LEG_CODERS)
        }
    }

    companion object {
        @JvmField
        val CODER = ItineraryEntityCoder(ItineraryEntity::class.java.name, 0)
    }
}
