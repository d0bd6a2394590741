/*
 * Holds a metro revision's agency and line-group Twitter feeds with their update time, and pairs
 * the class with a codec that turns it into and out of a binary stream. The writer and the reader
 * walk the five fields in the same fixed order, so changing either side without the other breaks
 * data that is already stored.
 */
package com.cytadex.data.dordenex.twitter

import com.cytadex.core.model.time.UtcTime
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

data class MetroTwitterFeeds(
    val updateTime: UtcTime,
    val metroId: String,
    val metroRevision: String,
    val agencyTwitterFeeds: List<TwitterFeed>,
    val lineGroupTwitterFeeds: List<TwitterFeed>,
) {
    companion object {
        @JvmField
        val SERIALIZER = MetroTwitterFeedsSerializer(MetroTwitterFeeds::class.java.name, 0)
    }

    /**
     * Serializer for [MetroTwitterFeeds].
     */
    class MetroTwitterFeedsSerializer(name: String, version: Int) :
        ObjectCodec<MetroTwitterFeeds>(name, version) {
        /**
         * Only version 0 is accepted, which is the version given to SERIALIZER.
         */
        override fun isVersionSupported(version: Int) = version == 0

        /**
         * Both collections are read as non-null with non-null elements, and each element is
         * decoded by TwitterFeed's codec.
         */
        override fun read(source: ReadableSource, version: Int) = MetroTwitterFeeds(
            updateTime = source.readObject(UtcTime.SERIALIZER) as UtcTime,
            metroId = source.readNonNullString(),
            metroRevision = source.readNonNullString(),
            agencyTwitterFeeds = source.readNonNullCollectionNonNull(TwitterFeed.SERIALIZER),
            lineGroupTwitterFeeds = source.readNonNullCollectionNonNull(TwitterFeed.SERIALIZER),
        )

        override fun writeBody(obj: MetroTwitterFeeds, target: WritableTarget) {
            target.writeObject(obj.updateTime, UtcTime.SERIALIZER)
            target.writeNonNullString(obj.metroId)
            target.writeNonNullString(obj.metroRevision)
            target.writeCollection(obj.agencyTwitterFeeds, TwitterFeed.SERIALIZER)
            target.writeCollection(obj.lineGroupTwitterFeeds, TwitterFeed.SERIALIZER)
        }
    }
}
