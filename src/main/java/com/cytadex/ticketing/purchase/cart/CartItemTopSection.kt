/*
 * Holds the optional icon, title and message shown at the top of a cart item, and converts it to
 * and from two formats: an Android Parcel (writeToParcel paired with CREATOR) and a versioned
 * binary format (SERIALIZER). Each format writes icon, title and message in that order, and its
 * reader must read them back in the same order. Equality and hashing cover all three fields,
 * including nulls.
 */
package com.cytadex.ticketing.purchase.cart

import android.os.Parcel
import android.os.Parcelable
import com.cytadex.image.ImageCoders
import com.cytadex.core.model.image.Image
import java.io.IOException
import serialization.BinaryWriter
import serialization.ObjectSerializer
import serialization.ParcelReader

/**
 * Top section of a cart item, made of an optional icon, title and message.
 */
class CartItemTopSection(
    @JvmField
    val icon: Image?,
    /**
     * The title to display.
     */
    @JvmField
    val title: String?,
    /**
     * The message to display.
     */
    @JvmField
    val message: String?
) : Parcelable {
    /**
     * Two sections are equal only when all three fields match, where Kotlin's == treats two nulls
     * as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartItemTopSection) return false

        if (icon != other.icon) return false
        if (title != other.title) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0 and every later field multiplies the running result by 31, so a
        // section with all fields null hashes to 0, which keeps this consistent with equals.
        var result = (icon?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CartItemTopSection(icon=$icon, title=$title, message=$message)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A Parcel stores values by position, not by name, so this order must match
        // createFromParcel exactly.
        dest.writeParcelable(icon, flags)
        dest.writeString(title)
        dest.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartItemTopSection> = object : Parcelable.Creator<CartItemTopSection> {
            override fun createFromParcel(parcel: Parcel): CartItemTopSection {
                // Passing this class's class loader lets the Parcel load the icon's concrete Image
                // class.
                val icon = parcel.readParcelable<Image>(CartItemTopSection::class.java.classLoader)
                val title = parcel.readString()
                val message = parcel.readString()
                return CartItemTopSection(icon, title, message)
            }

            override fun newArray(size: Int): Array<CartItemTopSection?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Binary serializer, version 0.
         */
        @JvmField
        val SERIALIZER = object : ObjectSerializer<CartItemTopSection>(0, CartItemTopSection::class.java) {
            // Only version 0 passes this check.
            override fun isSupportedVersion(version: Int) = version == 0

            @Throws(IOException::class)
            override fun write(obj: CartItemTopSection, target: BinaryWriter) {
                // The icon goes through the same resource coder that read uses.
                target.writeNullable(obj.icon, ImageCoders.getInstance().resourceCoder)
                target.writeNullableString(obj.title)
                target.writeNullableString(obj.message)
            }

            @Throws(IOException::class)
            override fun read(source: ParcelReader, version: Int): CartItemTopSection {
                // Reads the fields in the order write stored them: icon, then title, then message.
                val icon = source.readNullable(ImageCoders.getInstance().resourceCoder)
                val title = source.readNullableString()
                val message = source.readNullableString()
                return CartItemTopSection(icon, title, message)
            }
        }
    }
}
