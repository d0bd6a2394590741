package com.cytadex.core.model.image

import serialization.ObjectSerializer

/**
 * Each number tags its class in serialized form, so a number must stay bound to the same class.
 * The same SERIALIZER is used for both writing and reading.
 */
object ImageTypeRegistry {
    @JvmField
    val registry = ObjectSerializer.Builder<Any>().also { builder ->
        builder.register(
            1,
            PersistentLocalImage::class.java,
            PersistentLocalImage.SERIALIZER,
            PersistentLocalImage.SERIALIZER
        )
        builder.register(
            2,
            RemoteImage::class.java,
            RemoteImage.SERIALIZER,
            RemoteImage.SERIALIZER
        )
        builder.register(
            3,
            UriImage::class.java,
            UriImage.SERIALIZER,
            UriImage.SERIALIZER
        )
        builder.register(
            4,
            BarcodeImage::class.java,
            BarcodeImage.SERIALIZER,
            BarcodeImage.SERIALIZER
        )
    }.build()
}
