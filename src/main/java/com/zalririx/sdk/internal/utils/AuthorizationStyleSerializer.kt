/*
 * Converts AuthorizationStyle values to and from JSON by choosing the serializer of the concrete
 * subtype. Decoding reads the object's "type" string to pick the subtype. Encoding picks it from
 * the value's runtime class.
 */
package com.zalririx.sdk.internal.utils

import com.zalririx.sdk.api.http.AuthorizationStyle
import com.zalririx.sdk.api.http.OpenIdConnectAuthorizationStyle
import com.zalririx.sdk.api.http.PlainAuthorizationStyle
import com.zalririx.sdk.api.http.RotatingAuthorizationStyle
import com.zalririx.sdk.api.http.TokenAndHeaders
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

object AuthorizationStyleSerializer : KSerializer<AuthorizationStyle> {
  override val descriptor: SerialDescriptor
    get() = buildClassSerialDescriptor("AuthorizationStyle")

  override fun deserialize(decoder: Decoder): AuthorizationStyle =
    try {
      // Only a JSON decoder works here; any other decoder fails this cast, and the catch below
      // turns that into a SerializationException.
      with(decoder as JsonDecoder) {
        val jsonObject = decodeJsonElement().jsonObject
        when (val type = (jsonObject["type"] as? JsonPrimitive)?.content) {
          "plain" -> json.decodeFromJsonElement(PlainAuthorizationStyle.serializer(), jsonObject)
          "oidc" -> json.decodeFromJsonElement(OpenIdConnectAuthorizationStyle.serializer(), jsonObject)
          "rotating" -> RotatingAuthorizationStyle(TokenAndHeaders.empty)
          null -> throw SerializationException("Missing type for authorization style")
          else -> throw SerializationException("Unknown type $type for authorization style")
        }
      }
    } catch (e: Exception) {
      throw SerializationException(e)
    }

  override fun serialize(
    encoder: Encoder,
    value: AuthorizationStyle,
  ) = encodeStyle(encoder, value)

  /**
   * Handles exactly the three known subtypes; any other subclass throws with its type in the
   * message.
   */
  fun encodeStyle(
    encoder: Encoder,
    value: AuthorizationStyle,
  ) = when (value) {
    is PlainAuthorizationStyle -> encoder.encodeSerializableValue(PlainAuthorizationStyle.serializer(), value)
    is OpenIdConnectAuthorizationStyle -> encoder.encodeSerializableValue(OpenIdConnectAuthorizationStyle.serializer(), value)
    is RotatingAuthorizationStyle -> encoder.encodeSerializableValue(RotatingAuthorizationStyle.serializer(), value)
    else -> throw SerializationException("don't know ${value.type}")
  }
}
