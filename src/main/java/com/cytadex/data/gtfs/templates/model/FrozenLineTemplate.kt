/*
 * Describes a fixed layout for a line, made of an id, a conditional title, an icon condition with
 * its conditional text, a list of subtitle properties and a delimiter, all encoded by one
 * version-0 codec. read and writeBody walk these six fields in the same order, so adding or moving
 * a field needs matching changes on both sides. Nested objects are handed to the codecs in
 * FrozenConditionalTextProperty and FrozenLengthCondition, and subtitle entries use
 * FrozenLineTextProperty.CODER.
 */
package com.cytadex.data.gtfs.templates.model

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

class FrozenLineTemplate(
    val id: String,
    val titleProperty: FrozenConditionalTextProperty,
    val iconCondition: FrozenLengthCondition,
    val iconTextProperty: FrozenConditionalTextProperty,
    val subtitleProperties: List<FrozenLineTextProperty>,
    val delimiter: LineTextDelimiter,
) {
    class FrozenLineTemplateSerializer(name: String, version: Int) :
        ObjectCodec<FrozenLineTemplate>(name, version) {
        override fun isVersionSupported(version: Int) = version == 0

        override fun read(source: ReadableSource, version: Int): FrozenLineTemplate {
            val id = source.readNonNullString()
            val titleProperty = FrozenConditionalTextProperty.SERIALIZER.read(source)
            val iconCondition = FrozenLengthCondition.SERIALIZER.read(source)
            val iconTextProperty = FrozenConditionalTextProperty.SERIALIZER.read(source)
            val subtitleProperties = source.readNonNullCollectionNonNull(FrozenLineTextProperty.CODER)
            // Delimiters are stored as their index in the coder's item list
            val delimiter = LineTextDelimiter.DEFAULT.items[source.readShort().toInt()]

            return FrozenLineTemplate(id, titleProperty, iconCondition, iconTextProperty, subtitleProperties, delimiter)
        }

        override fun writeBody(obj: FrozenLineTemplate, target: WritableTarget) {
            target.writeString(obj.id)
            // Nested objects are written with their codec version first
            target.writeInt(FrozenConditionalTextProperty.SERIALIZER.version)
            FrozenConditionalTextProperty.SERIALIZER.writeBody(obj.titleProperty, target)
            target.writeInt(FrozenLengthCondition.SERIALIZER.version)
            FrozenLengthCondition.SERIALIZER.writeBody(obj.iconCondition, target)
            target.writeInt(FrozenConditionalTextProperty.SERIALIZER.version)
            FrozenConditionalTextProperty.SERIALIZER.writeBody(obj.iconTextProperty, target)
            target.writeCollection(obj.subtitleProperties, FrozenLineTextProperty.CODER)
            // The delimiter is written by DEFAULT's own write, while read above takes it back with
            // readShort, so the two encodings must agree.
            LineTextDelimiter.DEFAULT.write(obj.delimiter, target)
        }
    }

    companion object {
        val SERIALIZER = FrozenLineTemplateSerializer(FrozenLineTemplate::class.java.name, 0)
    }
}
