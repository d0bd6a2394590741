package com.cytadex.data.dordenex.twitter

import com.cytadex.core.model.time.UtcTime
import serialization.SerializationSource
import serialization.SerializationTarget
import serialization.VersionedSerializer

data class MetroTwitterFeeds(
    val updateTime: UtcTime,
    val metroId: String,
    val metroRevision: String,
    val agencyTwitterFeeds: List<TwitterFeed>,
    val lineGroupTwitterFeeds: List<TwitterFeed>,
) {
    companion object {
        /**
         * Exposed as a static field so Java callers read SERIALIZER directly.
         */
        @JvmField
        val SERIALIZER = MetroTwitterFeedsSerializer(MetroTwitterFeeds::class.java.name, 0)
    }

    /**
     * Serializer for [MetroTwitterFeeds].
     */
    class MetroTwitterFeedsSerializer(name: String, version: Int) :
        VersionedSerializer<MetroTwitterFeeds>(name, version) {
        /**
         * Only version 0 is accepted; changing the field layout needs a new version here.
         */
        override fun isSupportedVersion(version: Int) = version == 0

        /**
         * Reads fields in exactly the order write emits them; reordering either side breaks stored
         * data.
         */
        override fun read(source: SerializationSource, version: Int) = MetroTwitterFeeds(
            updateTime = source.readObject(UtcTime.SERIALIZER),
            metroId = source.readNonNullString(),
            metroRevision = source.readNonNullString(),
            agencyTwitterFeeds = source.readNonNullCollectionNonNull(TwitterFeed.SERIALIZER),
            lineGroupTwitterFeeds = source.readNonNullCollectionNonNull(TwitterFeed.SERIALIZER),
        )

        override fun write(obj: MetroTwitterFeeds, target: SerializationTarget) {
            target.writeObject(obj.updateTime, UtcTime.SERIALIZER)
            target.writeNonNullString(obj.metroId)
            target.writeNonNullString(obj.metroRevision)
            // Agency feeds come before line-group feeds, and read relies on this order.
            target.writeNonNullCollection(obj.agencyTwitterFeeds, TwitterFeed.SERIALIZER)
            target.writeNonNullCollection(obj.lineGroupTwitterFeeds, TwitterFeed.SERIALIZER)
        }
    }
}
