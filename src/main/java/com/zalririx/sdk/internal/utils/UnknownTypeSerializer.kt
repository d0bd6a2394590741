/*
 * A serializer for values whose type cannot be handled: both directions throw the exception
 * supplied at construction, so any attempt to encode or decode through it aborts.
 */
package com.zalririx.sdk.internal.utils

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer that always fails with the given exception.
 */
internal open class UnknownTypeSerializer(private val exception : UnknownTypeException = UnknownTypeException("unknown type")) : KSerializer<Any?> {

    /**
     * A class descriptor that has no elements.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("Nothing")

    override fun serialize(encoder: Encoder, value: Any?): Nothing {
        throw exception
    }

    override fun deserialize(decoder: Decoder): Any? {
        throw exception
    }
}
