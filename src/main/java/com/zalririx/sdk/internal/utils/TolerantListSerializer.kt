/*
 * Decodes a JSON array one element at a time and drops elements whose decoding throws
 * UnknownTypeException. Encoding goes unchanged to the standard list serializer, and its
 * descriptor is reused so the type reads as an ordinary list.
 */
package com.zalririx.sdk.internal.utils

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonArray

/**
 * A list serializer which skips list items whose type is unknown.
 */
internal class TolerantListSerializer<T : Any, SERIALIZER_TYPE : KSerializer<T>>(private val elementSerializer: SERIALIZER_TYPE) :
    KSerializer<List<T>> {
    private val listSerializer = ListSerializer(elementSerializer)
    override val descriptor: SerialDescriptor = listSerializer.descriptor

    fun serializeList(encoder: kotlinx.serialization.encoding.Encoder, value: List<T>) {
        listSerializer.serialize(encoder, value)
    }

    override fun serialize(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: List<T>
    ) = serializeList(encoder, value)

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): List<T> {
        // The cast requires a JSON decoder; any other format fails here with a ClassCastException.
        val jsonInput = decoder as JsonDecoder
        val array = jsonInput.decodeJsonElement().jsonArray
        return array.mapNotNull { element ->
            try {
                // Only UnknownTypeException is swallowed and any other decoding error still aborts
                // the whole list; for example, three elements with one of unknown type give a
                // two-element list.
                jsonInput.json.decodeFromJsonElement(elementSerializer, element)
            } catch (e: UnknownTypeException) {
                null
            }
        }
    }
}
