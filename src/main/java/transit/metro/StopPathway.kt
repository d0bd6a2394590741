/*
 * Describes a stop pathway by id, numeric type, optional name and an E6 location, and pairs it
 * with a binary codec. The nested Coder writes id, type, name and location in that fixed order,
 * and read must consume them in exactly the same order or later fields misalign. The shared CODER
 * instance is exposed as a static field for callers.
 */
package transit.metro

import com.cytadex.commons.geo.LatLonE6
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

class StopPathway(
    val id: String,
    val pathwayType: Int,
    val pathwayName: String?,
    val location: LatLonE6
) {

    /**
     * Registers under the class name with format version 0 and accepts only version 0 when
     * reading.
     */
    class Coder : ObjectCodec<StopPathway>(StopPathway::class.java.getName(), 0) {
        override fun isVersionSupported(version: Int): Boolean {
            return version == 0
        }

        override fun read(
            source: ReadableSource,
            version: Int
        ): StopPathway {
            val readPathwayId = source.readNonNullString()
            val readPathwayType = source.readInt()
            // The name goes through writeString rather than writeNonNullString, so a null name
            // survives the round trip.
            val readPathwayName = source.readString()
            // The generic reader's result is cast to LatLonE6; any other object type throws
            // ClassCastException here.
            val readLocation = LatLonE6.READER.read(source) as LatLonE6
            return StopPathway(
                readPathwayId,
                readPathwayType,
                readPathwayName,
                readLocation
            )
        }

        override fun writeBody(
            obj: StopPathway,
            target: WritableTarget
        ) {
            target.writeNonNullString(obj.id)
            target.writeInt(obj.pathwayType)
            target.writeString(obj.pathwayName)
            LatLonE6.WRITER.write(
                obj.location,
                target
            )
        }
    }

    companion object {
        /**
         * JvmField publishes CODER as a plain static field on StopPathway, with no getter.
         */
        @JvmField
        val CODER: Coder = Coder()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StopPathway) return false
        if (id != other.id) return false
        if (pathwayType != other.pathwayType) return false
        if (pathwayName != other.pathwayName) return false
        if (location != other.location) return false
        return true
    }

    override fun hashCode(): Int {
        // Expands to ((idHash*31 + type)*31 + nameHash)*31 + locationHash, the usual 31-multiplier
        // nesting written inside out; a null name adds 0.
        return location.hashCode() + ((pathwayName?.hashCode() ?: 0) + (pathwayType + (id.hashCode() * 31)) * 31) * 31
    }

    override fun toString(): String {
        return "TransitStopPathway(id=$id, type=$pathwayType, name=$pathwayName, location=$location)"
    }
}
