/*
 * Describes one taxi animation by file name and format, and serializes it through a version-0
 * ObjectCodec. That codec writes the name as a non-null string, then the format through
 * TaxiAnimationFormat's coder.
 */
package com.cytadex.data.taxiconfig.model

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

/**
 * A single taxi animation.
 *
 * @param fileName The animation's file name.
 * @param format   The animation's file format.
 */
data class TaxiAnimation(
    val fileName: String,
    val format: TaxiAnimationFormat
) {
    companion object {
        @JvmField
        val serializer = TaxiAnimationSerializer(TaxiAnimation::class.java.name, 0)
    }

    class TaxiAnimationSerializer(name: String, version: Int) : ObjectCodec<TaxiAnimation>(name, version) {

        /**
         * Only version 0 is accepted, matching the version passed to the shared serializer
         * instance.
         */
        override fun isVersionSupported(version: Int): Boolean = version == 0

        /**
         * Fields are read in the same order writeBody writes them; reordering either side would
         * misread the stream.
         */
        override fun read(source: ReadableSource, version: Int): TaxiAnimation =
            TaxiAnimation(
                fileName = source.readNonNullString(),
                format = TaxiAnimationFormat.CODER.read(source)
            )

        override fun writeBody(obj: TaxiAnimation, target: WritableTarget) {
            target.writeNonNullString(obj.fileName)
            TaxiAnimationFormat.CODER.write(obj.format, target)
        }
    }
}
