/*
 * Bundles a provider's display name, color int, two required images and an optional vehicle image,
 * and serializes them with a version-0 codec. Images go through the shared ImageTypeRegistry
 * codec: the required ones use write and read, and the vehicle image uses the nullable helpers.
 * Both directions keep the order name, color, small image, image, vehicle image.
 */
package com.cytadex.data.taxiconfig.model

import com.cytadex.core.model.image.ImageTypeRegistry
import com.cytadex.core.model.image.PersistentImage
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

data class TaxiProviderConfigurationAssets(
    val name: String,
    val color: Int,
    val smallImage: PersistentImage,
    val image: PersistentImage,
    val vehicleImage: PersistentImage?
) {
    companion object {
        @JvmField
        val CODER = TaxiProviderConfigurationAssetsSerializer(TaxiProviderConfigurationAssets::class.java.name, 0)
    }

    class TaxiProviderConfigurationAssetsSerializer(
        codecName: String,
        version: Int
    ) : ObjectCodec<TaxiProviderConfigurationAssets>(codecName, version) {
        /**
         * The two required images are read one after another in the order written. Swapping
         * smallImage and image in either method would silently exchange them, since both decode
         * through the same registry.
         */
        override fun read(source: ReadableSource, version: Int): TaxiProviderConfigurationAssets {
            return TaxiProviderConfigurationAssets(
                name = source.readNonNullString(),
                color = source.readInt(),
                smallImage = ImageTypeRegistry.registry.read(source) as PersistentImage,
                image = ImageTypeRegistry.registry.read(source) as PersistentImage,
                vehicleImage = source.readNullableObject(ImageTypeRegistry.registry) as PersistentImage?
            )
        }

        override fun isVersionSupported(version: Int): Boolean {
            return version == 0
        }

        override fun writeBody(obj: TaxiProviderConfigurationAssets, target: WritableTarget) {
            target.writeNonNullString(obj.name)
            target.writeInt(obj.color)
            ImageTypeRegistry.registry.write(obj.smallImage, target)
            ImageTypeRegistry.registry.write(obj.image, target)
            target.writeNullableObject(obj.vehicleImage, ImageTypeRegistry.registry)
        }
    }
}
