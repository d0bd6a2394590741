/*
 * Holds a list of arbitrary Parcelable profile objects for a contact. It parcels them as a count
 * followed by each element written with writeParcelable, which stores the element's class name so
 * the concrete types can be rebuilt on read. Equality and hashing delegate to the list, so order
 * and element equality both count.
 */
package com.cytadex.payment.contacts.model

import android.os.Parcel
import android.os.Parcelable

class PaymentAccountContactAdditionalInfo(val profiles: ArrayList<Parcelable>) : Parcelable {
    override fun equals(other: Any?) = when {
        this === other -> true

        other !is PaymentAccountContactAdditionalInfo -> false

        else -> profiles == other.profiles
    }

    override fun hashCode() = profiles.hashCode()

    override fun toString() = "PaymentAccountContactAdditionalInfo(profiles=$profiles)"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, parcelFlags: Int) {
        dest.writeInt(profiles.size)
        profiles.forEach { dest.writeParcelable(it, parcelFlags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentAccountContactAdditionalInfo> {
            override fun createFromParcel(source: Parcel) : PaymentAccountContactAdditionalInfo {
                return PaymentAccountContactAdditionalInfo(
                        source.readInt().let { count ->
                            ArrayList<Parcelable>(count).apply {
                                repeat(count) {
                                    // This class's class loader resolves each stored class name,
                                    // and !! throws if an element comes back null.
                                    add(source.readParcelable(PaymentAccountContactAdditionalInfo::class.java.classLoader)!!)
                                }
                            }
                        }
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<PaymentAccountContactAdditionalInfo>(size)
        }
    }
}
