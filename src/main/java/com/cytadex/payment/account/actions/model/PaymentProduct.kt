/*
 * Holds an optional title, subtitle and price for one product and makes it Parcelable.
 * writeToParcel and createFromParcel must handle the three values in the same order. equals and
 * hashCode compare all three fields, so two products with equal fields behave as the same key in
 * collections.
 */
package com.cytadex.payment.account.actions.model

import android.os.Parcel
import android.os.Parcelable

import com.cytadex.util.PriceInfo

class PaymentProduct(
    val title: String?,
    val subtitle: String?,
    val priceInfo: PriceInfo?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        // writeParcelable records the value's class before its data, so a null priceInfo survives
        // the round trip and comes back as null.
        dest.writeParcelable(priceInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentProduct) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (priceInfo != other.priceInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0, so a product whose three fields are all null hashes to 0.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (priceInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentProduct(title=$title, subtitle=$subtitle, priceInfo=$priceInfo)"
    }

    companion object CREATOR : Parcelable.Creator<PaymentProduct> {

        override fun createFromParcel(parcel: Parcel): PaymentProduct {
            return PaymentProduct(
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable<PriceInfo>(PaymentProduct::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<PaymentProduct?> {
            return arrayOfNulls(size)
        }
    }
}
