package com.cytadex.core.model.image

import serialization.ObjectSerializer

/**
 * Ids 0 and 1 tag the two ref types in serialized form and must stay tied to them.
 */
object RefTypeRegistry {
    @JvmField
    val registry = ObjectSerializer.Builder<Any>().also { builder ->
        builder.register(
            0,
            RemoteLocalImageRef::class.java,
            RemoteLocalImageRef.SERIALIZER,
            RemoteLocalImageRef.SERIALIZER
        )
        builder.register(
            1,
            RemoteImageRef::class.java,
            RemoteImageRef.SERIALIZER,
            RemoteImageRef.SERIALIZER
        )
    }.build()
}
