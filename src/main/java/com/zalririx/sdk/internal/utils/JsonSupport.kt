package com.zalririx.sdk.internal.utils

import com.zalririx.sdk.api.domains.GeoJsonPoint
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual

/**
 * The one Json setup of the SDK: server answers may carry fields the SDK does not know, defaults
 * are written out (the stored authorization style keeps its "type"), and the contextual types
 * (GeoJSON points, UUIDs) have their serializers registered.
 */
object JsonSupport {
    private val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
        explicitNulls = false
        serializersModule = SerializersModule {
            contextual(GeoJsonPoint.Serializer)
            contextual(UuidSerializer)
        }
    }

    @JvmStatic
    fun json(): Json = json
}
