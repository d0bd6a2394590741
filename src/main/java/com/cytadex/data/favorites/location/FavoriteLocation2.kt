/*
 * Holds one saved place (id, creation time, coordinates, address lines, source, and an optional
 * name and icon) and converts it to and from a binary stream. The nested codec writes the fields
 * in a fixed order and reads them back in that same order, so read and writeBody must always
 * change together. The shared CODER instance is also the one FavoriteLocations uses to store its
 * home, work and list entries.
 */
package com.cytadex.data.favorites.location

import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.model.image.ImageTypeRegistry
import com.cytadex.core.model.image.PersistentImage
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.favorites.FavoriteSource
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget
import java.util.UUID

/**
 * @property id The id of the location.
 * @property creationTime The time the location was created.
 * @property coordinates The coordinates of the location.
 * @property addressLines The formatted address of the location.
 * @property name The optional name of the location.
 * @property icon The icon depicting this location.
 */
data class FavoriteLocation2(
    val id: String,
    val creationTime: UtcTime,
    val coordinates: LatLonE6,
    val addressLines: List<String>,
    val source: FavoriteSource,
    val name: String?,
    val icon: PersistentImage?,
) {
    /**
     * Generates a fresh random UUID string as the id, so each call gives a distinct id; read uses
     * the primary constructor instead so that the stored id is kept.
     */
    constructor(
        creationTime: UtcTime,
        coordinates: LatLonE6,
        addressLines: List<String>,
        source: FavoriteSource,
        name: String?,
        icon: PersistentImage?,
    ) : this(
        id = UUID.randomUUID().toString(),
        creationTime = creationTime,
        coordinates = coordinates,
        addressLines = addressLines,
        source = source,
        name = name,
        icon = icon
    )

    /**
     * The printed text starts with "FavoriteLocation(" rather than the class name.
     */
    override fun toString(): String =
        "FavoriteLocation(id=$id, creationTime=$creationTime, coordinates=$coordinates, " +
            "addressLines=$addressLines, source=$source, name=$name, icon=$icon)"

    internal class FavoriteLocationCoder(name: String, version: Int) : ObjectCodec<Any>(name, version) {
        /**
         * Only sub-version 0 is accepted.
         */
        override fun isVersionSupported(subVersion: Int): Boolean = subVersion == 0

        /**
         * Fields are read in exactly the order writeBody writes them. Reordering either method
         * makes data already stored unreadable.
         */
        override fun read(source: ReadableSource, subVersion: Int): Any {
            val id = source.readNonNullString()
            val creationTime = UtcTime.SERIALIZER.read(source) as UtcTime
            val coordinates = LatLonE6.READER.read(source)
            val addressLineCount = source.readInt()
            // A count of -1 marks a missing collection, which is not allowed here
            val addressLines = (if (addressLineCount == -1) {
                null
            } else {
                // The list is presized to the stored count, and that many strings are then read in
                // order. For example, a count of 2 reads two strings.
                ArrayList<String>(addressLineCount).apply {
                    repeat(addressLineCount) { add(source.readString()) }
                }
            })!!
            val locationSource = FavoriteSource.Coder.read(source)
            val name = source.readString()
            // The icon is read through the image type registry, which resolves the concrete
            // PersistentImage type. A null icon is allowed.
            val icon = source.readNullableObject(ImageTypeRegistry.registry) as PersistentImage?

            return FavoriteLocation2(
                id = id,
                creationTime = creationTime,
                coordinates = coordinates,
                addressLines = addressLines,
                source = locationSource,
                name = name,
                icon = icon,
            )
        }

        override fun writeBody(value: Any, target: WritableTarget) {
            // This cast throws ClassCastException for any value that is not a FavoriteLocation2.
            value as FavoriteLocation2

            target.writeNonNullString(value.id)
            // The time serializer's version is written ahead of its body.
            target.writeInt(UtcTime.SERIALIZER.version)
            UtcTime.SERIALIZER.writeBody(value.creationTime, target)
            LatLonE6.WRITER.write(value.coordinates, target)
            target.writeInt(value.addressLines.size)
            value.addressLines.forEach { target.writeString(it) }
            FavoriteSource.Coder.write(value.source, target)
            target.writeString(value.name)
            target.writeNullableObject(value.icon, ImageTypeRegistry.registry)
        }
    }

    companion object {
        /**
         * JvmField exposes CODER as a plain static field to Java callers.
         */
        @JvmField
        internal val CODER = FavoriteLocationCoder(FavoriteLocation2::class.java.name, 0)
    }
}
