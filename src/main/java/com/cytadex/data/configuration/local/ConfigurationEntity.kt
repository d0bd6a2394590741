/*
 * Holds a stored configuration snapshot and its binary codec. The codec writes the fields in a
 * fixed order and reads them back in that same order, and it accepts only format version 0.
 */
package com.cytadex.data.configuration.local

import java.io.IOException
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.ValueSerializer
import serialization.WritableTarget

data class ConfigurationEntity(
    val updateTime: Long,
    val clientVersion: String,
    val properties: Map<String, String>,
    val version: String
) {
    class ConfigurationEntitySerializer(name: String, version: Int) :
        ObjectCodec<ConfigurationEntity>(name, version) {
        /**
         * Only version 0 is accepted, the version that SERIALIZER is built with.
         */
        override fun isVersionSupported(version: Int): Boolean {
            return version == 0
        }

        @Throws(IOException::class)
        override fun read(source: ReadableSource, version: Int): ConfigurationEntity {
            return ConfigurationEntity(
                source.readLong(), source.readNonNullString(),
                HashMap<String, String>(source.readInt()).apply {
                    putAll(source.readNonNullMap(ValueSerializer.STRING))
                },
                source.readNonNullString()
            )
        }

        @Throws(IOException::class)
        override fun writeBody(obj: ConfigurationEntity, target: WritableTarget) {
            // The write order must match read: long, string, size, map, string. Swapping any field
            // misreads stored entities.
            target.writeLong(obj.updateTime)
            target.writeString(obj.clientVersion)
            target.writeInt(obj.properties.size)
            target.writeMap(obj.properties, ValueSerializer.STRING)
            target.writeNonNullString(obj.version)
        }
    }

    companion object {
        @JvmField
        val SERIALIZER: ConfigurationEntitySerializer =
            ConfigurationEntitySerializer(ConfigurationEntity::class.java.name, 0)
    }
}
