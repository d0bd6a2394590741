/*
 * Pairs a list of quick-purchase items with an optional disclaimer and encodes both for Parcel
 * transport and for the binary ObjectSerializer format. In a parcel the item count comes first,
 * then each item's fields written inline, then a 0/1 flag and, only if it is 1, the disclaimer's
 * fields. Creator reads that layout by calling the nested types' CREATORs directly. The serializer
 * instead hands the list and disclaimer to their own serializers.
 */
package com.cytadex.ticketing.quickpurchase.model

import android.os.Parcel
import android.os.Parcelable
import serialization.BinaryWriter
import serialization.ObjectSerializer
import serialization.ParcelReader

data class QuickPurchaseInfo(
    @JvmField val purchaseItems: List<QuickPurchaseItem>,
    @JvmField val disclaimer: QuickPurchaseDisclaimer?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: two items and no disclaimer write 2, item one's fields, item two's fields, then
        // 0.
        dest.writeInt(purchaseItems.size)
        purchaseItems.forEach {
            // Items are written inline rather than with writeParcelable, so no class name is
            // stored and the reader must already know they are QuickPurchaseItem.
            it.writeToParcel(dest, flags)
        }

        dest.writeInt(if (disclaimer == null) 0 else 1)
        disclaimer?.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<QuickPurchaseInfo> {

        override fun createFromParcel(parcel: Parcel): QuickPurchaseInfo {
            val size = parcel.readInt()
            // A count of 0 skips the loop and yields an empty list.
            val purchaseItems = ArrayList<QuickPurchaseItem>(size)
            for (i in 0 until size) {
                purchaseItems.add(QuickPurchaseItem.CREATOR.createFromParcel(parcel))
            }
            // A leading 0 marks a missing disclaimer.
            val disclaimer = if (parcel.readInt() == 0) {
                null
            } else QuickPurchaseDisclaimer.CREATOR.createFromParcel(parcel)

            return QuickPurchaseInfo(purchaseItems, disclaimer)
        }

        override fun newArray(size: Int): Array<QuickPurchaseInfo?> = arrayOfNulls(size)
    }

    class QuickPurchaseInfoSerializer(type: Int, clazz: Class<QuickPurchaseInfo>) :
        ObjectSerializer<QuickPurchaseInfo>(type, clazz) {

        override fun isVersionSupported(version: Int): Boolean = version == 0

        override fun read(source: ParcelReader, version: Int): QuickPurchaseInfo {
            val purchaseItems = source.readList(QuickPurchaseItem.Companion.serializer)
            val disclaimer = source.readNullableObject(QuickPurchaseDisclaimer.Companion.serializer)

            // The list field is non-null, so the !! throws if readList returned null.
            return QuickPurchaseInfo(
                purchaseItems = purchaseItems!!,
                disclaimer = disclaimer,
            )
        }

        override fun writeBody(quickPurchaseInfo: QuickPurchaseInfo, target: BinaryWriter) {
            // The list goes before the disclaimer, the same order read consumes them.
            target.writeCollection(quickPurchaseInfo.purchaseItems, QuickPurchaseItem.Companion.serializer)
            target.writeNullableObject(quickPurchaseInfo.disclaimer, QuickPurchaseDisclaimer.Companion.serializer)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuickPurchaseInfo> = Creator()

        @JvmField
        val serializer = QuickPurchaseInfoSerializer(0, QuickPurchaseInfo::class.java)
    }
}
