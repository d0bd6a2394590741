/*
 * A circular targeting area defined by a center point and a radius. It answers which tile ids it
 * covers and whether a point lies inside it. It has two encodings, a Parcel form and a versioned
 * binary form through SERIALIZER, and both write the center and then the radius.
 */
package com.cytadex.app.ads.targerting.proximity.model

import android.os.Parcel
import android.os.Parcelable
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.map.items.MapItemsRequest
import serialization.BinaryWriter
import serialization.ObjectSerializer
import serialization.ParcelReader

data class CircularTargetingArea(
    val center: LatLonE6,
    val radius: Int
) : TargetingArea {
    /**
     * Tile ids come straight from the map tile lookup for this circle.
     */
    override fun getAreaIds(): HashSet<String> {
        return MapItemsRequest.getTilesInCircle(center, radius)
    }

    /**
     * The boundary counts as inside, so a point exactly one radius away matches.
     */
    override fun containsLocation(location: LatLonE6): Boolean {
        return location.distanceTo(center) <= radius
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel, which reads the center first and then the
     * radius.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(center, flags)
        dest.writeInt(radius)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CircularTargetingArea> {
            override fun createFromParcel(parcel: Parcel): CircularTargetingArea {
                // The class loader of this class is used to resolve the parcelled LatLonE6. A null
                // center throws a NullPointerException.
                val center = parcel.readParcelable<LatLonE6>(CircularTargetingArea::class.java.classLoader)!!
                val radius = parcel.readInt()
                return CircularTargetingArea(center, radius)
            }

            override fun newArray(size: Int): Array<CircularTargetingArea?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val SERIALIZER = object : ObjectSerializer<CircularTargetingArea>(
            /* version */ 0,
            /* clazz */ CircularTargetingArea::class.java
        ) {
            // Only version 0 can be read, so any change to the field order in writeBody needs a new
            // version.
            override fun isVersionSupported(version: Int): Boolean {
                return version == 0
            }

            // The version argument goes unused because only version 0 is ever accepted. Fields are
            // read in the same order that writeBody emits them.
            override fun read(source: ParcelReader, version: Int): CircularTargetingArea {
                val center = source.readObject(LatLonE6.READER)
                val radius = source.readInt()
                return CircularTargetingArea(center, radius)
            }

            override fun writeBody(obj: CircularTargetingArea, target: BinaryWriter) {
                target.writeObject(obj.center, LatLonE6.WRITER)
                target.writeInt(obj.radius)
            }
        }
    }
}
