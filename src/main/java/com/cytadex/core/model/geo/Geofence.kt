/*
 * Describes a circle by a center point and a float radius, and moves it between processes as a
 * Parcel or to storage through GeofenceCodec. Both paths write the center first and the radius
 * second, and each reader takes them back in that same order. Two instances are equal when both
 * fields match, and hashCode mixes the same two fields.
 */
package com.cytadex.core.model.geo

import android.os.Parcel
import android.os.Parcelable
import com.cytadex.commons.geo.LatLonE6
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

/**
 * Geofence represents a circular area specified by its [center] and [radius].
 */
class Geofence(
    val center: LatLonE6,
    val radius: Float
) : Parcelable {

    final override fun describeContents(): Int = 0

    final override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(center, flags)
        dest.writeFloat(radius)
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Geofence) return false

        if (center != other.center) return false
        // The radius is compared with compareTo, not ==, so equality follows the same total order
        // of float values that radius.hashCode below is built on.
        if (radius.compareTo(other.radius) != 0) return false

        return true
    }

    final override fun hashCode(): Int {
        var result = center.hashCode()
        result = 31 * result + radius.hashCode()
        return result
    }

    final override fun toString(): String = "Geofence(center=$center, radius=$radius)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Geofence> {
            // Reads center then radius, mirroring writeToParcel; the !! throws if the parcel holds
            // a null center.
            override fun createFromParcel(parcel: Parcel) = Geofence(
                parcel.readParcelable<LatLonE6>(Geofence::class.java.classLoader)!!,
                parcel.readFloat()
            )

            override fun newArray(size: Int): Array<Geofence?> = arrayOfNulls(size)
        }

        /** The [ObjectCodec] that serves this class */
        @JvmField
        val CODER = GeofenceCodec(Geofence::class.java.name, 0)
    }

    /** A codec that serializes and deserializes [Geofence] objects. */
    class GeofenceCodec(name: String, version: Int) : ObjectCodec<Geofence>(name, version) {
        override fun isVersionSupported(version: Int): Boolean = version == 0

        override fun read(source: ReadableSource, version: Int): Geofence {
            val center = LatLonE6.READER.read(source)
            val radius = source.readFloat()
            return Geofence(center, radius)
        }

        override fun writeBody(obj: Geofence, target: WritableTarget) {
            LatLonE6.WRITER.write(obj.center, target)
            target.writeFloat(obj.radius)
        }
    }
}
