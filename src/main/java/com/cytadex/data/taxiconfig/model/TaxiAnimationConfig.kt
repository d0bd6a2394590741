/*
 * Holds a base URL and a list of taxi animations, and serializes them through a version-0
 * ObjectCodec. It writes the URL, then the list, with each element encoded by
 * TaxiAnimation.serializer.
 */
package com.cytadex.data.taxiconfig.model

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

/**
 * The taxi animations configuration.
 *
 * @param baseUrl    The base URL of the animations.
 * @param animations The taxi animations.
 */
data class TaxiAnimationConfig(
    val baseUrl: String,
    val animations: List<TaxiAnimation>
) {
    companion object {
        @JvmField
        val serializer = TaxiAnimationConfigSerializer(TaxiAnimationConfig::class.java.name, 0)
    }

    class TaxiAnimationConfigSerializer(name: String, version: Int) : ObjectCodec<TaxiAnimationConfig>(name, version) {

        override fun isVersionSupported(version: Int): Boolean = version == 0

        /**
         * Field order mirrors writeBody: the URL first, then the list. The list is read as a
         * non-null collection of non-null elements, using the same element serializer the writer
         * uses.
         */
        override fun read(source: ReadableSource, version: Int): TaxiAnimationConfig =
            TaxiAnimationConfig(
                baseUrl = source.readNonNullString(),
                animations = source.readNonNullCollectionNonNull(TaxiAnimation.serializer)
            )

        override fun writeBody(obj: TaxiAnimationConfig, target: WritableTarget) {
            target.writeNonNullString(obj.baseUrl)
            target.writeCollection(obj.animations, TaxiAnimation.serializer)
        }
    }
}
