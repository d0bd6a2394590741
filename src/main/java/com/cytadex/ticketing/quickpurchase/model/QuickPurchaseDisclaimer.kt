/*
 * Holds a disclaimer's optional icon, title and subtitle plus a required action text, and encodes
 * them two ways: as an Android Parcelable through writeToParcel and Creator, and in a binary
 * format through QuickPurchaseDisclaimerSerializer's writeBody and read. Both paths write icon,
 * title, subtitle and actionText in that order, and each reader must consume them in the same
 * order.
 */
package com.cytadex.ticketing.quickpurchase.model

import android.os.Parcel
import android.os.Parcelable
import com.cytadex.core.model.image.ImageTypeRegistry
import com.cytadex.core.model.image.Image
import serialization.BinaryWriter
import serialization.ObjectSerializer
import serialization.ParcelReader

data class QuickPurchaseDisclaimer(
    @JvmField val icon: Image?,
    @JvmField val title: String?,
    @JvmField val subtitle: String?,
    @JvmField val actionText: String,
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable stores the icon's class with its data, so a null icon is written and
        // read back as null.
        dest.writeParcelable(icon, flags)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(actionText)
    }

    class Creator : Parcelable.Creator<QuickPurchaseDisclaimer> {

        /**
         * Reads the fields in writeToParcel's order and passes this class's loader so
         * readParcelable can load the icon's class; a null actionText in the parcel makes the !!
         * throw NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): QuickPurchaseDisclaimer =
            QuickPurchaseDisclaimer(
                parcel.readParcelable<Image>(QuickPurchaseDisclaimer::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<QuickPurchaseDisclaimer?> = arrayOfNulls(size)
    }

    class QuickPurchaseDisclaimerSerializer(type: Int, clazz: Class<QuickPurchaseDisclaimer>) :
        ObjectSerializer<QuickPurchaseDisclaimer>(type, clazz) {

        /**
         * Only version 0 is accepted; every other version is reported unsupported.
         */
        override fun isVersionSupported(version: Int): Boolean = version == 0

        override fun read(source: ParcelReader, version: Int): QuickPurchaseDisclaimer {
            // The icon goes through ImageTypeRegistry.registry here and in writeBody, so both
            // sides encode it the same way.
            val icon = source.readNullableObject(ImageTypeRegistry.registry) as Image?
            val title = source.readString()
            val subtitle = source.readString()
            val actionText = source.readString()

            // The non-null actionText makes the !! throw if the stream held null.
            return QuickPurchaseDisclaimer(
                icon = icon,
                title = title,
                subtitle = subtitle,
                actionText = actionText!!,
            )
        }

        override fun writeBody(quickPurchaseDisclaimer: QuickPurchaseDisclaimer, target: BinaryWriter) {
            target.writeNullableObject(quickPurchaseDisclaimer.icon, ImageTypeRegistry.registry)
            target.writeString(quickPurchaseDisclaimer.title)
            target.writeString(quickPurchaseDisclaimer.subtitle)
            target.writeString(quickPurchaseDisclaimer.actionText)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuickPurchaseDisclaimer> = Creator()

        @JvmField
        val serializer = QuickPurchaseDisclaimerSerializer(0, QuickPurchaseDisclaimer::class.java)
    }
}
