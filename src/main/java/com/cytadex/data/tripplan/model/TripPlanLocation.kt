/*
 * Describes a point by its coordinates, a location type and source type, an optional metro entity
 * id and an optional description, and serializes it with the nested codec exposed as CODER at
 * version 0. The codec writes and reads the five fields in one fixed order, handing each to that
 * field's own coder, and accepts only version 0. Equality comes from the data class, while
 * hashCode and toString are written by hand over the same fields.
 */
package com.cytadex.data.tripplan.model

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.model.geo.LocationSourceType
import com.cytadex.core.model.geo.LocationType
import com.cytadex.core.model.metro.MetroEntityId

/**
 * Represents a geographical point with a name (optionally)
 *
 */
data class TripPlanLocation(
    val coordinates: LatLonE6,
    val locationSourceType: LocationSourceType,
    val locationType: LocationType,
    val entityId: MetroEntityId?,
    val description: String?,
) {


    companion object {

        @JvmField
        val CODER = TripPlanLocationCoder(TripPlanLocation::class.java.name, 0)
    }

    class TripPlanLocationCoder(name: String, version: Int) : ObjectCodec<TripPlanLocation>(name, version) {

        /**
         * Write order is coordinates, description, entityId, locationType, locationSourceType,
         * which differs from the constructor order; read follows this order, not the
         * constructor's.
         */
        override fun writeBody(obj: TripPlanLocation, target: WritableTarget) {
            LatLonE6.WRITER.write(obj.coordinates, target)
            target.writeString(obj.description)
            target.writeNullableObject(obj.entityId, MetroEntityId.SERIALIZER)
            LocationType.Coder.write(obj.locationType, target)
            LocationSourceType.Coder.write(obj.locationSourceType, target)
        }

        override fun read(source: ReadableSource, version: Int): TripPlanLocation {
            val coordinates: LatLonE6 = LatLonE6.READER.read(source)
            // Uses readString rather than readNonNullString because description is nullable.
            val description: String? = source.readString()
            // The cast narrows the read value to MetroEntityId?, and a null result passes the
            // nullable cast.
            val id: MetroEntityId? = source.readNullableObject(MetroEntityId.SERIALIZER) as MetroEntityId?
            val locationType: LocationType = LocationType.Coder.read(source)
            val locationSourceType: LocationSourceType = LocationSourceType.Coder.read(source)
            return TripPlanLocation(coordinates, locationSourceType, locationType, id, description)
        }

        override fun isVersionSupported(version: Int) = version == 0
    }

    /**
     * Mixes the same five fields that the data class's equals compares, multiplying by 31 at each
     * step and using 0 for a null description or entityId, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = coordinates.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (entityId?.hashCode() ?: 0)
        result = 31 * result + locationType.hashCode()
        result = 31 * result + locationSourceType.hashCode()
        return result
    }

    override fun toString(): String {
        return "TripPlanLocation(coordinates=$coordinates, description=$description, id=$entityId, locationType=$locationType, locationSourceType=$locationSourceType)"
    }
}
