/*
 * Holds a metro language's name and key, with a versioned codec that writes both strings and reads
 * them back in the same fixed order.
 */
package transit.metro

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

data class MetroLanguage (
    val name: String,
    val key: String
) {


    class MetroLanguageSerializer(name: String, version: Int) : ObjectCodec<Any>(name, version) {
        override fun isVersionSupported(version: Int): Boolean {
            // Only format version 0 is accepted.
            return version == 0
        }

        override fun read(source: ReadableSource, version: Int): Any? {

            // Reads name then key, matching the order writeBody writes them.
            return MetroLanguage(
                source.readNonNullString(),
                source.readNonNullString()
            )
        }

        override fun writeBody(
            obj: Any,
            target: WritableTarget
        ) {
            // Passing any other object type fails this cast with ClassCastException.
            val metroLanguage = obj as MetroLanguage
            target.writeString(metroLanguage.name)
            target.writeString(metroLanguage.key)
        }
    }

    companion object {
        /**
         * Shared version 0 codec, named by the class's fully qualified name.
         */
        @JvmField
        val SERIALIZER: MetroLanguageSerializer = MetroLanguageSerializer(MetroLanguage::class.java.name, 0)
    }


}
