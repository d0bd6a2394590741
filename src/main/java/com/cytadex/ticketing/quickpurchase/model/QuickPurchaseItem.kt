/*
 * Describes one quick-purchase item with a required id, an optional icon, title, subtitle, origin,
 * destination and price. It is Parcelable and also a WalletItem2, for which it reports fixed
 * timestamp and priority values. Its binary serializer accepts versions 0 and 1 and reads the
 * price only for version 1 streams, while writeBody always writes it. Parcel and binary paths each
 * keep the same field order on both the write and the read side.
 */
package com.cytadex.ticketing.quickpurchase.model

import android.os.Parcel
import android.os.Parcelable
import com.cytadex.core.model.image.ImageTypeRegistry
import com.cytadex.core.model.image.Image
import com.cytadex.util.CurrencyAmount
import serialization.BinaryWriter
import serialization.ObjectSerializer
import serialization.ParcelReader
import app.adapter.plugins.WalletItem2

data class QuickPurchaseItem(
    @JvmField val id: String,
    @JvmField val icon: Image?,
    @JvmField val title: String?,
    @JvmField val subtitle: String?,
    @JvmField val origin: String?,
    @JvmField val destination: String?,
    @JvmField val price: CurrencyAmount?,
): Parcelable, WalletItem2 {

    override fun describeContents(): Int = 0

    /**
     * Always -1; no field of this item feeds the timestamp.
     */
    override fun getTimestamp(): Long = -1

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeParcelable(icon, flags)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(origin)
        dest.writeString(destination)
        // The price is written last, and Creator reads it last with this class's loader.
        dest.writeParcelable(price, flags)
    }

    /**
     * Always -1, like getTimestamp; no field feeds the priority.
     */
    override fun getPriority(): Int = -1

    class Creator : Parcelable.Creator<QuickPurchaseItem> {

        /**
         * Reads the seven fields in writeToParcel's order; a null id in the parcel makes the !!
         * throw NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): QuickPurchaseItem =
            QuickPurchaseItem(
                parcel.readString()!!,
                parcel.readParcelable<Image>(QuickPurchaseItem::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable<CurrencyAmount>(QuickPurchaseItem::class.java.classLoader),
            )

        override fun newArray(size: Int): Array<QuickPurchaseItem?> = arrayOfNulls(size)
    }

    class QuickPurchaseItemSerializer(type: Int, clazz: Class<QuickPurchaseItem>) :
        ObjectSerializer<QuickPurchaseItem>(type, clazz) {
        /**
         * Version 0 streams lack the price field, and any version above 1 is reported unsupported.
         */
        override fun isVersionSupported(version: Int): Boolean = version in 0..1

        override fun read(source: ParcelReader, version: Int): QuickPurchaseItem {
            val id = source.readString()
            val icon = source.readNullableObject(ImageTypeRegistry.registry) as Image?
            val title = source.readString()
            val subtitle = source.readString()
            val origin = source.readString()
            val destination = source.readString()
            // The price is only present from version 1 on.
            val amount = if (version >= 1) {
                // Example: a version 0 stream yields six fields and a null price; a version 1
                // stream yields a seventh, which can itself be null.
                source.readNullableObject<CurrencyAmount>(CurrencyAmount.CODER)
            } else null

            return QuickPurchaseItem(
                id = id!!,
                icon = icon,
                title = title,
                subtitle = subtitle,
                origin = origin,
                destination = destination,
                price = amount,
            )
        }

        override fun writeBody(quickPurchaseItem: QuickPurchaseItem, target: BinaryWriter) {
            target.writeString(quickPurchaseItem.id)
            target.writeNullableObject(quickPurchaseItem.icon, ImageTypeRegistry.registry)
            target.writeString(quickPurchaseItem.title)
            target.writeString(quickPurchaseItem.subtitle)
            target.writeString(quickPurchaseItem.origin)
            target.writeString(quickPurchaseItem.destination)
            // writeBody always writes the price, so its output has the version 1 layout; the
            // companion serializer is built with 1 as its first argument.
            target.writeNullableObject(quickPurchaseItem.price, CurrencyAmount.CODER)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuickPurchaseItem> = Creator()

        @JvmField
        val serializer = QuickPurchaseItemSerializer(1, QuickPurchaseItem::class.java)
    }
}
