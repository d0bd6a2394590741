/*
 * Holds one chosen extra, its id and quantity, in two encodings: an Android Parcel through
 * SelectedExtraCreator and the serialization library's binary form through
 * SelectedExtraSerializer. Both encodings write the id first and then the quantity, and read them
 * back in that order. The companion object exposes both as static fields, which SelectedExtraLists
 * uses for whole lists.
 */
package com.cytadex.app.tod.order.extras

import android.os.Parcel
import android.os.Parcelable
import java.io.IOException
import serialization.BinaryWriter
import serialization.ObjectSerializer
import serialization.ParcelReader

data class TodOrderSelectedExtra(
    val id: String,
    val quantity: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(quantity)
    }

    class SelectedExtraCreator : Parcelable.Creator<TodOrderSelectedExtra> {
        /**
         * Reads id then quantity to match writeToParcel; a null id throws on the !!.
         */
        override fun createFromParcel(parcel: Parcel): TodOrderSelectedExtra =
            TodOrderSelectedExtra(
                id = parcel.readString()!!,
                quantity = parcel.readInt(),
            )

        override fun newArray(size: Int): Array<TodOrderSelectedExtra?> = arrayOfNulls(size)
    }

    /**
     * isVersionSupported accepts only version 0, so data stored under any other version is
     * rejected.
     */
    class SelectedExtraSerializer : ObjectSerializer<TodOrderSelectedExtra>(0, TodOrderSelectedExtra::class.java) {

        override fun isVersionSupported(version: Int): Boolean = version == 0

        @Throws(IOException::class)
        override fun read(parcelReader: ParcelReader, version: Int): TodOrderSelectedExtra {
            // This order must match writeBody: a string id, then an int quantity. A null id
            // throws.
            val id = parcelReader.readString()!!
            val quantity = parcelReader.readInt()
            return TodOrderSelectedExtra(id, quantity)
        }

        @Throws(IOException::class)
        override fun writeBody(obj: TodOrderSelectedExtra, binaryWriter: BinaryWriter) {
            binaryWriter.writeString(obj.id)
            binaryWriter.writeInt(obj.quantity)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TodOrderSelectedExtra> = SelectedExtraCreator()

        @JvmField
        val serializer = SelectedExtraSerializer()
    }
}
