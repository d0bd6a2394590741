/*
 * Describes one navigation geofence's metadata (arrival state, stop flag, remaining distance and
 * time, stop indexes and expiry offset) and encodes it as a fixed sequence of fields. The
 * constructor enforces non-negative distance, time and expiry, and equals and hashCode cover all
 * nine fields, so instances compare by value. The nested coder writes the arrival state through
 * its own coder, then booleans and ints in declaration order. read consumes them in that exact
 * order before passing them to the constructor.
 */
package com.cytadex.core.navigation.model

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

public class NavigationGeofenceMetadata(
        public val arrivalState: NavigationArrivalState,
        public val isStopGeofence: Boolean,
        public val distanceToDestinationMeters: Int,
        public val timeToDestinationSeconds: Int,
        public val doNotInterpolate: Boolean,
        public val nextStopIndex: Int,
        public val nextStopGeofenceIndex: Int,
        public val prevStopGeofenceIndex: Int,
        public val expirationFromEtaSeconds: Int,
) {


    /**
     * Only these three fields are range-checked; nextStopIndex and the two geofence index fields
     * may hold any Int, including negatives. For example, timeToDestinationSeconds = -1 throws
     * IllegalArgumentException here. Because read builds instances through this constructor, a
     * stream holding -1 in that slot fails while being decoded.
     */
    init {
        require(distanceToDestinationMeters >= 0) { "distanceToDestinationMeters may not be negative" }
        require(timeToDestinationSeconds >= 0) { "timeToDestinationSeconds may not be negative" }
        require(expirationFromEtaSeconds >= 0) { "expirationFromEtaSeconds may not be negative" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigationGeofenceMetadata) return false

        if (arrivalState != other.arrivalState) return false
        if (isStopGeofence != other.isStopGeofence) return false
        if (distanceToDestinationMeters != other.distanceToDestinationMeters) return false
        if (timeToDestinationSeconds != other.timeToDestinationSeconds) return false
        if (doNotInterpolate != other.doNotInterpolate) return false
        if (nextStopIndex != other.nextStopIndex) return false
        if (nextStopGeofenceIndex != other.nextStopGeofenceIndex) return false
        if (prevStopGeofenceIndex != other.prevStopGeofenceIndex) return false

        return expirationFromEtaSeconds == other.expirationFromEtaSeconds
    }

    /**
     * Combines the fields with the usual multiply-by-31 step over the same fields as equals, so
     * equal instances hash equally. Int fields enter as their own value, and Int.hashCode() on the
     * last one returns that same number. Booleans enter through Boolean.hashCode. Int overflow
     * wraps silently, which does no harm to a hash.
     */
    override fun hashCode(): Int {
        var result = arrivalState.hashCode()
        result = 31 * result + isStopGeofence.hashCode()
        result = 31 * result + distanceToDestinationMeters
        result = 31 * result + timeToDestinationSeconds
        result = 31 * result + doNotInterpolate.hashCode()
        result = 31 * result + nextStopIndex
        result = 31 * result + nextStopGeofenceIndex
        result = 31 * result + prevStopGeofenceIndex
        result = 31 * result + expirationFromEtaSeconds.hashCode()
        return result
    }

    override fun toString(): String {
        return "NavigationGeofenceMetadata(" +
                "arrivalState=$arrivalState, " +
                "isStopGeofence=$isStopGeofence, " +
                "distanceToDestinationMeters=$distanceToDestinationMeters, " +
                "timeToDestinationSeconds=$timeToDestinationSeconds, " +
                "doNotInterpolate=$doNotInterpolate, " +
                "nextStopIndex=$nextStopIndex, " +
                "nextStopGeofenceIndex=$nextStopGeofenceIndex, " +
                "prevStopGeofenceIndex=$prevStopGeofenceIndex, " +
                "expirationFromEtaSeconds=$expirationFromEtaSeconds" +
        ")"
    }


    public class NavigationGeofenceMetadataCoder(
            name: String,
            version: Int
    ) : ObjectCodec<Any>(name, version) {

        /**
         * Version 0 is the only accepted format, and CODER below is created with it.
         */
        override fun isVersionSupported(version: Int): Boolean {
            return when (version) {
                0,
                -> true
                else -> false
            }
        }

        override fun read(source: ReadableSource, version: Int): Any {
            // Field order here must mirror writeBody exactly: arrival state, boolean, two ints,
            // boolean, four ints. The stream carries no field names, so swapping any two reads
            // would silently assign values to the wrong fields or misalign every later read.
            val arrivalState: NavigationArrivalState = NavigationArrivalState.Coder.read(source)
               val isStopGeofence = source.readBoolean()
               val distanceToDestinationMeters = source.readInt()
               val timeToDestinationSeconds = source.readInt()
               val doNotInterpolate = source.readBoolean()
               val nextStopIndex = source.readInt()
               val nextStopGeofenceIndex = source.readInt()
               val prevStopGeofenceIndex = source.readInt()
               val expirationFromEtaSeconds = source.readInt()
            return NavigationGeofenceMetadata(
                  arrivalState,
                  isStopGeofence,
                  distanceToDestinationMeters,
                  timeToDestinationSeconds,
                  doNotInterpolate,
                  nextStopIndex,
                  nextStopGeofenceIndex,
                  prevStopGeofenceIndex,
                  expirationFromEtaSeconds,
            )
        }

        override fun writeBody(o: Any, target: WritableTarget) {
            // A non-metadata object fails this cast with ClassCastException before anything is
            // written.
            val caster = o as NavigationGeofenceMetadata
            NavigationArrivalState.Coder.write(caster.arrivalState, target)
            target.writeBoolean(caster.isStopGeofence)
            target.writeInt(caster.distanceToDestinationMeters)
            target.writeInt(caster.timeToDestinationSeconds)
            target.writeBoolean(caster.doNotInterpolate)
            target.writeInt(caster.nextStopIndex)
            target.writeInt(caster.nextStopGeofenceIndex)
            target.writeInt(caster.prevStopGeofenceIndex)
            target.writeInt(caster.expirationFromEtaSeconds)
        }

    }

    public companion object {

        public val CODER: NavigationGeofenceMetadataCoder = NavigationGeofenceMetadataCoder(
                NavigationGeofenceMetadata::class.java.name,
                0,
        )

    }
}
