/*
 * Models one metro area's taxi setup as its metro id plus a map from string keys to provider
 * configurations, and serializes it through a version-0 ObjectCodec. Writing emits the id, then
 * the map via TaxiProviderConfiguration.CODER; reading takes them back in that order.
 */
package com.cytadex.data.taxiconfig.model

import androidx.collection.ArrayMap
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

/**
 * A metro area's taxi configuration.
 *
 * @param metroId   The metro area these providers serve.
 * @param providers The metro area's provider configurations.
 */
data class TaxiConfiguration(
    val metroId: String,
    val providers: Map<String, TaxiProviderConfiguration>
) {
    companion object {
        @JvmField
        val serializer = TaxiConfigurationSerializer(TaxiConfiguration::class.java.name, 0)
    }

    class TaxiConfigurationSerializer(name: String, version: Int) : ObjectCodec<TaxiConfiguration>(name, version) {

        override fun isVersionSupported(version: Int): Boolean = version == 0

        override fun read(source: ReadableSource, version: Int): TaxiConfiguration =
            TaxiConfiguration(
                metroId = source.readNonNullString(),
                providers = ArrayMap<String, TaxiProviderConfiguration>().apply { putAll(source.readNonNullMap(TaxiProviderConfiguration.CODER)) }
            )

        override fun writeBody(obj: TaxiConfiguration, target: WritableTarget) {
            target.writeNonNullString(obj.metroId)
            target.writeMap(obj.providers, TaxiProviderConfiguration.CODER)
        }
    }
}
