/*
 * Describes one section of a trip plan: an id, a kind, an optional client sort order, text, a
 * display limit, a collapse flag and optional branding. The section and its nested SectionBranding
 * each move through an Android Parcel and through a version-0 serialization Coder, and every
 * reader must consume fields in exactly its writer's order. In parcels, enums travel by constant
 * name; in the codec, they go through the nested EnumCoder instances.
 */
package com.cytadex.data.tripplan.full

import android.os.Parcel
import android.os.Parcelable
import com.cytadex.core.model.image.ImagePair
import com.cytadex.core.model.image.ImageTypeRegistry
import com.cytadex.core.model.image.PersistentImage
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

data class TripPlanSection(
    val id: String,
    val type: SectionType,
    val sortType: SortType?,
    val text: String,
    val maxItemsToDisplay: Int,
    val collapseByGroupKey: Boolean,
    val branding: SectionBranding?,
) : Parcelable {
    /**
     * In parcels this is stored by constant name and restored with valueOf, so renaming a constant
     * makes older data fail with IllegalArgumentException.
     */
    enum class SectionType {
        UNSPECIFIED,
        SUGGESTED_ROUTES,
        CARPOOL,
        BICYCLE,
        BICYCLE_RENTAL,
        GO_GREEN,
        EVENTS,
        NO_GROUPING,
        FLEX_TIME,
        ;

        companion object {
            /**
             * Shared enum codec that Coder uses to read and write the non-null type field
             * directly.
             */
            @JvmField
            val Coder = EnumCoder(SectionType::class.java, entries.toTypedArray())
        }

        class EnumCoder(cls: Class<SectionType>, values: Array<SectionType>) : serialization.EnumCoder<SectionType>(cls, values)
    }

    enum class SortType {
        NO_CLIENT_SORTING,
        PRICE,
        DURATION,
        EMISSION,
        LEAST_WALKING,
        LEAST_TRANSFERS,
        EARLIEST_DEPARTURE,
        EARLIEST_ARRIVAL,
        ;

        companion object {
            /**
             * Used through readNullableObject and writeNullableObject, because sortType may be
             * null.
             */
            @JvmField
            val Coder = EnumCoder(SortType::class.java, entries.toTypedArray())
        }

        class EnumCoder(cls: Class<SortType>, values: Array<SortType>) : serialization.EnumCoder<SortType>(cls, values)
    }

    /**
     * Two color ints plus two optional images. Unlike the enclosing section, its parcel form
     * relies on writeParcelable's own null handling rather than explicit presence flags.
     */
    data class SectionBranding(
        val backgroundColorArgb: Int,
        val nameColorArgb: Int,
        val backdropImagePair: ImagePair?,
        val logo: PersistentImage?,
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(backgroundColorArgb)
            dest.writeInt(nameColorArgb)
            // writeParcelable records the class name, or a null marker when the value is null, so
            // readParcelable can return null without a separate flag.
            dest.writeParcelable(backdropImagePair, flags)
            dest.writeParcelable(logo, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CODER = Coder(SectionBranding::class.java.name, 0)

            @JvmField
            val CREATOR: Parcelable.Creator<SectionBranding> = ParcelCreator()
        }

        class Coder(encodableName: String, version: Int) : ObjectCodec<SectionBranding>(encodableName, version) {
            override fun isVersionSupported(version: Int): Boolean = version == 0

            override fun read(source: ReadableSource, version: Int): SectionBranding {
                // The logo goes through the image type registry, which yields a general object;
                // the cast means any registered image that is not a PersistentImage throws
                // ClassCastException.
                return SectionBranding(
                    backgroundColorArgb = source.readInt(),
                    nameColorArgb = source.readInt(),
                    backdropImagePair = source.readNullableObject(ImagePair.CODER),
                    logo = source.readNullableObject(ImageTypeRegistry.registry) as PersistentImage?,
                )
            }

            override fun writeBody(branding: SectionBranding, target: WritableTarget) {
                target.writeInt(branding.backgroundColorArgb)
                target.writeInt(branding.nameColorArgb)
                target.writeNullableObject(branding.backdropImagePair, ImagePair.CODER)
                // Must stay symmetric with read, which decodes the logo through the same registry.
                target.writeNullableObject(branding.logo, ImageTypeRegistry.registry)
            }
        }

        class ParcelCreator : Parcelable.Creator<SectionBranding> {
            override fun createFromParcel(parcel: Parcel): SectionBranding {
                return SectionBranding(
                    backgroundColorArgb = parcel.readInt(),
                    nameColorArgb = parcel.readInt(),
                    backdropImagePair = parcel.readParcelable(SectionBranding::class.java.classLoader),
                    logo = parcel.readParcelable(SectionBranding::class.java.classLoader),
                )
            }

            override fun newArray(size: Int): Array<SectionBranding?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // The type is written by name; ParcelCreator turns it back with SectionType.valueOf.
        dest.writeString(type.name)

        // Nullable values are preceded by a 0/1 presence flag
        if (sortType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(sortType.name)
        }

        dest.writeString(text)
        dest.writeInt(maxItemsToDisplay)
        // Booleans travel as 1 or 0; the reader treats any nonzero int as true.
        dest.writeInt(if (collapseByGroupKey) 1 else 0)

        if (branding == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The branding body is written inline, without a class name, so the reader must call
            // SectionBranding.CREATOR directly rather than readParcelable.
            branding.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Only id is compared. Two sections with the same id but different text are therefore equal,
     * and a HashSet keeps just one of them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TripPlanSection) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {
        @JvmField
        val CODER = Coder(TripPlanSection::class.java.name, 0)

        @JvmField
        val CREATOR: Parcelable.Creator<TripPlanSection> = ParcelCreator()
    }

    class Coder(encodableName: String, version: Int) : ObjectCodec<TripPlanSection>(encodableName, version) {
        override fun isVersionSupported(version: Int) = version == 0

        override fun read(source: ReadableSource, version: Int): TripPlanSection {
            // Reads in writeBody's order: id, type, sortType, text, maxItemsToDisplay,
            // collapseByGroupKey, branding. Type is read without a null wrapper, while sortType
            // and branding use nullable reads.
            return TripPlanSection(
                id = source.readNonNullString(),
                type = SectionType.Coder.read(source),
                sortType = source.readNullableObject(SortType.Coder),
                text = source.readNonNullString(),
                maxItemsToDisplay = source.readInt(),
                collapseByGroupKey = source.readBoolean(),
                branding = source.readNullableObject(SectionBranding.CODER),
            )
        }

        override fun writeBody(data: TripPlanSection, target: WritableTarget) {
            target.writeString(data.id)
            // Written straight through the enum coder with no null wrapper, matching
            // SectionType.Coder.read on the read side.
            SectionType.Coder.write(data.type, target)
            target.writeNullableObject(data.sortType, SortType.Coder)
            target.writeString(data.text)
            target.writeInt(data.maxItemsToDisplay)
            target.writeBoolean(data.collapseByGroupKey)
            target.writeNullableObject(data.branding, SectionBranding.CODER)
        }
    }

    class ParcelCreator : Parcelable.Creator<TripPlanSection> {
        override fun createFromParcel(parcel: Parcel): TripPlanSection {
            // The !! operators throw NullPointerException if id, type or text comes back null;
            // writeToParcel writes them from non-null properties.
            return TripPlanSection(
                id = parcel.readString()!!,
                type = SectionType.valueOf(parcel.readString()!!),
                sortType = with(parcel.readInt()) {
                    // A flag of 0 gives null and consumes no string. A flag of 1 followed by
                    // "PRICE" gives SortType.PRICE.
                    if (this == 0) null else SortType.valueOf(parcel.readString()!!)
                },
                text = parcel.readString()!!,
                maxItemsToDisplay = parcel.readInt(),
                collapseByGroupKey = parcel.readInt() != 0,
                branding = with(parcel.readInt()) {
                    // A flag of 1 means the branding fields follow inline, in
                    // SectionBranding.writeToParcel order: two ints, then two parcelables.
                    if (this == 0) null else SectionBranding.CREATOR.createFromParcel(parcel)
                },
            )
        }

        /**
         * Required by Parcelable.Creator for building typed arrays; the slots start as null.
         */
        override fun newArray(size: Int): Array<TripPlanSection?> {
            return arrayOfNulls(size)
        }
    }
}
