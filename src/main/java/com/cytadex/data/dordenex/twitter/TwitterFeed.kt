/*
 * Pairs an entity id with a Twitter handle and gives the class a version 0 codec that stores the
 * two strings back to back.
 */
package com.cytadex.data.dordenex.twitter

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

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
        ObjectCodec<TwitterFeed>(name, version) {
        override fun isVersionSupported(version: Int) = version == 0

        /**
         * Strings are read in the order writeBody emits them, entity id first and then handle;
         * swapping one side would swap the two fields.
         */
        override fun read(source: ReadableSource, version: Int) = TwitterFeed(
            entityId = source.readNonNullString(),
            handle = source.readNonNullString(),
        )

        override fun writeBody(obj: TwitterFeed, target: WritableTarget) {
            target.writeNonNullString(obj.entityId)
            target.writeNonNullString(obj.handle)
        }
    }
}
