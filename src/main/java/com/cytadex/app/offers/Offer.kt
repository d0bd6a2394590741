/*
 * Holds one offer for display: an id, an optional icon, texts and expiry, and a required
 * OfferContent that describes what the offer does. Equality, hashing and toString cover all seven
 * fields. The object crosses Parcel boundaries through writeToParcel and OfferCreator, which must
 * read the fields in exactly the order they are written.
 */
package com.cytadex.app.offers

import android.os.Parcel
import android.os.Parcelable
import com.cytadex.core.model.image.Image

class Offer(
    val id: String,
    val icon: Image?,
    val name: String?,
    val label: String?,
    val details: String?,
    val expirationDate: Long?,
    val content: OfferContent
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Uses value equality: two offers match only if every field matches. The icon and content
     * classes need their own equals for this to compare by value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is Offer) {
            if (id != other.id) {
                return false
            }

            if (icon != other.icon) {
                return false
            }

            if (name != other.name) {
                return false
            }

            if (label != other.label) {
                return false
            }

            if (details != other.details) {
                return false
            }

            if (expirationDate != other.expirationDate) {
                return false
            }

            if (content != other.content) {
                return false
            }

            return true
        }

        return false
    }

    /**
     * Folds the same seven fields that equals compares, with the usual 31 multiplier and null
     * counted as 0, so equal offers always share a hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()

        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (details?.hashCode() ?: 0)
        result = 31 * result + (expirationDate?.hashCode() ?: 0)
        result = 31 * result + content.hashCode()

        return result
    }

    override fun toString(): String {
        return "Offer(id=$id, icon=$icon, name=$name, label=$label, details=$details, expirationDate=$expirationDate, content=$content)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)

        dest.writeParcelable(icon, flags)

        dest.writeString(name)

        dest.writeString(label)

        dest.writeString(details)

        // Parcel has no nullable long, so a 0 marker stands for null and a 1 marker comes before
        // the value. For example, 1700 is written as 1 and then 1700.
        expirationDate.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(it)
            }
        }

        // writeParcelable stores the concrete class name, which lets the reader rebuild whichever
        // OfferContent subtype was written.
        dest.writeParcelable(content, flags)
    }

    class OfferCreator : Parcelable.Creator<Offer> {
        override fun createFromParcel(source: Parcel): Offer {
            // Reads in write order. The !! on id and content assumes the parcel was written by
            // writeToParcel, where both are non-null.
            return Offer(
                id = source.readString()!!,
                icon = source.readParcelable(Offer::class.java.classLoader),
                name = source.readString(),
                label = source.readString(),
                details = source.readString(),
                expirationDate = if (source.readInt() == 0) {
                    null
                } else {
                    source.readLong()
                },
                content = source.readParcelable(Offer::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<Offer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field because Android looks up CREATOR by that name when it
         * unparcels an Offer.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Offer> = OfferCreator()
    }
}
