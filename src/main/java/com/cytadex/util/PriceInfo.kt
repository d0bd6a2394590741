/*
 * Holds a price, a full price and an optional label, and carries them through Android's Parcel, by
 * writeToParcel and CREATOR, and through the project's binary serializer, by Coder and its CODER
 * instance. Both amounts are required in the constructor and only the label may be null. Each
 * writer's field order must match its reader's.
 */
package com.cytadex.util

import android.os.Parcel
import android.os.Parcelable
import serialization.BinaryWriter
import serialization.ObjectSerializer
import serialization.ParcelReader

/**
 * Holds price information
 *
 * @property fullPrice the full price
 */
class PriceInfo(val price: CurrencyAmount, val fullPrice: CurrencyAmount, val label: String?) : Parcelable {

    // region Parcelable

    override fun describeContents(): Int = 0

    /**
     * Both amounts are written as nested parcelables, then the label; createFromParcel reads them
     * back in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(price, flags)
        dest.writeParcelable(fullPrice, flags)
        dest.writeString(label)
    }

    // endregion

    // region Equality

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PriceInfo) return false
        if (price != other.price) return false
        if (fullPrice != other.fullPrice) return false
        if (label != other.label) return false
        return true
    }

    /**
     * label may be null, and its null-safe hashCode then gives 0, so two objects with equal
     * amounts and no label hash alike.
     */
    override fun hashCode(): Int {
        var result = price.hashCode()
        result = 31 * result + fullPrice.hashCode()
        result = 31 * result + label.hashCode()
        return result
    }

    override fun toString(): String {
        return "PriceInfo(price=$price, fullPrice=$fullPrice, label=$label)"
    }

    // endregion

    // region CREATOR

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceInfo> = object : Parcelable.Creator<PriceInfo> {
            // A null amount read from the parcel fails at !! with a NullPointerException rather
            // than building a PriceInfo with a missing amount.
            override fun createFromParcel(parcel: Parcel): PriceInfo = PriceInfo(
                price = parcel.readParcelable(PriceInfo::class.java.classLoader)!!,
                fullPrice = parcel.readParcelable(PriceInfo::class.java.classLoader)!!,
                label = parcel.readString()
            )

            override fun newArray(size: Int): Array<PriceInfo?> = arrayOfNulls(size)
        }

        @JvmField
        val CODER = Coder(0, PriceInfo::class.java)
    }

    // endregion

    // region Coder

    class Coder(version: Int, type: Class<PriceInfo>) : ObjectSerializer<PriceInfo>(version, type) {

        override fun isVersionSupported(version: Int): Boolean = version == 0

        /**
         * price is written as the amount coder's version followed directly by its body, while
         * fullPrice goes through writeNullableObject; read pairs price with CODER.read and
         * fullPrice with readNullableObject, so changing either side of this layout needs the
         * matching change on the other.
         */
        override fun writeBody(value: PriceInfo, dest: BinaryWriter) {
            dest.writeInt(CurrencyAmount.CODER.version)
            CurrencyAmount.CODER.writeBody(value.price, dest)
            dest.writeNullableObject(value.fullPrice, CurrencyAmount.CODER)
            dest.writeString(value.label)
        }

        /**
         * The !! on fullPrice turns a stored null into a NullPointerException, since the
         * constructor takes a non-null amount.
         */
        override fun read(source: ParcelReader, version: Int): PriceInfo = PriceInfo(
            price = CurrencyAmount.CODER.read(source)!!,
            fullPrice = source.readNullableObject(CurrencyAmount.CODER)!!,
            label = source.readString()
        )
    }

    // endregion
}
