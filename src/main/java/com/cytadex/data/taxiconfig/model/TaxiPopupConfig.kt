/*
 * Holds a taxi popup's title, subtitle, optional promo code, image and button spec, and turns it
 * to and from a stream through its nested codec. Writing and reading visit the fields in one fixed
 * order: title, subtitle, promo code, image, then button spec. The two methods must change
 * together. The shared CODER instance is built at version 0, the only version the codec accepts.
 */
package com.cytadex.data.taxiconfig.model

import com.cytadex.core.model.image.ImageTypeRegistry
import com.cytadex.core.model.image.PersistentImage
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

data class TaxiPopupConfig(
    val title: String,
    val subtitle: String,
    val promoCode: String?,
    val image: PersistentImage,
    val buttonSpec: TaxiButtonSpec
) {
    companion object {
        @JvmField
        val CODER = TaxiPopupConfigSerializer(TaxiPopupConfig::class.java.name, 0)
    }

    class TaxiPopupConfigSerializer(
        codecName: String,
        version: Int
    ) : ObjectCodec<TaxiPopupConfig>(codecName, version) {
        /**
         * Reads the fields in exactly the order writeBody emits them. The version argument is not
         * consulted, since isVersionSupported admits only 0.
         */
        override fun read(source: ReadableSource, version: Int): TaxiPopupConfig {
            return TaxiPopupConfig(
                title = source.readNonNullString(),
                subtitle = source.readNonNullString(),
                promoCode = source.readString(),
                image = ImageTypeRegistry.registry.read(source) as PersistentImage,
                buttonSpec = TaxiButtonSpec.serializer.read(source) as TaxiButtonSpec
            )
        }

        override fun isVersionSupported(version: Int): Boolean {
            return version == 0
        }

        override fun writeBody(obj: TaxiPopupConfig, target: WritableTarget) {
            target.writeNonNullString(obj.title)
            target.writeNonNullString(obj.subtitle)
            target.writeString(obj.promoCode)
            ImageTypeRegistry.registry.write(obj.image, target)
            // The nested codec's version is written ahead of its body
            target.writeInt(TaxiButtonSpec.serializer.version)
            TaxiButtonSpec.serializer.writeBody(obj.buttonSpec, target)
        }
    }
}
