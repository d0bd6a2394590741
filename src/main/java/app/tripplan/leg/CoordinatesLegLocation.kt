/*
 * Describes a leg endpoint given by coordinates, with an optional description, icon, map icon and
 * type. A nested version-0 codec writes it to a binary stream and reads it back, and its read and
 * writeBody go through the five fields in the same order. Equality, hashing and toString are
 * written by hand over those same five fields, so two locations decoded from identical data
 * compare equal.
 */
package app.tripplan.leg

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.model.image.ImageTypeRegistry
import com.cytadex.core.model.image.PersistentImage
import com.cytadex.data.tripplan.model.leg.LegLocation
import java.io.IOException

class CoordinatesLegLocationEntity(
    val description: String?,
    val location: LatLonE6,
    val icon: PersistentImage?,
    val mapIcon: PersistentImage?,
    val type: LegLocation.Type?,
) : LegLocation2 {

    class CoordinatesLegLocationCoder(name: String, version: Int) : ObjectCodec<CoordinatesLegLocationEntity>(name, version) {
        override fun isVersionSupported(version: Int): Boolean {
            return version == 0
        }

        @Throws(IOException::class)
        override fun read(
            source: ReadableSource,
            version: Int
        ): CoordinatesLegLocationEntity {
            // The read order mirrors writeBody exactly: description, coordinates, icon, map icon,
            // type. The description may be null here.
            val description = source.readString()
            val location = LatLonE6.READER.read(source) as LatLonE6
            // Both icons are decoded through the image type registry and cast to PersistentImage,
            // or stay null when absent.
            val icon = source.readNullableObject(ImageTypeRegistry.registry) as PersistentImage?
            val mapIcon = source.readNullableObject(ImageTypeRegistry.registry) as PersistentImage?
            val type = source.readNullableObject(LegLocation.Type.Coder)
            return CoordinatesLegLocationEntity(
                description,
                location,
                icon,
                mapIcon,
                type
            )
        }

        @Throws(IOException::class)
        override fun writeBody(
            obj: CoordinatesLegLocationEntity,
            target: WritableTarget
        ) {
            target.writeString(obj.description)
            LatLonE6.WRITER.write(obj.location, target)
            target.writeNullableObject(obj.icon, ImageTypeRegistry.registry)
            target.writeNullableObject(obj.mapIcon, ImageTypeRegistry.registry)
            target.writeNullableObject(obj.type, LegLocation.Type.Coder)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Every field is checked, the same set that hashCode mixes, so equal objects share a hash.
        if (other !is CoordinatesLegLocationEntity) return false

        if (description != other.description) return false
        if (location != other.location) return false
        if (icon != other.icon) return false
        if (mapIcon != other.mapIcon) return false
        return type == other.type
    }

    override fun hashCode(): Int {
        // Null fields count as 0, and each step multiplies by 31 with Int wraparound. If every
        // field except location is null and location hashes to h, the result is h * 29791, because
        // h is multiplied by 31 three more times.
        var result = description?.hashCode() ?: 0
        result = 31 * result + location.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (mapIcon?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CoordinatesLegLocationEntity(description=$description, location=$location, icon=$icon, mapIcon=$mapIcon, type=$type)"
    }


    companion object {

        /**
         * Built at version 0 under the class's JVM name; LegCoders registers it under location key
         * 0.
         */
        val CODER =
            CoordinatesLegLocationCoder(CoordinatesLegLocationEntity::class.java.name, 0)
    }
}
