/*
 * Describes one extra that can be added to a taxi order: a required id, an optional title and
 * subtitle, a required small icon, an optional icon and the largest quantity allowed. Coder writes
 * these six fields in declaration order, and read consumes them in that same order. Strings use
 * the non-null or nullable string call that matches their type, and both images are coded through
 * ImageTypeRegistry.registry.
 */
package com.cytadex.data.taxiconfig.model

import com.cytadex.core.model.image.ImageTypeRegistry
import com.cytadex.core.model.image.PersistentImage
import java.io.IOException
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

data class TaxiOrderExtra(
    val id: String,
    val title: String?,
    val subtitle: String?,
    val smallIcon: PersistentImage,
    val icon: PersistentImage?,
    val maxQuantityAllowed: Int
) {

    class Coder(
        modelClass: String,
        version: Int
    ): ObjectCodec<TaxiOrderExtra>(modelClass, version) {
        /**
         * Only version 0 is accepted, matching the version given to CODER below.
         */
        override fun isVersionSupported(version: Int) = when (version) {
            0 -> true
            else -> false
        }

        @Throws(IOException::class)
        override fun read(source: ReadableSource, version: Int): TaxiOrderExtra {
            val id = source.readNonNullString()
            val title = source.readString()
            val subtitle = source.readString()
            // smallIcon is required and coded directly, while icon is optional and goes through
            // readNullableObject/writeNullableObject. Swapping these two calls would misread the stream.
            val smallIcon = ImageTypeRegistry.registry.read(source) as PersistentImage
            val icon = source.readNullableObject(ImageTypeRegistry.registry) as PersistentImage?
            val maxQuantityAllowed = source.readInt()
            return TaxiOrderExtra(id, title, subtitle, smallIcon, icon, maxQuantityAllowed)
        }

        @Throws(IOException::class)
        override fun writeBody(obj: TaxiOrderExtra, target: WritableTarget) {
            target.writeNonNullString(obj.id)
            target.writeString(obj.title)
            target.writeString(obj.subtitle)
            ImageTypeRegistry.registry.write(obj.smallIcon, target)
            target.writeNullableObject(obj.icon, ImageTypeRegistry.registry)
            // The quantity is written as a plain int with no range check, so zero or negative
            // values are stored as given.
            target.writeInt(obj.maxQuantityAllowed)
        }
    }

    companion object {
        @JvmField
        val CODER = Coder(TaxiOrderExtra::class.java.name, 0)
    }
}
