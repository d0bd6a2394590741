/*
 * Carries the icon, color scheme, title and subtitle shown in an info box, and moves that bundle
 * across two wire formats: Android's Parcel, through writeToParcel and CREATOR, and the project's
 * binary serializer, through Coder and its shared CODER instance. Each format writes fields in a
 * fixed order that its reader must replay exactly. Equality, hashing and toString cover all four
 * fields.
 */
package com.cytadex.util

import android.os.Parcel
import android.os.Parcelable
import com.cytadex.core.model.image.Image
import com.cytadex.core.model.image.ImageTypeRegistry
import serialization.BinaryWriter
import serialization.ObjectSerializer
import serialization.ParcelReader

/**
 * Data for an info box
 *
 * @property title The title of the info box
 * @property subtitle The subtitle of the info box
 * @property backgroundColor The background color scheme of the info box
 */
class InfoBoxData(
    val icon: Image?,
    val backgroundColor: ColorScheme,
    val title: String?,
    val subtitle: String?
) : Parcelable {

    // region Parcelable

    override fun describeContents(): Int = 0

    /**
     * Writes icon, title, subtitle and then the color scheme's name, which is not the constructor
     * order; createFromParcel reads in this same order, so adding or moving a field here needs the
     * same change there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(icon, flags)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(backgroundColor.name)
    }

    // endregion

    // region Equality

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InfoBoxData) return false
        if (icon != other.icon) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (backgroundColor != other.backgroundColor) return false
        return true
    }

    override fun hashCode(): Int {
        // Nullable fields use Kotlin's null-safe hashCode, so a null icon, title or subtitle
        // contributes 0 instead of throwing.
        var result = icon.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "InfoBoxData(icon=$icon, title=$title, subtitle=$subtitle, backgroundColor=$backgroundColor)"
    }

    // endregion

    // region CREATOR

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfoBoxData> = object : Parcelable.Creator<InfoBoxData> {
            // Named arguments are evaluated in the order written, not in constructor order, which
            // keeps these reads aligned with writeToParcel; the color scheme is rebuilt from its
            // stored name through valueOf, and a missing string fails at the !!.
            override fun createFromParcel(parcel: Parcel): InfoBoxData = InfoBoxData(
                icon = parcel.readParcelable(InfoBoxData::class.java.classLoader),
                title = parcel.readString(),
                subtitle = parcel.readString(),
                backgroundColor = ColorScheme.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<InfoBoxData?> = arrayOfNulls(size)
        }

        @JvmField
        val CODER = Coder(0, InfoBoxData::class.java)
    }

    // endregion

    // region Coder

    class Coder(version: Int, type: Class<InfoBoxData>) : ObjectSerializer<InfoBoxData>(version, type) {

        /**
         * Only version 0 is accepted; the CODER instance is built with that same version.
         */
        override fun isVersionSupported(version: Int): Boolean = version == 0

        /**
         * The icon may be null and is written through the image type registry; read must consume
         * icon, title, subtitle and color scheme in exactly this order.
         */
        override fun writeBody(value: InfoBoxData, dest: BinaryWriter) {
            dest.writeNullableObject(value.icon, ImageTypeRegistry.registry)
            dest.writeString(value.title)
            dest.writeString(value.subtitle)
            ColorScheme.CODER.write(value.backgroundColor, dest)
        }

        override fun read(source: ParcelReader, version: Int): InfoBoxData = InfoBoxData(
            icon = source.readNullableObject(ImageTypeRegistry.registry) as Image?,
            title = source.readString(),
            subtitle = source.readString(),
            backgroundColor = ColorScheme.CODER.read(source)!!
        )
    }

    // endregion
}
