/*
 * Builds one ObjectSerializer for the two image reference classes, with RemoteLocalImageRef under
 * code 0 and RemoteImageRef under code 1.
 */
package com.cytadex.core.model.image

import serialization.ObjectSerializer
import serialization.ValueSerializer

@Suppress("UNCHECKED_CAST")
object RefTypeRegistry {
    /**
     * The cast lets the same serializer object fill both serializer slots of register.
     */
    @JvmField
    val registry = ObjectSerializer.Builder<Any>().also { builder ->
        builder.register(
            0,
            RemoteLocalImageRef::class.java,
            RemoteLocalImageRef.SERIALIZER,
            RemoteLocalImageRef.SERIALIZER as ValueSerializer<RemoteLocalImageRef>
        )
        builder.register(
            1,
            RemoteImageRef::class.java,
            RemoteImageRef.SERIALIZER,
            RemoteImageRef.SERIALIZER as ValueSerializer<RemoteImageRef>
        )
    }.build()
}
