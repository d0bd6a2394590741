/*
 * Maps enum constants to strings and back through two lookup tables built once from the constants'
 * serial names. Decoding an unrecognized string yields the configured default instead of failing.
 * Subclasses supply the constant array and the default.
 */
package com.zalririx.sdk.internal.utils

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes enum constants by their [SerialName] (or constant name); unknown names decode to the default value.
 */
internal abstract class EnumSerializer<E : Enum<E>>(values: Array<E>, private val defaultValue: E) : KSerializer<E> {
    private val nameByEnum : Map<E, String>
    private val enumByName: Map<String, E>

    /**
     * Named after the first constant's class, so an empty values array throws here during
     * construction.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(values.first()::class.simpleName!!, PrimitiveKind.STRING)


    init {
        this.nameByEnum = values.associateWith { getSerialName(it) }
        // If two constants share a serial name, only the later one stays in this map.
        this.enumByName = values.associateBy { getSerialName(it) }
    }

    /**
     * Reads the SerialName annotation from the constant's public field by reflection and falls
     * back to the constant's own name. For example, ACTIVE tagged SerialName("active") maps to
     * "active".
     */
    private fun getSerialName(e: E): String {
        return e.javaClass.getField(e.name).getAnnotation(SerialName::class.java)?.value ?: e.name
    }

    override fun serialize(encoder: Encoder, value: E) {
        encoder.encodeString(nameByEnum.getValue(value))
    }

    override fun deserialize(decoder: Decoder): E {
        return enumByName[decoder.decodeString()] ?: defaultValue
    }
}
