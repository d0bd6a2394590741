/*
 * Links a presentation type to an image index and a frozen template id, and encodes the three
 * fields through a version-0 codec. The type uses LinePresentationType.CODER, the index is a raw
 * int and the id is a non-null string. They are read back in exactly the order writeBody emits
 * them.
 */
package com.cytadex.data.gtfs.templates.model

import com.cytadex.l10n.LinePresentationType
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

data class LinePresentationConfig(
    val type: LinePresentationType,
    val imageIndex: Int,
    val frozenTemplateId: String,
) {
    class LinePresentationConfigSerializer(name: String, version: Int) :
        ObjectCodec<LinePresentationConfig>(name, version) {
        override fun isVersionSupported(version: Int) = version == 0

        override fun read(source: ReadableSource, version: Int): LinePresentationConfig {
            val type = LinePresentationType.CODER.read(source)
            val imageIndex = source.readInt()
            // The id is kept as a plain string, and nothing here checks that a matching template
            // exists.
            val frozenTemplateId = source.readNonNullString()

            return LinePresentationConfig(type, imageIndex, frozenTemplateId)
        }

        override fun writeBody(obj: LinePresentationConfig, target: WritableTarget) {
            LinePresentationType.CODER.write(obj.type, target)
            target.writeInt(obj.imageIndex)
            target.writeString(obj.frozenTemplateId)
        }
    }

    companion object {
        val SERIALIZER = LinePresentationConfigSerializer(LinePresentationConfig::class.java.name, 0)
    }
}
