package com.cytadex.data.dordenex.twitter

import serialization.SerializationSource
import serialization.SerializationTarget
import serialization.VersionedSerializer

data class TwitterFeed(
    val entityId: String,
    val handle: String,
) {
    companion object {
        @JvmField
        val SERIALIZER = TwitterFeedSerializer(TwitterFeed::class.java.name, 0)
    }

    /**
     * Serializer for [TwitterFeed].
     */
    class TwitterFeedSerializer(name: String, version: Int) :
        VersionedSerializer<TwitterFeed>(name, version) {
        /**
         * Only layout version 0 is read.
         */
        override fun isSupportedVersion(version: Int) = version == 0

        /**
         * Field order must match write, entityId then handle; swapping them silently swaps the
         * values since both are strings.
         */
        override fun read(source: SerializationSource, version: Int) = TwitterFeed(
            entityId = source.readNonNullString(),
            handle = source.readNonNullString(),
        )

        override fun write(obj: TwitterFeed, target: SerializationTarget) {
            target.writeNonNullString(obj.entityId)
            target.writeNonNullString(obj.handle)
        }
    }
}
