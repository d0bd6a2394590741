/*
 * Represents one contact of a payment account: an id, personal details, a status and optional
 * additional information, with value equality and Parcel support. The nested personal and
 * additional info objects are written inline by calling their own writeToParcel, so reading must
 * call their CREATORs in the same order: id, personal info, status name, presence flag, then
 * additional info.
 */
package com.cytadex.payment.contacts.model

import android.os.Parcel
import android.os.Parcelable

class PaymentAccountContact(
    val id: String,
    val personalInfo: PaymentAccountContactPersonalInfo,
    val status: PaymentAccountContactStatus,
    val additionalInfo: PaymentAccountContactAdditionalInfo?
) : Parcelable {

    override fun equals(other: Any?) = when {
        this === other -> true

        other !is PaymentAccountContact -> false

        id != other.id -> false

        personalInfo != other.personalInfo -> false

        status != other.status -> false

        else -> additionalInfo == other.additionalInfo
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + personalInfo.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (additionalInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentAccountContact(id=$id, personalInfo=$personalInfo, status=$status," +
                " additionalInfo=$additionalInfo)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, parcelFlags: Int) {
        dest.writeString(id)
        personalInfo.writeToParcel(dest, parcelFlags)
        // Status travels as its enum name and is restored with valueOf, which throws for a name
        // the enum lacks.
        dest.writeString(status.name)

        // The 1 or 0 flag tells the reader whether an inline additional-info block follows.
        if (additionalInfo != null) {
            dest.writeInt(1)
            additionalInfo.writeToParcel(dest, parcelFlags)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentAccountContact> {
            override fun createFromParcel(source: Parcel): PaymentAccountContact {
                // Named arguments are evaluated in the order written, which here matches the write
                // order; reordering them would read fields out of sequence.
                return PaymentAccountContact(
                    id = source.readString()!!,
                    personalInfo = PaymentAccountContactPersonalInfo.CREATOR.createFromParcel(source),
                    status = PaymentAccountContactStatus.valueOf(source.readString()!!),
                    additionalInfo = if (source.readInt() == 0) {
                        null
                    } else {
                        PaymentAccountContactAdditionalInfo.CREATOR.createFromParcel(source)
                    }
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<PaymentAccountContact>(size)
        }
    }
}
