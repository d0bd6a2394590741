/*
 * Builds one ObjectSerializer that ties four image classes to fixed integer codes, 1 to 4, each
 * with its own serializer.
 */
package com.cytadex.core.model.image

import serialization.ObjectSerializer
import serialization.ValueSerializer

@Suppress("UNCHECKED_CAST")
object ImageTypeRegistry {
    /**
     * Each class's serializer is passed twice, once as it is and once cast to ValueSerializer for
     * that class; BarcodeImage's CODER is passed without a cast. Codes must stay unique within
     * this registry.
     */
    @JvmField
    val registry = ObjectSerializer.Builder<Any>().also { builder ->
        builder.register(
            1,
            PersistentLocalImage::class.java,
            PersistentLocalImage.SERIALIZER,
            PersistentLocalImage.SERIALIZER as ValueSerializer<PersistentLocalImage>
        )
        builder.register(
            2,
            RemoteImage::class.java,
            RemoteImage.SERIALIZER,
            RemoteImage.SERIALIZER as ValueSerializer<RemoteImage>
        )
        builder.register(
            3,
            UriImage::class.java,
            UriImage.SERIALIZER,
            UriImage.SERIALIZER as ValueSerializer<UriImage>
        )
        builder.register(
            4,
            BarcodeImage::class.java,
            BarcodeImage.CODER,
            BarcodeImage.CODER
        )
    }.build()
}
