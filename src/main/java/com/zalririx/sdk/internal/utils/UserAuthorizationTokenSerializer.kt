/*
 * Stores a user authorization token as a plain string, using value() when encoding and
 * UserAuthorizationToken.create when decoding.
 */
package com.zalririx.sdk.internal.utils

import com.zalririx.sdk.api.domains.user.UserAuthorizationToken

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object UserAuthorizationTokenSerializer : KSerializer<UserAuthorizationToken> {
    override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("UserAuthorizationToken", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: UserAuthorizationToken) {
        encoder.encodeString(value.value())
    }

    /**
     * Any check on the decoded text happens inside create, since nothing here validates or trims
     * it.
     */
    override fun deserialize(decoder: Decoder): UserAuthorizationToken =
            UserAuthorizationToken.create(decoder.decodeString())
}
