/*
 * Carries one payment confirmation step and makes it Parcelable. The step holds identifiers, an
 * optional header, a product list, an optional disclaimer, a button caption, payment details and
 * an optional total. writeToParcel lays the fields out in a fixed order, and createFromParcel
 * reads them back in that same order, handing products and payment details to their own creators.
 * Any change to one side must be mirrored on the other.
 */
package com.cytadex.payment.account.actions.model

import android.os.Parcel
import android.os.Parcelable

import androidx.work.StepResult

import com.cytadex.util.CurrencyAmount

class PaymentStep(
    val contextId: String,
    val analyticKey: String,
    val identifier: String,
    val header: String?,
    val products: ArrayList<PaymentProduct>,
    val disclaimerHtml: String?,
    val confirmButtonCaption: String,
    val paymentInfo: AccountFlowPaymentInfo,
    val totalPrice: CurrencyAmount?
) : StepResult(0), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contextId)
        dest.writeString(analyticKey)
        dest.writeString(identifier)
        dest.writeString(header)
        // The list has no marker of its own, so its size goes first and the reader uses it as the
        // repeat count; an empty list writes 0 and reads back empty.
        dest.writeInt(products.size)
        for (product in products) {
            // Each product is written inline without its class name, which is why the reader calls
            // PaymentProduct.CREATOR directly instead of readParcelable.
            product.writeToParcel(dest, flags)
        }
        dest.writeString(disclaimerHtml)
        dest.writeString(confirmButtonCaption)
        // paymentInfo is non-null and is written inline with no null marker, matching the direct
        // AccountFlowPaymentInfo.CREATOR call on read.
        paymentInfo.writeToParcel(dest, flags)
        dest.writeParcelable(totalPrice, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentStep) return false

        if (contextId != other.contextId) return false
        if (analyticKey != other.analyticKey) return false
        if (identifier != other.identifier) return false
        if (header != other.header) return false
        // ArrayList equality compares elements pairwise in order, so the same products in a
        // different order make two steps unequal.
        if (products != other.products) return false
        if (disclaimerHtml != other.disclaimerHtml) return false
        if (confirmButtonCaption != other.confirmButtonCaption) return false
        if (paymentInfo != other.paymentInfo) return false
        if (totalPrice != other.totalPrice) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contextId.hashCode()
        result = 31 * result + analyticKey.hashCode()
        result = 31 * result + identifier.hashCode()
        result = 31 * result + (header?.hashCode() ?: 0)
        result = 31 * result + products.hashCode()
        result = 31 * result + (disclaimerHtml?.hashCode() ?: 0)
        result = 31 * result + confirmButtonCaption.hashCode()
        result = 31 * result + paymentInfo.hashCode()
        result = 31 * result + (totalPrice?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentStep(contextId=$contextId, analyticKey=$analyticKey, identifier=$identifier, " +
                "header=$header, products=$products, disclaimerHtml=$disclaimerHtml, " +
                "confirmButtonCaption=$confirmButtonCaption, paymentInfo=$paymentInfo, totalPrice=$totalPrice)"
    }

    companion object CREATOR : Parcelable.Creator<PaymentStep> {

        override fun createFromParcel(parcel: Parcel): PaymentStep {
            // The !! reads throw NullPointerException if contextId, analyticKey, identifier or
            // confirmButtonCaption comes back null, for example from a parcel that writeToParcel
            // did not produce.
            return PaymentStep(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                ArrayList<PaymentProduct>().also { list ->
                    repeat(parcel.readInt()) {
                        list.add(PaymentProduct.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                parcel.readString()!!,
                AccountFlowPaymentInfo.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<CurrencyAmount>(PaymentStep::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<PaymentStep?> {
            return arrayOfNulls(size)
        }
    }
}
