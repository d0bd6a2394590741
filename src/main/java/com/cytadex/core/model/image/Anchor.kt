package com.cytadex.core.model.image

import android.os.Parcel
import android.os.Parcelable
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget
import app.util3.Preconditions2

/**
 * An anchor defined by two values, x and y, which are validated on construction.
 */
class Anchor(
    val x: Float,
    val y: Float
) : Parcelable {

    /**
     * This runs on every construction path, including the parcel creator and the codec. Values
     * that fail checkInRange01 make those throw too.
     */
    init {
        Preconditions2.checkInRange01(x, "x")
        Preconditions2.checkInRange01(y, "y")
    }

    final override fun describeContents(): Int = 0

    final override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(x)
        dest.writeFloat(y)
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Anchor) return false

        // compareTo keeps equals in line with Float.hashCode: NaN equals NaN, while 0.0f and -0.0f
        // differ.
        if (x.compareTo(other.x) != 0) return false
        if (y.compareTo(other.y) != 0) return false

        return true
    }

    final override fun hashCode(): Int {
        var result = x.hashCode()
        result = 31 * result + y.hashCode()
        return result
    }

    final override fun toString(): String = "Anchor(x=$x, y=$y)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Anchor> {
            // Kotlin evaluates arguments left to right, so x is read before y, matching
            // writeToParcel.
            override fun createFromParcel(parcel: Parcel) = Anchor(parcel.readFloat(), parcel.readFloat())

            override fun newArray(size: Int): Array<Anchor?> = arrayOfNulls(size)
        }

        /** The [ObjectCodec] that serves this class */
        @JvmField
        val CODER = AnchorCodec(Anchor::class.java.name, 0)
    }

    /** A codec that serializes and deserializes [Anchor] objects. */
    class AnchorCodec(name: String, version: Int) : ObjectCodec<Anchor>(name, version) {
        override fun isVersionSupported(version: Int): Boolean = version == 0

        override fun read(source: ReadableSource, version: Int): Anchor {
            val x = source.readFloat()
            val y = source.readFloat()
            return Anchor(x, y)
        }

        /**
         * Writes x, then y, which is the order read expects.
         */
        override fun writeBody(obj: Anchor, target: WritableTarget) {
            target.writeFloat(obj.x)
            target.writeFloat(obj.y)
        }
    }
}
