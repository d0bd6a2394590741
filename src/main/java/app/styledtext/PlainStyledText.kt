/*
 * Wraps a single string as the simplest LineGroup, with equality and hash taken from that string.
 * Its codec stores nothing but the text. The companion keeps one codec, keyed by the class name at
 * version 0, for StyledTextTypes to register.
 */
package app.styledtext

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

public class PlainStyledText(public val text: String) : LineGroup {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlainStyledText) return false
        if (text != other.text) return false
        return true
    }

    override fun hashCode(): Int = text.hashCode()

    override fun toString(): String = "PlainStyledText(text=${text})"

    public class PlainStyledTextSerializer(id: String, version: Int) : ObjectCodec<PlainStyledText>(id, version) {
        override fun isVersionSupported(version: Int): Boolean = version == 0

        /**
         * The stream holds one non-null string, the one writeBody writes. Only version 0 is
         * accepted.
         */
        override fun read(source: ReadableSource, version: Int): PlainStyledText =
            PlainStyledText(text = source.readNonNullString())

        /**
         * Only the text is written, which matches the single readNonNullString in read.
         */
        override fun writeBody(obj: PlainStyledText, target: WritableTarget) {
            target.writeString(obj.text)
        }
    }

    public companion object {
        @JvmField
        public val serializer: PlainStyledTextSerializer = PlainStyledTextSerializer(PlainStyledText::class.java.name, 0)
    }
}
