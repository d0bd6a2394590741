/*
 * Describes the taxi floating button: its pages, its visibility, an optional real-time background
 * image and a flag for real-time ETA support. The nested Coder writes these four values in that
 * order and reads them back in the same order. The layout relies on position alone, with no field
 * names in the stream. Pages are coded one by one with TaxiFabPage.CODER, and the image is coded
 * through ImageTypeRegistry.registry.
 */
package com.cytadex.data.taxiconfig.model

import com.cytadex.core.model.image.ImageTypeRegistry
import com.cytadex.core.model.image.PersistentImage
import java.io.IOException
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

data class TaxiFabConfig(
    val pages: List<TaxiFabPage>,
    val visibility: TaxiVisibility,
    val realTimeBackgroundImage: PersistentImage?,
    val isRealTimeEtaSupported: Boolean
) {

    class Coder(
        modelClass: String,
        version: Int
    ) : ObjectCodec<TaxiFabConfig>(modelClass, version) {

        /**
         * Only version 0 is reported as supported, matching the version given to CODER below.
         */
        override fun isVersionSupported(version: Int) = when (version) {
            0 -> true
            else -> false
        }

        @Throws(IOException::class)
        override fun read(source: ReadableSource, version: Int): TaxiFabConfig {
            // The list and each of its pages are read as non-null, matching the non-null
            // List<TaxiFabPage> type.
            val pages = source.readNonNullCollectionNonNull(TaxiFabPage.CODER)
            val visibility = TaxiVisibility.CODER.read(source)
            // This image may be null, so readNullableObject here pairs with writeNullableObject in writeBody. Both
            // sides use ImageTypeRegistry.registry, and they must change together.
            val realTimeBackgroundImage = source.readNullableObject(ImageTypeRegistry.registry) as PersistentImage?
            val isRealTimeEtaSupported = source.readBoolean()
            return TaxiFabConfig(pages, visibility, realTimeBackgroundImage, isRealTimeEtaSupported)
        }

        @Throws(IOException::class)
        override fun writeBody(obj: TaxiFabConfig, target: WritableTarget) {
            target.writeCollection(obj.pages, TaxiFabPage.CODER)
            TaxiVisibility.CODER.write(obj.visibility, target)
            target.writeNullableObject(obj.realTimeBackgroundImage, ImageTypeRegistry.registry)
            // The flag is the last field, so anything added later must follow it in both read and
            // writeBody.
            target.writeBoolean(obj.isRealTimeEtaSupported)
        }
    }

    companion object {
        @JvmField
        val CODER = Coder(TaxiFabConfig::class.java.name, 0)
    }
}
