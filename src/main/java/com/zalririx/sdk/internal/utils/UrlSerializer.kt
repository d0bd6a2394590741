/*
 * Encodes a java.net.URL as its string form and parses it back with the URL constructor.
 */
package com.zalririx.sdk.internal.utils

import java.net.URL

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object UrlSerializer : KSerializer<URL> {
    override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("URL", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: URL) {
        encoder.encodeString(value.toString())
    }

    /**
     * A string that is not a valid URL, for example one with no protocol, makes the constructor
     * throw MalformedURLException.
     */
    override fun deserialize(decoder: Decoder): URL = URL(decoder.decodeString())
}
